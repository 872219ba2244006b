package com.dalvara.extensions.android;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

/**
 * The extension's initializer: the AIR runtime creates it and takes the context from it.
 */
public class AdMobExtension implements FREExtension {

	@Override
	public void initialize() {
	}

	@Override
	public FREContext createContext(String contextType) {
		// contextType is ignored: every type gets the same kind of context.
		return new AdMobExtensionContext();
	}

	@Override
	public void dispose() {
	}

}

package com.dalvara.extensions.android;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class AdMobInitFunction implements FREFunction {
	/**
	 * Takes the activity from the runtime; ads show when they arrive unless hidden.
	 */
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		try{
			AdMobExtensionContext adec=((AdMobExtensionContext)context);
			adec.activity=adec.getActivity();
			// Resets to visible: an ffiSetVisibility(false) made before this call is lost, so hide
			// after init.
			adec.desiredVisibility=true;
		}catch(Exception e){
			Log.e("[AdMobEx]",e.getMessage());
		}
		return null;
	}

}

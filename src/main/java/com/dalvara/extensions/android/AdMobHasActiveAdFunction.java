/*
 * Reports whether the shared context holds an adview, as an AIR boolean.
 */
package com.dalvara.extensions.android;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class AdMobHasActiveAdFunction implements FREFunction {
	/**
	 * Answers true while an adview exists.
	 */
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		try{
			AdMobExtensionContext adec=((AdMobExtensionContext)context);
			return FREObject.newObject(adec.adView!=null);
		}catch(Exception e){
			Log.e("[AdMobEx]",e.getMessage());
		}
		// Reached only when the cast or boxing throws, so the caller gets null rather than false.
		return null;
	}

}

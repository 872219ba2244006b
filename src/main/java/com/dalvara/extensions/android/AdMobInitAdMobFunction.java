/*
 * Saves the first argument as the publisher id on the shared context, for the later show call to
 * build the adview with.
 */
package com.dalvara.extensions.android;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class AdMobInitAdMobFunction implements FREFunction {
	/**
	 * Stores the publisher id that the adview is made with.
	 */
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		try{
			AdMobExtensionContext adec=((AdMobExtensionContext)context);
			// With no arguments, args[0] throws; the exception is logged and the previous id is
			// kept.
			adec.publisherId=args[0].getAsString();
		}catch(Exception e){
			Log.e("[AdMobEx]",e.getMessage());
		}
		return null;
	}

}

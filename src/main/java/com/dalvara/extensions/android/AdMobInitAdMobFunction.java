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
	public FREObject call(FREContext arg0, FREObject[] arg1) {
		try{
			AdMobExtensionContext adec=((AdMobExtensionContext)arg0);
			adec.publisherId=arg1[0].getAsString();
		}catch(Exception e){
			Log.e("[AdMobEx]",e.getMessage());
		}
		return null;
	}

}

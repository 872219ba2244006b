/*
 * Reloads the context's current banner with a new ad request built from the test device IDs in the
 * first argument, forcing test mode when the shared static flag is set. It never creates an
 * adview, so one must already exist from the show call.
 */
package com.dalvara.extensions.android;

import android.util.Log;

import com.adobe.fre.FREArray;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.google.ads.AdRequest;

public class AdMobRefreshAdFunction implements FREFunction {
	
	
	@Override
	public FREObject call(FREContext context, FREObject[] args) {

		try{
			FREArray freTestDevices=(FREArray)args[0];
			
			// make adrequest
			AdRequest adRequest=new AdRequest();
			for (int i=0;i<freTestDevices.getLength();i++){
				FREObject freDevice=freTestDevices.getObjectAt(i);
				String deviceID=freDevice.getAsString();
	    		adRequest.addTestDevice(deviceID);
			}

			// force testing mode.
			if(AdMobExtensionContext.useTestMode){
				adRequest.setTesting(true);
			}

			// fetch extension context.
			AdMobExtensionContext adec=((AdMobExtensionContext)context);

			// if we have an adview, load our ad.
			if(adec.adView!=null){
    			adec.adView.loadAd(adRequest);
			}
		}catch(Exception e){
			// Any failure, such as a first argument that is not an array, is only logged, and the
			// caller gets null either way.
			Log.e("[AdMobEx]",e.getMessage());
		}
		return null;
	}

}

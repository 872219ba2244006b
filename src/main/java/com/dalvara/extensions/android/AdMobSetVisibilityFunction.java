package com.dalvara.extensions.android;

import android.util.Log;
import android.view.View;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class AdMobSetVisibilityFunction implements FREFunction {
	/**
	 * Shows or hides the adview now, and any ad still loading when it arrives.
	 */
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		try{
			AdMobExtensionContext adec=((AdMobExtensionContext)context);
			// Stored even when no adview exists yet, so an ad shown later takes this visibility.
			adec.desiredVisibility=args[0].getAsBool();
			if(adec.adView!=null){
				// GONE rather than INVISIBLE, so a hidden banner takes no layout space.
				adec.adView.setVisibility(adec.desiredVisibility ? View.VISIBLE : View.GONE);
			}
		}catch(Exception e){
			Log.e("[AdMobEx]",e.getMessage());
		}
		return null;
	}

}

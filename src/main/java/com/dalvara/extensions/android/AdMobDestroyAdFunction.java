/*
 * Detaches the context's adview from its parent view and destroys it, then clears the field so
 * later calls find no ad.
 */
package com.dalvara.extensions.android;

import android.util.Log;
import android.view.ViewGroup;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class AdMobDestroyAdFunction implements FREFunction {
	/**
	 * Removes the adview from its parent, then deletes it.
	 */
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		AdMobExtensionContext adec=((AdMobExtensionContext)context);
		try{
			if(adec.adView!=null){
				ViewGroup vg= (ViewGroup)adec.adView.getParent();
				vg.removeView(adec.adView);
				adec.adView.destroy();
			}
		}catch(Exception e){
			Log.e("[AdMobEx]",e.getMessage());
		}
		// This runs outside the try, so adView is still null afterwards even if the removal failed
		// and was logged.
		adec.adView=null;
		return null;
	}

}

package com.dalvara.extensions.android;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdView;

import java.util.HashMap;
import java.util.Map;

/**
 * FRE context for the AdMob banner: owns one AdView and forwards its listener callbacks to the
 * script side as status events.
 */
public class AdMobExtensionContext extends FREContext implements AdListener{

	// the activity we will be adding the adview to.
	public Activity activity;
	// the adview
	public AdView adView;
	// the publisher id (app code)
	public String publisherId;
	// are we set to visible, but just not finished loading?
	public Boolean desiredVisibility;
	
	// codes
	public static final String FAILED_TO_RECEIVE_AD = "FAILED_TO_RECEIVE_AD";
	public static final String RECEIVED_AD = "RECEIVED_AD";
	public static final String SCREEN_PRESENTED = "SCREEN_PRESENTED";
	public static final String SCREEN_DISMISSED = "SCREEN_DISMISSED";
	public static final String LEAVE_APPLICATION = "LEAVE_APPLICATION";

	public static boolean useTestMode=false;
	public AdMobExtensionContext(){}
	
	@Override
	public void dispose() {
		this.activity=null;
		
		// remove the adview from its parent, then delete it.
		try{
			// Only the adView reference is cleared if the view has no parent, because the cast
			// parent is null and removeView throws into the catch.
			if(this.adView!=null){
				ViewGroup vg= (ViewGroup)this.adView.getParent();
				vg.removeView(this.adView);
				adView.destroy();
				adView=null;
			}
		}catch(Exception e){
			Log.e("[AdMobEx]",e.getMessage());
		}
		// Cleared again outside the try so a failed remove or destroy still drops the reference.
		this.adView=null;
		this.publisherId=null;
	}

	@Override
    /**
     * Sent when an ad is received from AdMob.
     */
    public void onReceiveAd(Ad ad) {
		
		Log.d("[AdMobEx]","loaded ad and managed view layout. updating visibility to:"+this.desiredVisibility);
		
		// Unboxes a Boolean, so this throws if desiredVisibility was never set before the first ad
		// arrives.
		if(this.desiredVisibility){
			this.adView.setVisibility(View.VISIBLE);
		}else{
			this.adView.setVisibility(View.GONE);
		}
		
		Log.d("[AdMobEx]","now visibility is:"+this.adView.getVisibility());
		
		// Event codes are plain strings; the script side must match these constant values exactly.
		this.dispatchStatusEventAsync(AdMobExtensionContext.RECEIVED_AD, "1");
    }

	@Override
    /**
     * Sent when an ad request failed; the adview is removed and destroyed.
     */
    public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode error){
		// The event goes out before teardown, so a handler calling back into the extension sees
		// the view still set.
		this.dispatchStatusEventAsync(AdMobExtensionContext.FAILED_TO_RECEIVE_AD, error.toString());
		
		// remove the adview from its parent, then delete it.
		try{
			if(this.adView!=null){
				ViewGroup vg= (ViewGroup)this.adView.getParent();
				vg.removeView(this.adView);
				adView.destroy();
				adView=null;
			}
		}catch(Exception e){
			Log.e("[AdMobEx] onfail destroy adview:",e.getMessage());
		}
		// Dropping the view makes a later refresh a no-op and the active-ad check false until the
		// view is recreated by showing an ad again.
		this.adView=null;
	}

	@Override
    /**
     * Sent when a full screen Activity is presented to the user.
     */
    public void onPresentScreen(Ad ad){
		this.dispatchStatusEventAsync(AdMobExtensionContext.SCREEN_PRESENTED, "1");
	}

	@Override
    /**
     * Sent when a full screen Activity is dismissed.
     */
    public void onDismissScreen(Ad ad){
		this.dispatchStatusEventAsync(AdMobExtensionContext.SCREEN_DISMISSED, "1");
	}

	@Override
    /**
     * Sent when the Ad is leaving application.
     */
    public void onLeaveApplication(Ad ad){
		this.dispatchStatusEventAsync(AdMobExtensionContext.LEAVE_APPLICATION, "1");
	}
	
	@Override
    public Map<String, FREFunction> getFunctions(){
     // The keys are the names the script side calls; renaming one breaks that call without a
     // compile error.
     Map<String, FREFunction> functions = new HashMap<String, FREFunction>();

     functions.put("ffiInitAdMob",new AdMobInitAdMobFunction());
     functions.put("ffiInit",new AdMobInitFunction()); 
     functions.put("ffiRefreshAd",new AdMobRefreshAdFunction()); 
     functions.put("ffiDestroyAd",new AdMobDestroyAdFunction()); 
     functions.put("ffiShowAd",new AdMobShowAdFunction()); 
     functions.put("ffiSetVisibility",new AdMobSetVisibilityFunction()); 
     functions.put("ffiHasActiveAd",new AdMobHasActiveAdFunction()); 
     functions.put("ffiGetTestDeviceID",new AdMobGetTestDeviceIDFunction()); 
     
     return functions;
    }
	
	
}

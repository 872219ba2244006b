/*
 * Creates a new banner adview of the requested size, wraps it in two nested relative layouts laid
 * over the activity's content, aligns and offsets it from the arguments, and starts loading an ad.
 * Arguments are read by position: type, horizontal alignment, vertical alignment, test device
 * array, x offset, y offset. The context supplies the activity and publisher id and keeps the new
 * adview, so its listener callbacks and the refresh function act on it.
 */
package com.dalvara.extensions.android;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.adobe.fre.FREArray;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class AdMobShowAdFunction implements FREFunction {
	/**
	 * Creates the adview, positions it on screen and requests an ad.
	 */
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		// This cast sits outside the try, so a context of another type throws to the caller
		// instead of being logged.
		AdMobExtensionContext adec=((AdMobExtensionContext)context);

			Log.d("[admobex]","Begin Android ShowAd Internal.");
			
			try{	
			FREObject freType=args[0];
		    FREObject freHoriz=args[1];
		    FREObject freVert=args[2];
		    FREObject freX=args[4];
		    FREObject freY=args[5];

		    // Index 3 holds the test devices, between the alignment strings and the two offsets.
		    FREArray freTestDevices=(FREArray)args[3];
		    
		    // parse inputs.
		    String inType=freType.getAsString();
		    String inHoriz=freHoriz.getAsString();
		    String inVert=freVert.getAsString();
		    int offsetX=freX.getAsInt();
		    int offsetY=freY.getAsInt(); 
		    
		    // BANNER is the default, so an unrecognised type string still yields a standard
		    // banner.
		    AdSize adSize=AdSize.BANNER;
		    Log.d("[admobex]","type:"+inType+",horiz:"+inHoriz+",vert:"+inVert);
		    Log.d("[admobex]","is horiz center?"+Boolean.toString("CENTER".equals(inHoriz)));
		    if (inType.equals("BANNER")){
		    	adSize=AdSize.BANNER;
		    	Log.d("[admobex]"," user set BANNER, applying AdSize.BANNER="+adSize);
		    }else if(inType.equals("IAB_BANNER")){
		    	adSize=AdSize.IAB_BANNER;
		    	Log.d("[admobex]"," user set IAB_BANNER, applying AdSize.IAB_BANNER="+adSize);
		    }else if(inType.equals("IAB_LEADERBOARD")){
		    	adSize=AdSize.IAB_LEADERBOARD;
		    	Log.d("[admobex]"," user set IAB_LEADERBOARD, applying AdSize.IAB_LEADERBOARD="+adSize);
		    }else if(inType.equals("IAB_MRECT")){
		    	adSize=AdSize.IAB_MRECT;
		    	Log.d("[admobex]"," user set IAB_MRECT, applying AdSize.IAB_MRECT="+adSize);
		    }
		    
			
		    // the activity hosting the ad layouts.
		    Activity activity=adec.activity;
		    
			// An earlier banner is taken off screen with its layouts and destroyed before the new one.
			if(adec.adView!=null&&adec.adView.getParent()!=null){
				// The adview's parent is the inner layout and its grandparent the outer one added
				// to the content view, so removing the grandparent clears the whole stack; an
				// adview without a parent is skipped.
				View oldOuter=(View)adec.adView.getParent().getParent();
				((ViewGroup)oldOuter.getParent()).removeView(oldOuter);
				adec.adView.destroy();
			}
			// The adview is built from the context's activity and publisher id, so both need to be
			// set before this call.
			adec.adView=new AdView(activity, adSize,adec.publisherId);
			
			// wire up listener
			adec.adView.setAdListener(adec);
			
			// create adRequest for our banner.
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
			
			// now make our stack of layouts, we will position our adview
			//based on the parent layouts.
		    RelativeLayout.LayoutParams innerLP=new RelativeLayout.LayoutParams(
			RelativeLayout.LayoutParams.WRAP_CONTENT,
			RelativeLayout.LayoutParams.WRAP_CONTENT);
		    
			// outer layout, inner layout, then adview.
			RelativeLayout inner=new RelativeLayout(activity);
			inner.addView(adec.adView);
			
			RelativeLayout outer=new RelativeLayout(activity);
			RelativeLayout.LayoutParams outerLP=new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.MATCH_PARENT);
			
			// now add rules for where parents align our adview
		    if(inHoriz.equals("LEFT")){
		    	innerLP.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
				Log.d("[adMobEx]","Set parent left");
		    }else if(inHoriz.equals("RIGHT")){
		    	innerLP.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				Log.d("[adMobEx]","Set parent right");
		    }else if (inHoriz.equals("CENTER")){
		      // CENTER_HORIZONTAL centers inner within outer, which fills the screen; a string
		      // matching none of these adds no rule.
		      innerLP.addRule(RelativeLayout.CENTER_HORIZONTAL);
		      Log.d("[adMobEx]","Set Center horiz");
		    }
		    
		    if(inVert.equals("TOP")){
		    	innerLP.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		      Log.d("[adMobEx]","Set parent top");
		    }else if(inVert.equals("BOTTOM")){
		    	Log.d("[adMobEx]","Set parent bottom");
		    	innerLP.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		    }else if(inVert.equals("CENTER")){
			      Log.d("[adMobEx]","Set Center Vertial");
		    	innerLP.addRule(RelativeLayout.CENTER_VERTICAL);
		    }
		    
		    // custom offsets now.
		    if(offsetX>=0){
		    	// A non-negative x offset becomes a left margin and a negative one a right margin
		    	// of its magnitude, so -20 with RIGHT alignment holds the banner 20 px in from the
		    	// right edge.
		    	innerLP.leftMargin=offsetX;	
		    }else{
		    	innerLP.rightMargin=offsetX*-1;
		    }
		    
		    if(offsetY>=0){
		    	// Likewise for y: 15 sets topMargin 15, while -15 sets bottomMargin 15.
		    	innerLP.topMargin=offsetY;	
		    }else{
		    	innerLP.bottomMargin=offsetY*-1;
		    }
		    
		    // NOTE! Null rules == Align Parent Left,align parent top.
		   
		   	outer.addView(inner,innerLP);
		   	// addContentView lays the full-screen outer layout on top of the existing content
		   	// rather than replacing it.
		   	activity.addContentView(outer,outerLP);
		    
		    // request an ad.
		    adec.adView.loadAd(adRequest);
		    
			}catch(Exception x){
				// If a failure comes after the adview is created, that adview stays in the context
				// without a parent and no ad is requested.
				Log.e("[admboexfail]",x.getMessage());
				return null;
			}
		return null;
	}

}

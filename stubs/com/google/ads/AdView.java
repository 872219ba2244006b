// Stand-in for the AdMob SDK's banner API.
// loadAd makes no network request; it answers the listener at once.
package com.google.ads;

import android.app.Activity;
import android.util.Log;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout implements Ad {
	private final String adUnitId;
	private AdListener listener;

	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
		this.adUnitId = adUnitId;
		setLayoutParams(new LayoutParams(adSize.width, adSize.height));
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	/**
	 * This only drops the listener, whereas the SDK also releases the ad's resources.
	 */
	public void destroy() {
		listener = null;
	}

	public void loadAd(AdRequest request) {
		Log.d("[AdView]", "test devices:" + request.testDevices + ", testing:" + request.testing);
		if (listener == null) {
			return;
		}
		if (adUnitId == null || adUnitId.isEmpty()) {
			listener.onFailedToReceiveAd(this, AdRequest.ErrorCode.INVALID_REQUEST);
		} else {
			listener.onReceiveAd(this);
		}
	}
}

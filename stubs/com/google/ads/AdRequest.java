// Stand-in for the AdMob SDK's banner API.
package com.google.ads;

import java.util.ArrayList;
import java.util.List;

public class AdRequest {
	public enum ErrorCode { INVALID_REQUEST, NO_FILL, NETWORK_ERROR, INTERNAL_ERROR }

	final List<String> testDevices = new ArrayList<String>();
	boolean testing;

	public void addTestDevice(String deviceId) {
		testDevices.add(deviceId);
	}

	public void setTesting(boolean testing) {
		this.testing = testing;
	}
}

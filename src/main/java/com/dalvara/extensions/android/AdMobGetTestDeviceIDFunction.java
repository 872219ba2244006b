package com.dalvara.extensions.android;

import android.provider.Settings;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import java.math.BigInteger;
import java.security.MessageDigest;

public class AdMobGetTestDeviceIDFunction implements FREFunction {
	/**
	 * Answers the id AdMob knows this device by: the MD5 of ANDROID_ID ("emulator" where there is
	 * none) as upper-case hex.
	 */
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		try{
			String androidId=Settings.Secure.getString(context.getActivity().getContentResolver(),Settings.Secure.ANDROID_ID);
			if(androidId==null){
				androidId="emulator";
			}
			byte[] md5=MessageDigest.getInstance("MD5").digest(androidId.getBytes("UTF-8"));
			// Signum 1 reads the digest as positive; %032X pads back the leading zeros BigInteger
			// drops, so the answer is always 32 hex digits.
			return FREObject.newObject(String.format("%032X",new BigInteger(1,md5)));
		}catch(Exception e){
			Log.e("[AdMobEx]",e.getMessage());
		}
		// Reached only after a logged failure; the caller then gets null instead of an id.
		return null;
	}

}

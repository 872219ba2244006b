/*
 * Each test gets a fresh context from the initializer named in extension.xml, calls functions by
 * their registered names, and then inspects the shared adView, the views under the activity's
 * content view and the recorded status events. The AdMob stub answers loadAd at once, so every
 * effect of a show or refresh is visible when the call returns.
 */
package com.dalvara.extensions.android;

import static com.dalvara.extensions.android.AdMobExtensionExample.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.adobe.fre.FREArray;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.google.ads.AdRequest;
import com.google.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AdMobExtensionContextTest {

	/**
	 * Fresh for each test from setUp, with a Robolectric activity already attached.
	 */
	private AdMobExtensionContext context;

	@Before
	public void setUp() throws Exception {
		context=(AdMobExtensionContext)AdMobExtensionExample.start();
	}

	/**
	 * Sets the publisher id first, since the adview is made with it; the alignment and the DEV1
	 * and DEV2 test devices are fixed.
	 */
	private void showAd(String publisherId, String type, int x, int y) {
		call(context, "ffiInitAdMob", FREObject.newObject(publisherId));
		call(context, "ffiShowAd", FREObject.newObject(type), FREObject.newObject("RIGHT"), FREObject.newObject("BOTTOM"),
				new FREArray(FREObject.newObject("DEV1"), FREObject.newObject("DEV2")), FREObject.newObject(x), FREObject.newObject(y));
	}

	private boolean hasActiveAd() {
		return call(context, "ffiHasActiveAd").getAsBool();
	}

	@Test
	public void extensionXmlInitializerRegistersAllFunctions() {
		for(String name : Arrays.asList("ffiInit", "ffiInitAdMob", "ffiShowAd", "ffiRefreshAd", "ffiDestroyAd",
				"ffiSetVisibility", "ffiHasActiveAd", "ffiGetTestDeviceID")){
			assertTrue(name, context.getFunctions().get(name) instanceof FREFunction);
		}
	}

	@Test
	public void showAdPlacesBannerUnderContent() {
		call(context, "ffiInit");
		showAd("pub", "IAB_MRECT", 10, -20);

		// The banner sits in its own layout, whose layout params carry the alignment rules and
		// offsets.
		ViewGroup inner=(ViewGroup)context.adView.getParent();
		RelativeLayout.LayoutParams lp=(RelativeLayout.LayoutParams)inner.getLayoutParams();
		assertEquals(RelativeLayout.TRUE, lp.getRules()[RelativeLayout.ALIGN_PARENT_RIGHT]);
		assertEquals(RelativeLayout.TRUE, lp.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
		assertEquals(10, lp.leftMargin);
		// A y of -20 comes out as a bottom margin of 20, while x=10 becomes the left margin
		// unchanged.
		assertEquals(20, lp.bottomMargin);
		// Two levels up from the inner layout is the activity's content view, where the banner is
		// attached.
		assertSame(context.getActivity().findViewById(android.R.id.content), inner.getParent().getParent());
		// IAB_MRECT gives 300 by 250.
		assertEquals(300, context.adView.getLayoutParams().width);
		assertEquals(250, context.adView.getLayoutParams().height);
		assertEquals(View.VISIBLE, context.adView.getVisibility());
		// A non-empty publisher id makes the stub call onReceiveAd once, recorded as RECEIVED_AD
		// with level 1.
		assertEquals(Collections.singletonList("RECEIVED_AD:1"), context.statusEvents);
		assertTrue(hasActiveAd());

		AdView first=context.adView;
		// Showing again replaces the first banner: its wrapper leaves the content view, and the
		// unknown size name ends up as a 320 by 50 BANNER.
		showAd("pub", "UNKNOWN", 0, 0);
		assertNull(inner.getParent().getParent());
		context.statusEvents.clear();
		// Reloading the old view dispatches nothing, because destroying it cleared its listener.
		first.loadAd(new AdRequest());
		assertTrue(context.statusEvents.isEmpty());
		assertEquals(320, context.adView.getLayoutParams().width);
		assertEquals(50, context.adView.getLayoutParams().height);
	}

	@Test
	public void failedRequestDropsBanner() {
		call(context, "ffiInit");
		// An empty publisher id makes the stub fail with INVALID_REQUEST.
		showAd("", "BANNER", 0, 0);
		assertEquals(Collections.singletonList("FAILED_TO_RECEIVE_AD:INVALID_REQUEST"), context.statusEvents);
		ViewGroup content=(ViewGroup)context.getActivity().findViewById(android.R.id.content);
		// The inner layout stays under the content view, but the failed banner is taken out of it.
		assertEquals(0, ((ViewGroup)((ViewGroup)content.getChildAt(0)).getChildAt(0)).getChildCount());
		assertFalse(hasActiveAd());
	}

	@Test
	public void visibilitySetBeforeAndAfterAdArrives() {
		call(context, "ffiInit");
		// Hiding before any ad exists is remembered and applied when the banner arrives.
		call(context, "ffiSetVisibility", FREObject.newObject(false));
		showAd("pub", "BANNER", 0, 0);
		assertEquals(View.GONE, context.adView.getVisibility());
		call(context, "ffiSetVisibility", FREObject.newObject(true));
		assertEquals(View.VISIBLE, context.adView.getVisibility());
	}

	@Test
	public void refreshReloadsUntilDestroyed() {
		call(context, "ffiInit");
		showAd("pub", "BANNER", 0, 0);
		context.statusEvents.clear();
		// Refresh loads the existing banner again, which yields one more RECEIVED_AD.
		call(context, "ffiRefreshAd", new FREArray(FREObject.newObject("DEV1")));
		assertEquals(Collections.singletonList("RECEIVED_AD:1"), context.statusEvents);

		View banner=context.adView;
		call(context, "ffiDestroyAd");
		context.statusEvents.clear();
		// After destroy there is no banner to load, so no event follows.
		call(context, "ffiRefreshAd", new FREArray());
		assertTrue(context.statusEvents.isEmpty());
		assertNull(banner.getParent());
		assertFalse(hasActiveAd());
	}

	@Test
	public void testDeviceIdIsMd5OfAndroidId() {
		// The expected hex digest for the ANDROID_ID that Robolectric reports before one is set.
		assertEquals("B3EEABB8EE11C2BE770B684D95219ECB", call(context, "ffiGetTestDeviceID").getAsString());
		Settings.Secure.putString(context.getActivity().getContentResolver(), Settings.Secure.ANDROID_ID, "abc");
		assertEquals("90DAD17FCFF9DC007EECF3757E79146E", call(context, "ffiGetTestDeviceID").getAsString());
	}

	@Test
	public void listenerCallbacksDispatchAndDisposeRemovesBanner() {
		call(context, "ffiInit");
		showAd("pub", "BANNER", 0, 0);
		View banner=context.adView;
		context.statusEvents.clear();
		context.onPresentScreen(context.adView);
		context.onDismissScreen(context.adView);
		context.onLeaveApplication(context.adView);
		assertEquals(Arrays.asList("SCREEN_PRESENTED:1", "SCREEN_DISMISSED:1", "LEAVE_APPLICATION:1"), context.statusEvents);
		// dispose removes the banner from the view tree and clears adView, as ffiDestroyAd does.
		context.dispose();
		assertNull(banner.getParent());
		assertNull(context.adView);
	}
}

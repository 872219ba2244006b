/*
 * start builds a context as the runtime would, and call looks a function up by name and runs it.
 * run takes one ad through show, hide, refresh and destroy, printing each answer with the events
 * it caused.
 */
package com.dalvara.extensions.android;

import android.app.Activity;

import com.adobe.fre.FREArray;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Plays the AIR runtime: loads the initializer that extension.xml names, hands its context a
 * Robolectric Activity and calls the functions by name as the ActionScript side would.
 */
@RunWith(RobolectricTestRunner.class)
public class AdMobExtensionExample {

	static FREContext start() throws Exception {
		// Reads extension.xml from the working directory and takes the text of its first
		// initializer element; a missing file or tag throws.
		String initializer=DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File("extension.xml"))
				.getElementsByTagName("initializer").item(0).getTextContent().trim();
		FREExtension extension=(FREExtension)Class.forName(initializer).getDeclaredConstructor().newInstance();
		extension.initialize();
		FREContext context=extension.createContext("");
		// setup takes the activity through create, start and resume, so its content view exists
		// before any banner is added.
		context.setActivity(Robolectric.buildActivity(Activity.class).setup().get());
		return context;
	}

	static FREObject call(FREContext context, String name, FREObject... args) {
		// A name that is not registered gives null from the map, and the call then throws a
		// NullPointerException.
		return context.getFunctions().get(name).call(context, args);
	}

	private static FREObject show(FREContext context, String name, FREObject... args) {
		FREObject answer=call(context, name, args);
		// ffiHasActiveAd answers a boolean, which the String cast in getAsString would reject, so
		// it is printed with getAsBool.
		System.out.println(name+" -> "+(answer==null ? "null" : name.equals("ffiHasActiveAd") ? answer.getAsBool() : answer.getAsString())
				+" events:"+context.statusEvents);
		// Cleared so that each printed line shows only its own call's events.
		context.statusEvents.clear();
		return answer;
	}

	@Test
	public void run() throws Exception {
		FREContext context=start();
		show(context, "ffiInit");
		show(context, "ffiInitAdMob", FREObject.newObject("a14e0000000000"));
		// The device's own test id becomes the test-device list for show and refresh.
		FREArray devices=new FREArray(show(context, "ffiGetTestDeviceID"));
		show(context, "ffiShowAd", FREObject.newObject("BANNER"), FREObject.newObject("CENTER"), FREObject.newObject("BOTTOM"),
				devices, FREObject.newObject(0), FREObject.newObject(0));
		show(context, "ffiHasActiveAd");
		show(context, "ffiSetVisibility", FREObject.newObject(false));
		show(context, "ffiRefreshAd", devices);
		show(context, "ffiDestroyAd");
		show(context, "ffiHasActiveAd");
	}
}

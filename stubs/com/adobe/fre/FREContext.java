// Stand-in for the Adobe AIR runtime's Java API.
package com.adobe.fre;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class FREContext {
	private Activity activity;
	// each status event dispatched, in order, as "code:level", for the host to read.
	public final List<String> statusEvents = new ArrayList<String>();

	public abstract Map<String, FREFunction> getFunctions();

	public abstract void dispose();

	public Activity getActivity() {
		return activity;
	}

	// called by the host to hand the context its Activity.
	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	public void dispatchStatusEventAsync(String code, String level) {
		// Stored at once; AIR dispatches it asynchronously.
		statusEvents.add(code + ":" + level);
	}
}

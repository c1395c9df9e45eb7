// Stand-in for the StartApp ad SDK, which is not rebuilt here: initialising it does nothing.
package com.startapp.android.publish;

import android.app.Activity;
import android.content.Context;

public class StartAppSDK {
	public static void init(Context context, String appId, String returnAds) {
	}

	public static void init(Activity activity, String devId, String appId, boolean returnAds) {
	}
}

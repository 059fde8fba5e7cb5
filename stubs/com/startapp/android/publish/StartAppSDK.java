/*
 * Stand-in for the StartApp ad SDK, which is not served here and is not rebuilt: it only lets the
 * app's calls run. It reaches no ad server and shows no ad.
 */
package com.startapp.android.publish;

import android.content.Context;

public class StartAppSDK {

	public static void init(Context context, String developerId, String appId, boolean returnAds) {
	}
}

/*
 * Fills in every AdConstants field the ad code reads before ZJSDK.appInit runs, and turns on both
 * debug switches.
 */
package example;

import android.app.Application;

import fun.brariza.sdk.ZJSDK;
import fun.brariza.sdk.ad.AdConstants;

/** The game app's Application: fills in the settings, then starts the SDK. */
public class ExampleApplication extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
		AdConstants.UMENG_APP_KEY = "5f881b4e3be2aae22be5f039";
		AdConstants.CSJ_APP_ID = "5100001";
		AdConstants.CSJ_SPLASH_ID = "887000001";
		AdConstants.CSJ_BANNER_600_90_ID = "945000002";
		AdConstants.CSJ_INTERACTION_ID = "945000003";
		AdConstants.CSJ_REWARDED_VIDEO_ID = "945000004";
		// Set before appInit, so its own toast and log lines already appear; ZJSDKTest looks for
		// that toast.
		ZJSDK.setLogEnabled(true);
		ZJSDK.setToastEnabled(true);
		ZJSDK.appInit(this);
	}
}

/*
 * Shows the debug toasts of the ad code, such as ZAdImpl's reward message.
 */
package fun.brariza.sdk.ad;

import android.app.Activity;
import android.widget.Toast;

import fun.brariza.sdk.Config;
import fun.brariza.sdk.NativeUtils;

public class AdUtils {
	/** 调试用toast: only while Config.TOAST_DEBUG is on, with the Activity once one is registered */
	public static void makeToast(final String msg) {
		if (!Config.TOAST_DEBUG) {
			return;
		}
		// Read once into a final local, so the posted Runnable uses this Activity even if another
		// is registered before it runs.
		final Activity act = NativeUtils.activity;
		if (act == null) {
			Toast.makeText(NativeUtils.application, msg, Toast.LENGTH_SHORT).show();
			return;
		}
		act.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(act, msg, Toast.LENGTH_SHORT).show();
			}
		});
	}
}

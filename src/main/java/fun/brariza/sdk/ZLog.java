/*
 * Every message goes under the one tag ZJSDK, which the tests filter on.
 */
package fun.brariza.sdk;

import android.util.Log;

/** Writes to Android's log while Config.LOG_DEBUG is on. */
public class ZLog {
	public static void log(String msg) {
		if (Config.LOG_DEBUG) {
			Log.d("ZJSDK", msg);
		}
	}
}

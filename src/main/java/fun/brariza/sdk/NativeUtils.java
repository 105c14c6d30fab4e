/*
 * Plain static fields with no checks: a later registerActivity replaces the earlier Activity, and
 * null is stored as given.
 */
package fun.brariza.sdk;

import android.app.Activity;
import android.app.Application;

/** Keeps the Application and the registered Activity, the contexts that toasts are shown with. */
public class NativeUtils {
	public static Application application;

	public static Activity activity;

	public static void init(Application app) {
		application = app;
	}

	public static void registerActivity(Activity act) {
		activity = act;
	}
}

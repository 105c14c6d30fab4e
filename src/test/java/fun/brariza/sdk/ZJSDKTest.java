/*
 * Checks ZJSDK's start-up and switches through ExampleApplication and ExampleActivity: that
 * appInit installs ZAdImpl and toasts its settings, that the two debug switches gate toasts and
 * ZJSDK log lines, and that fullscreen hides the system bars and hides them again after they
 * return. Each test gets its own resumed Activity through the controller field.
 */
package fun.brariza.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.WindowManager;

import example.ExampleActivity;
import fun.brariza.sdk.ad.impl.ZAdImpl;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ZJSDKTest {
	private final ActivityController<ExampleActivity> controller = Robolectric.buildActivity(ExampleActivity.class).setup();

	@Test
	public void appInitInstallsTheAdsAndToastsTheSettings() {
		assertTrue(NativeAdManager.instance instanceof ZAdImpl);
		// The expected text includes the app key set in ExampleApplication.
		assertTrue(ShadowToast.showedToast("初始化友盟统计组件， 5f1a2b3c4d5e6f7a8b9c0d1e    channel"));
	}

	@Test
	public void debugSwitchesGateToastsAndLog() {
		ZJSDK.onResume(controller.get());
		// The text comes from ZJSDK.onResume; false means the Activity passed in was not null.
		assertEquals("ZJ onResume, activity == null? false", ShadowToast.getTextOfLatestToast());
		ShadowLog.reset();
		// rewardVideoReady writes exactly one ZJSDK log line, so the count shows whether logging
		// is on.
		NativeAdManager.rewardVideoReady();
		assertEquals(1, ShadowLog.getLogsForTag("ZJSDK").size());

		// With both switches off, the same two calls must now leave no toast and no log line.
		ZJSDK.setToastEnabled(false);
		ZJSDK.setLogEnabled(false);
		ShadowToast.reset();
		ShadowLog.reset();
		ZJSDK.onResume(controller.get());
		NativeAdManager.rewardVideoReady();
		assertEquals(0, ShadowToast.shownToastCount());
		assertEquals(0, ShadowLog.getLogsForTag("ZJSDK").size());
	}

	@Test
	public void fullScreenHidesTheBarsAgainWhenTheyComeBack() {
		assertTrue((controller.get().getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		View decor = controller.get().getWindow().getDecorView();
		int hidden = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
		assertEquals(hidden, decor.getSystemUiVisibility() & hidden);

		decor.setSystemUiVisibility(0);
		// Dispatching the change runs the visibility listener, which is expected to set the hiding
		// flags back.
		decor.dispatchSystemUiVisibilityChanged(0);
		assertEquals(hidden, decor.getSystemUiVisibility() & hidden);
	}
}

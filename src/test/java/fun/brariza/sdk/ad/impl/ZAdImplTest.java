/*
 * Drives ZAdImpl through NativeAdManager and the example Activity, with ads from CsjAds answering
 * on the main looper. Tests advance that looper with idle to let delayed shows and load answers
 * run, and find an ad on screen by the slot id in its view's text. Each test starts its own
 * Activity, which requests the first rewarded video.
 */
package fun.brariza.sdk.ad.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import example.ExampleActivity;
import fun.brariza.sdk.NativeAdManager;
import fun.brariza.sdk.ZJSDK;
import fun.brariza.sdk.ad.AdConstants;
import java.lang.reflect.Field;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The ad jobs as the game calls them, through the example's start-up. */
@RunWith(RobolectricTestRunner.class)
public class ZAdImplTest {
	private static ExampleActivity start() {
		return Robolectric.buildActivity(ExampleActivity.class).setup().get();
	}

	/** The ad view of the slot that covers the Activity, or null. */
	private static TextView shown(Activity activity, String slotId) {
		ViewGroup content = activity.findViewById(android.R.id.content);
		for (int i = 0; i < content.getChildCount(); i++) {
			View child = content.getChildAt(i);
			// Matches by contained text, so one slot id inside another would match both; the ids
			// set in ExampleApplication do not overlap.
			if (child instanceof TextView && ((TextView) child).getText().toString().contains(slotId)) {
				return (TextView) child;
			}
		}
		return null;
	}

	private static void idle(long millis) {
		// Runs every main-looper task due within the given time, so idle(0) runs what is already
		// due and idle(1000) also the shows delayed by a second.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	@Test
	public void rewardedVideoPaysTheRewardAndLoadsTheNext() {
		ExampleActivity activity = start();
		// Already true: setup has let the load requested by init answer.
		assertTrue(NativeAdManager.rewardVideoReady());
		// Set after the first load, so only the next rewarded video carries the id.
		NativeAdManager.setUniqueAdId("player-7");
		NativeAdManager.showRewardedVideo();
		assertFalse(NativeAdManager.rewardVideoReady());

		// A tap closes the ad as watched to the end, which toasts the reward and requests the next
		// video.
		shown(activity, AdConstants.CSJ_REWARDED_VIDEO_ID).performClick();
		// The reward amount and name are joined with no space between them.
		assertEquals("获得奖励: 3金币", ShadowToast.getTextOfLatestToast());
		assertNull(shown(activity, AdConstants.CSJ_REWARDED_VIDEO_ID));
		// The new load answers only once the looper runs it.
		idle(0);
		assertTrue(NativeAdManager.rewardVideoReady());
		NativeAdManager.showRewardedVideo();
		// This ad was loaded after setUniqueAdId, so its text names the player.
		assertTrue(shown(activity, AdConstants.CSJ_REWARDED_VIDEO_ID).getText().toString().endsWith("for player-7"));
	}

	@Test
	public void noRewardedVideoWithoutASlotOrWithoutAds() {
		// Emptied before start so that init's load fails and is logged.
		AdConstants.CSJ_REWARDED_VIDEO_ID = "";
		start();
		assertFalse(NativeAdManager.rewardVideoReady());
		assertTrue(ShadowLog.getLogsForTag("ZJSDK").stream().anyMatch(log -> log.msg.equals("CSJ ad load failed: empty slot id")));

		// The slot is restored and a load answered, yet with no instance installed
		// rewardVideoReady is expected to be false.
		AdConstants.CSJ_REWARDED_VIDEO_ID = "945000004";
		NativeAdManager.instance.loadRewardedVideo();
		idle(0);
		NativeAdManager.setInstance(null);
		assertFalse(NativeAdManager.rewardVideoReady());
	}

	@Test
	public void bannerShowsAtTheBottomHidesComesBackAndCloses() {
		ExampleActivity activity = start();
		NativeAdManager.showBanner();
		idle(0);
		// Nothing yet at idle(0): the show waits SHOW_DELAY_MILLIS before it even loads.
		assertNull(shown(activity, AdConstants.CSJ_BANNER_600_90_ID));
		idle(1000);
		TextView banner = shown(activity, AdConstants.CSJ_BANNER_600_90_ID);
		assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);

		// Hide and show change the visibility of the same view, which stays in the layout
		// throughout.
		NativeAdManager.instance.hideBanner();
		assertEquals(View.GONE, banner.getVisibility());
		NativeAdManager.instance.showBannerIfNeeded();
		assertEquals(View.VISIBLE, banner.getVisibility());
		NativeAdManager.closeBanner();
		assertNull(shown(activity, AdConstants.CSJ_BANNER_600_90_ID));

		// No delay here, yet the load's answer still needs one idle.
		NativeAdManager.showBannerNoDelay();
		idle(0);
		assertNotNull(shown(activity, AdConstants.CSJ_BANNER_600_90_ID));
	}

	@Test
	public void interstitialShowsAfterTheDelayAndCloses() {
		ExampleActivity activity = start();
		NativeAdManager.showInterstitial();
		idle(0);
		assertNull(shown(activity, AdConstants.CSJ_INTERACTION_ID));
		idle(1000);
		assertNotNull(shown(activity, AdConstants.CSJ_INTERACTION_ID));
		// Removed at once, with no idle needed.
		NativeAdManager.closeInterstitial();
		assertNull(shown(activity, AdConstants.CSJ_INTERACTION_ID));

		NativeAdManager.showInterstitialNoDelay();
		idle(0);
		// This time a tap closes it, through its own close listener.
		shown(activity, AdConstants.CSJ_INTERACTION_ID).performClick();
		assertNull(shown(activity, AdConstants.CSJ_INTERACTION_ID));
	}

	@Test
	public void splashOpensOnTheFirstOnCreateOnlyAndLeavesOnItsClose() throws Exception {
		// A new process: the splash has not been opened yet.
		Field splashOpened = ZJSDK.class.getDeclaredField("splashOpened");
		splashOpened.setAccessible(true);
		splashOpened.setBoolean(null, false);

		ExampleActivity first = start();
		TextView splash = shown(first, AdConstants.CSJ_SPLASH_ID);
		// A second Activity gets no splash, since the flag is now set.
		assertNull(shown(start(), AdConstants.CSJ_SPLASH_ID));
		// Tapping the splash closes it and leaves the first Activity without it.
		splash.performClick();
		assertNull(shown(first, AdConstants.CSJ_SPLASH_ID));
	}
}

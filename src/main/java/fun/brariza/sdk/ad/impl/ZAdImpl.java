/*
 * Implements ZAdInterface on CsjAds: every ad is fetched with CsjAds.load, whose answer comes back
 * through a listener, and is kept in a field until it is shown or closed. The rewarded video is
 * requested by init and again after each close, so rewardVideoReady only reports whether a loaded
 * ad is waiting. Banner, interstitial and splash ads are loaded fresh each time they are asked
 * for. init must run before any show or load call, since each one passes the stored Activity to
 * CsjAds.
 */
package fun.brariza.sdk.ad.impl;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import csj.CsjAds;
import fun.brariza.sdk.NativeAdManager;
import fun.brariza.sdk.ZLog;
import fun.brariza.sdk.ad.AdConstants;
import fun.brariza.sdk.ad.AdUtils;
import fun.brariza.sdk.ad.ZAdInterface;

/** 穿山甲(CSJ)广告实现, the csj build flavour */
public class ZAdImpl implements ZAdInterface {
	/** showBanner and showInterstitial wait this long */
	private static final long SHOW_DELAY_MILLIS = 1000;

	/**
	 * Main-looper handler for the delayed shows, so those calls run on the UI thread whichever
	 * thread asked for them.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private Activity activity;
	/**
	 * Non-null only between a load's answer and the next show, which hands the ad out and clears
	 * the field.
	 */
	private CsjAds.Ad rewardedVideo;
	/**
	 * Held while the interstitial is on screen, so closeInterstitial can end it; its close
	 * listener clears it.
	 */
	private CsjAds.Ad interstitial;
	/**
	 * Held from the splash's load until entryFromSplash takes it.
	 */
	private CsjAds.Ad splash;
	/**
	 * The current banner view, or null when none has loaded or it was closed; hide and show change
	 * only its visibility.
	 */
	private View banner;

	/** A failed load is logged, and the ad stays not ready. */
	private abstract static class Loaded implements CsjAds.LoadListener {
		@Override
		public void onError(String message) {
			ZLog.log("CSJ ad load failed: " + message);
		}
	}

	@Override
	public void appInit(Application application) {
		CsjAds.start(application, AdConstants.CSJ_APP_ID);
	}

	@Override
	public void init(Activity act) {
		activity = act;
		// Requested here so that one can be ready before the game asks; rewardVideoReady stays
		// false until onLoaded runs.
		loadRewardedVideo();
	}

	@Override
	public boolean rewardVideoReady() {
		return rewardedVideo != null;
	}

	@Override
	public void showRewardedVideo() {
		// With no ad waiting the call does nothing, and it does not start a new load either.
		if (rewardedVideo == null) {
			return;
		}
		// The reward toast appears only when the ad reports it was watched to the end; either way
		// the next rewarded video is requested on close.
		rewardedVideo.show(activity, new CsjAds.CloseListener() {
			@Override
			public void onClosed(boolean watchedToEnd) {
				if (watchedToEnd) {
					AdUtils.makeToast("获得奖励: " + AdConstants.CSJ_REWARDED_VIDEO_REWARD_AMOUNT
							+ AdConstants.CSJ_REWARDED_VIDEO_REWARD_NAME);
				}
				loadRewardedVideo();
			}
		});
		// Cleared right after show, so a second call cannot show the same ad and rewardVideoReady
		// turns false while it plays.
		rewardedVideo = null;
	}

	@Override
	public void loadRewardedVideo() {
		// NativeAdManager.uniqueAdId is read at each load, so an id set later applies from the
		// next load on.
		CsjAds.load(activity, AdConstants.CSJ_REWARDED_VIDEO_ID, NativeAdManager.uniqueAdId, new Loaded() {
			@Override
			public void onLoaded(CsjAds.Ad ad) {
				rewardedVideo = ad;
			}
		});
	}

	@Override
	public void hideBanner() {
		if (banner != null) {
			banner.setVisibility(View.GONE);
		}
	}

	@Override
	public void showBanner() {
		// Calling twice queues two loads, and each answer replaces the banner shown before it.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				showBannerNoDelay();
			}
		}, SHOW_DELAY_MILLIS);
	}

	@Override
	public void showBannerNoDelay() {
		CsjAds.load(activity, AdConstants.CSJ_BANNER_600_90_ID, "", new Loaded() {
			@Override
			public void onLoaded(CsjAds.Ad ad) {
				// The old banner is removed first, so repeated shows leave one banner on screen
				// instead of stacking views.
				closeBanner();
				banner = ad.view;
				// addContentView puts the banner in the content FrameLayout, so this gravity pins
				// it full-width to the bottom edge.
				activity.addContentView(banner, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
			}
		});
	}

	@Override
	public void closeBanner() {
		if (banner != null) {
			((ViewGroup) banner.getParent()).removeView(banner);
			// Nulled so that hideBanner and showBannerIfNeeded do nothing until another banner
			// loads.
			banner = null;
		}
	}

	@Override
	public void showInterstitial() {
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				showInterstitialNoDelay();
			}
		}, SHOW_DELAY_MILLIS);
	}

	@Override
	public void showInterstitialNoDelay() {
		// Loaded and shown in one step; nothing is kept from an earlier call.
		CsjAds.load(activity, AdConstants.CSJ_INTERACTION_ID, "", new Loaded() {
			@Override
			public void onLoaded(CsjAds.Ad ad) {
				interstitial = ad;
				ad.show(activity, new CsjAds.CloseListener() {
					@Override
					public void onClosed(boolean watchedToEnd) {
						// Cleared on any close, so a later closeInterstitial does nothing.
						interstitial = null;
					}
				});
			}
		});
	}

	@Override
	public void closeInterstitial() {
		if (interstitial != null) {
			interstitial.close();
		}
	}

	@Override
	public void showBannerIfNeeded() {
		// Only makes an existing banner visible again; it never loads one.
		if (banner != null) {
			banner.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void jumpToSplash() {
		// The banner is hidden, not closed, so entryFromSplash can bring the same view back.
		hideBanner();
		CsjAds.load(activity, AdConstants.CSJ_SPLASH_ID, "", new Loaded() {
			@Override
			public void onLoaded(CsjAds.Ad ad) {
				splash = ad;
				ad.show(activity, new CsjAds.CloseListener() {
					@Override
					public void onClosed(boolean watchedToEnd) {
						entryFromSplash();
					}
				});
			}

			@Override
			public void onError(String message) {
				super.onError(message);
				// A failed splash still goes on to entryFromSplash, so the banner returns whether
				// or not the splash showed.
				entryFromSplash();
			}
		});
	}

	@Override
	public void entryFromSplash() {
		// The field is cleared before close so that, if closing the ad calls back into
		// entryFromSplash, that second pass finds null and closes nothing again.
		CsjAds.Ad shown = splash;
		splash = null;
		if (shown != null) {
			shown.close();
		}
		// Runs on every way out of the splash, a failed load included, and brings back the banner
		// that jumpToSplash hid.
		showBannerIfNeeded();
	}

	@Override
	public Activity getActivity() {
		return activity;
	}
}

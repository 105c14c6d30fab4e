/*
 * A no-op ZAdInterface that NativeAdManager uses when no backend is set. Every method does
 * nothing, except that rewardVideoReady returns false and getActivity returns null.
 */
package fun.brariza.sdk.ad;

import android.app.Activity;
import android.app.Application;

public class DummyAdImpl implements ZAdInterface{

	@Override
	public void appInit(Application application) {
	}

	@Override
	public void init(Activity act) {
	}

	@Override
	public boolean rewardVideoReady() {
		// Always false, so callers that check readiness never try to show a video.
		return false;
	}

	@Override
	public void showRewardedVideo() {
	}

	@Override
	public void loadRewardedVideo() {
	}

	@Override
	public void hideBanner() {
	}

	@Override
	public void showBanner() {
	}

	@Override
	public void showBannerNoDelay(){
	}

	@Override
	public void closeBanner() {
	}

	@Override
	public void showInterstitial() {
	}

	@Override
	public void showInterstitialNoDelay() {
	}

	@Override
	public void closeInterstitial() {
	}

	@Override
	public void showBannerIfNeeded() {
	}

	@Override
	public void jumpToSplash() {
	}

	@Override
	public void entryFromSplash() {
	}

	@Override
	public Activity getActivity() {
		// Callers must handle the null Activity.
		return null;
	}
}

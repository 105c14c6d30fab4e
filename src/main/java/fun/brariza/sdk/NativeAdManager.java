/*
 * A static facade that logs each ad request and forwards it to the one ZAdInterface held in
 * instance. instance starts as a DummyAdImpl, so calls made before setInstance do nothing and
 * rewardVideoReady reports false. appInit and init keep the Application and Activity in public
 * static fields that ZJSDK reads for analytics. setInstance has to come first, because appInit and
 * init reach only the implementation installed at the time they run.
 */
package fun.brariza.sdk;

import android.app.Activity;
import android.app.Application;

import fun.brariza.sdk.ad.DummyAdImpl;
import fun.brariza.sdk.ad.ZAdInterface;

public class NativeAdManager {

	public static Activity activity; // 触发广告的activity
	public static Application application;
	
	/**
	 * Written by setUniqueAdId and not read anywhere in this class.
	 */
	public static String uniqueAdId = "";
	public static ZAdInterface instance = new DummyAdImpl();

	public static void appInit(Application application) {
		NativeAdManager.application = application;
		instance.appInit(application);
	}

	// 初始化广告
	public static void init(Activity act) {
		activity = act;
		instance.init(act);
	}

	/** 没有广告时使用dummy */
	public static void setInstance(ZAdInterface dl) {
		// A null argument falls back to the dummy, so setInstance never leaves instance null.
		if (dl == null) {
			instance = new DummyAdImpl();
		} else {
			instance = dl;
		}
	}

	public static void setUniqueAdId(String str) {
		ZLog.log("Native setUniqueAdId: " + str);
		uniqueAdId = str;
	}

	/** 视频广告是否准备好 */
	public static boolean rewardVideoReady() {
		ZLog.log("Native static rewardVideoReady()");
		// With the dummy installed, this is always false.
		return instance.rewardVideoReady();
	}

	/** 显示视频广告 */
	public static void showRewardedVideo() {
		ZLog.log("Native static showRewardedVideo()");
		instance.showRewardedVideo();
	}

	/** 显示Banner广告 */
	public static void showBanner() {
		ZLog.log("Native static showBanner()");
		instance.showBanner();
	}
	/** 显示Banner广告（无延迟，立即调用） */
	public static void showBannerNoDelay() {
		ZLog.log("Native static showBannerNoDelay()");
		instance.showBannerNoDelay();
	}

	/** 关闭Banner广告 */
	public static void closeBanner() {
		ZLog.log("Native static closeBanner()");
		instance.closeBanner();
	}

	/** 展示插屏广告 */
	public static void showInterstitial() {
		ZLog.log("Native static showInterstitial()");
		instance.showInterstitial();
	}

	/** 展示插屏广告（无延迟，立即调用） */
	public static void showInterstitialNoDelay() {
		ZLog.log("Native static showInterstitialNoDelay()");
		instance.showInterstitialNoDelay();
	}

	/** 关闭插屏广告 */
	public static void closeInterstitial() {
		ZLog.log("Native static closeInterstitial()");
		instance.closeInterstitial();
	}

}

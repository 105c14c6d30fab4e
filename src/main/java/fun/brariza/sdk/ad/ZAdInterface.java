/*
 * The contract every ad backend implements. NativeAdManager forwards to a single instance, which
 * is ZAdImpl once ZJSDK.appInit has run and DummyAdImpl otherwise. appInit takes the Application
 * and init takes an Activity, both before any show or close call.
 */
package fun.brariza.sdk.ad;

import android.app.Activity;
import android.app.Application;

/** 桥接安卓广告接口 */
public interface ZAdInterface {

	/**
	 * Reached through NativeAdManager.appInit from the Application, before any Activity has been
	 * passed in.
	 */
	public void appInit(Application application);
	
    /** 在Activity中初始化 */
	public void init(Activity activity);
	
	/** 获取视频是否准备好 */
	public boolean rewardVideoReady();

	/** 显示视频 */
	public void showRewardedVideo();
	
	/** 预先加载视频 */
	public void loadRewardedVideo();
	
	/** 暂时隐藏Banner */
	public void hideBanner();
	
	/** 显示Banner */
	public void showBanner();

	/** 立马展示Banner */
	public void showBannerNoDelay();
	
	/** 关闭Banner */
	public void closeBanner();

	/** 展示插屏 */
	public void showInterstitial();
	
	/** 展示插屏广告（无延迟） */
	public void showInterstitialNoDelay();
	
	/** 关闭插屏 */
	public void closeInterstitial();

	/** 如果需要则展示Banner */
	public void showBannerIfNeeded();
	
	/** 跳转到Splash */
	public void jumpToSplash();
	
	/** 从Splash页面跳转至游戏 */
	public void entryFromSplash();
	
	/** 获取操作Activity */
	public Activity getActivity();

}

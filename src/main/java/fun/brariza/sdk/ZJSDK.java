/*
 * Lifecycle hooks that the host app calls from its Application and Activity. appInit installs a
 * ZAdImpl as the ad backend through NativeAdManager, initialises it, then configures analytics
 * with the key and channel from AdConstants. That means AdConstants must be filled in before
 * appInit. init hands the Activity to the ad layer. The event helpers send through
 * NativeAdManager.activity, so they need init to have run. onCreate opens the splash once per
 * process, and the fullscreen helpers set window flags and keep the system bars hidden.
 */
package fun.brariza.sdk;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import fun.brariza.sdk.ad.AdConstants;
import fun.brariza.sdk.ad.AdUtils;
import fun.brariza.sdk.ad.ZAdInterface;
import fun.brariza.sdk.ad.impl.ZAdImpl;

import java.util.Map;

public class ZJSDK {
	/**
	 * Static, so it outlives Activity recreation; the splash opens only on the first onCreate in
	 * the process.
	 */
	private static boolean splashOpened;

	private static ZAdInterface instance = null;

	/** 在(自定义)Application中调用 */
	public static void appInit(Application application) {
		NativeUtils.init(application);
		// The backend is installed before NativeAdManager.appInit, so ZAdImpl rather than the
		// dummy receives appInit.
		instance = new ZAdImpl();
		NativeAdManager.setInstance(instance);

		// 广告初始化
		NativeAdManager.appInit(application);

		// 打印下参数
		AdUtils.makeToast("初始化友盟统计组件， " + AdConstants.UMENG_APP_KEY + "    " + AdConstants.CHANNEL);

		// 初始化友盟统计组件
		UMConfigure.init(application, AdConstants.UMENG_APP_KEY, AdConstants.CHANNEL, UMConfigure.DEVICE_TYPE_PHONE,
				null);
		// 设置打印日志
		UMConfigure.setLogEnabled(Config.LOG_DEBUG);
		// 设置页面采集模式为自动
		MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
		// 开启进程事件统计
		UMConfigure.setProcessEvent(true);
	}

	public static void init(Activity act) {
		NativeUtils.registerActivity(act);
		{
			// 广告初始化
			NativeAdManager.init(act);
		}
	}

	/**
	 * window.requestFeature is called here on API 27+, and Android only allows that before the
	 * content view is set, so call this before setContentView.
	 */
	public static void setFullscreen(Activity activity) {
		Window window = activity.getWindow();

		// On API 28+, lets the layout extend into a display cutout on the short edges.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			WindowManager.LayoutParams lp = window.getAttributes();
			lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
			window.setAttributes(lp);
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
			window.requestFeature(Window.FEATURE_NO_TITLE);
			window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN); // 全屏拉伸
			// 隐藏状态栏和导航栏
			setFullScreenWithSystemUi(window, true);
		}
		// setSystemUiVisibility replaces the whole mask, so on API 27+ this overwrites the flags
		// that were just applied, adding LAYOUT_STABLE; the listener registered above stays in
		// place.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			window.getDecorView().setSystemUiVisibility(
					View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
							| View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
							| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
		}
	}

	public static void onCreate(Activity act) {
		AdUtils.makeToast("NativeAdManager.application == null?" + (NativeAdManager.application == null));

		AdUtils.makeToast("AdConstants.UMENG_APP_KEY" + AdConstants.UMENG_APP_KEY);
		AdUtils.makeToast("AdConstants.CHANNEL" + AdConstants.CHANNEL);
		// Uses the Application stored by appInit, so appInit must have run first.
		MobclickAgent.onEvent(NativeAdManager.application, "ZJ", "onCreate");

		// 顺便打开开屏广告
		if (!splashOpened) {
			// The flag is set before jumpToSplash, so any onCreate reached during the splash call
			// does not open it again.
			splashOpened = true;
			NativeAdManager.instance.jumpToSplash();
		}
	}

	public static void onPause(Activity act) {
		AdUtils.makeToast("ZJ onPause, activity == null? " + (act == null));
	}

	public static void onResume(Activity act) {
		AdUtils.makeToast("ZJ onResume, activity == null? " + (act == null));
	}

	public static void setLogEnabled(boolean isdebug) {
		// appInit passes this flag to UMConfigure.setLogEnabled only while it runs, so set it
		// before appInit for it to take effect there.
		Config.LOG_DEBUG = isdebug;
	}

	/** toast是debug和测试时使用，正式环境要关闭 */
	public static void setToastEnabled(boolean isdebug) {
		Config.TOAST_DEBUG = isdebug;
	}

	/** 上报统计事件 */
	public static void onEvent(String eventValue){
		// Sends the value under the default event id "ZJ".
		onEvent("ZJ", eventValue);
	}

	/** 上报统计事件 */
	public static void onEvent(String eventId, String eventValue) {
		AdUtils.makeToast("事件上报, eventId: [" + eventId + "], eventValue: [" + eventValue + "]");
		// Uses the Activity stored by NativeAdManager.init, so events need init to have run.
		MobclickAgent.onEvent(NativeAdManager.activity, eventId, eventValue);
	}

	/** 上报带参数的统计事件 */
	public static void onEvent(String eventId, Map<String, String> params) {
		MobclickAgent.onEvent(NativeAdManager.activity, eventId, params);
	}

	/** 以全屏形式显示，隐藏状态栏和虚拟导航键 */
	public static void setFullScreenWithSystemUi(final Window window, boolean needCallBack) {
		// Builds the mask by API level: API 19+ gets all five flags, API 16 to 18 gets four
		// without IMMERSIVE_STICKY, and lower levels get 0.
		int newUiOptions = 0;
		if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
			newUiOptions |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
			newUiOptions |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
			newUiOptions |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
			newUiOptions |= View.SYSTEM_UI_FLAG_FULLSCREEN;
		}
		// for new api versions.
		if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
			newUiOptions |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
		}
		window.getDecorView().setSystemUiVisibility(newUiOptions);

		// The recursive call passes false, so only the first call registers a listener and
		// repeated re-hiding adds no more.
		if (needCallBack) {
			window.getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
				@Override
				public void onSystemUiVisibilityChange(int visibility) {
					// Compares the whole mask to SYSTEM_UI_FLAG_VISIBLE (0), so the bars are
					// re-hidden only once every hide flag has been cleared.
					if (visibility == View.SYSTEM_UI_FLAG_VISIBLE) { // 退出全屏模式
						setFullScreenWithSystemUi(window, false);
					}
				}
			});
		}
	}

}

/*
 * Mutable static settings read at runtime by the SDK: the analytics key, app and ad slot ids for
 * each ad network, the channel, the reward-video reward and the splash timeout. Most ids default
 * to empty strings, so the host must assign them before ZJSDK.appInit, which passes UMENG_APP_KEY
 * and CHANNEL to analytics as soon as it runs.
 */
package fun.brariza.sdk.ad;

public class AdConstants {
    public static String RANGERS_APP_LOG_APP_ID = "";  //rangers平台的app_id
    public static String RANGERS_APP_LOG_CHANNEL = "channel";  //设置一个渠道名
    public static String RANGERS_APP_LOG_APP_NAME = "";  //rangers平台的app_name

    public static String UMENG_APP_KEY = "";

    public static String CSJ_APP_ID = "";
    public static String CSJ_SPLASH_ID = "";
    public static String CSJ_BANNER_600_150_ID = "";
    public static String CSJ_BANNER_600_90_ID = "";
    public static String CSJ_INTERACTION_ID = "";
    public static String CSJ_REWARDED_VIDEO_ID = "";
    public static String CSJ_REWARDED_VIDEO_CALLBACK_ID = "";
    /**
     * Reward name and amount for the rewarded video: the name defaults to the string "金币" and the
     * amount to 3.
     */
    public static String CSJ_REWARDED_VIDEO_REWARD_NAME = "金币";
    public static int CSJ_REWARDED_VIDEO_REWARD_AMOUNT = 3;

    public static String VIVO_APP_ID = "";
    public static String VIVO_MEDIA_ID = "";

    public static String VIVO_REWARDED_POS_ID = "";
    public static String VIVO_NATIVE_BANNER_POS_ID = "";
    public static String VIVO_BANNER_POS_ID = "";
    public static String VIVO_NATIVE_INSERT_POS_ID = "";
    public static String VIVO_INSERT_POS_ID = "";
    public static String VIVO_SPLASH_POS_ID = "";

    public static String MEIZU_APP_KEY = "";
    public static String MEIZU_REWARED_VIDEO_AD_ID = "";

    public static String CHANNEL = "channel";

    public static boolean REWARDED_VIDEO_NEEDS_SERVER_VERIFY = true;

    public static int VIVO_SPLASH_TIMEOUT = 5000;
    
    public static String APP_PACKAGE_NAME = "";
}

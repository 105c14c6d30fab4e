/*
 * ZLog.log and AdUtils.makeToast read these on each call, so a change applies at once.
 */
package fun.brariza.sdk;

/** Debug switches, set by ZJSDK.setLogEnabled and setToastEnabled; off until the host turns them on. */
public class Config {
	public static boolean LOG_DEBUG = false;

	public static boolean TOAST_DEBUG = false;
}

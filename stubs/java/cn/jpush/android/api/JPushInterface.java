/*
 * Only logs, while the JPush SDK acts on these calls.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the JPush SDK: logs what it is handed.
 */
public class JPushInterface {
	public static void onResume(Context context) {
		Log.i("JPush", "onResume " + context.getClass().getSimpleName());
	}

	public static void onPause(Context context) {
		Log.i("JPush", "onPause " + context.getClass().getSimpleName());
	}

	public static void setPushNotificationBuilder(Integer id, CustomPushNotificationBuilder builder) {
		Log.i("JPush", "setPushNotificationBuilder " + id + " " + builder);
	}
}

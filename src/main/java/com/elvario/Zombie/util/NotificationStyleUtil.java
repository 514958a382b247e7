/*
 * Registers three custom JPush notification layouts under builder ids 1, 2 and 3. Each uses the
 * same icon, title and text view ids and the same push icon for the status bar and the layout.
 */
package com.elvario.Zombie.util;

import android.app.Activity;

import cn.jpush.android.api.CustomPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.elvario.ZombieTerminator.yyh.R;

public class NotificationStyleUtil {
	/**
	 * 初始化自定义通知栏样式
	 */
	public static void initCustomStyle(Activity activity) {
		// Needs an activity for its resources and must run before a push that names builder id 1,
		// 2 or 3 can use these layouts.
		setCustomStyle01(activity);
		setCustomStyle02(activity);
		setCustomStyle03(activity);
	}

	private static void setCustomStyle01(Activity activity) {
		// The title view id comes from the social SDK's resource class, while the icon and text
		// ids come from the app's own R.
		CustomPushNotificationBuilder builder = new CustomPushNotificationBuilder(activity, R.layout.customer_notitfication_layout,
				R.id.icon, com.umeng_social_sdk_res_lib.R.id.title, R.id.text);
		builder.statusBarDrawable = R.drawable.icon_push;
		builder.layoutIconDrawable = R.drawable.icon_push;
		// The number is the builder id a push message names to get this layout.
		JPushInterface.setPushNotificationBuilder(1, builder);
	}

	private static void setCustomStyle02(Activity activity) {
		CustomPushNotificationBuilder builder = new CustomPushNotificationBuilder(activity, R.layout.customer_notitfication_layout02,
				R.id.icon, com.umeng_social_sdk_res_lib.R.id.title, R.id.text);
		builder.statusBarDrawable = R.drawable.icon_push;
		builder.layoutIconDrawable = R.drawable.icon_push;
		// Same settings as style 1 but with the second layout, under builder id 2.
		JPushInterface.setPushNotificationBuilder(2, builder);
	}

	private static void setCustomStyle03(Activity activity) {
		CustomPushNotificationBuilder builder = new CustomPushNotificationBuilder(activity, R.layout.customer_notitfication_layout03,
				R.id.icon, com.umeng_social_sdk_res_lib.R.id.title, R.id.text);
		builder.statusBarDrawable = R.drawable.icon_push;
		builder.layoutIconDrawable = R.drawable.icon_push;
		// Third layout, under builder id 3.
		JPushInterface.setPushNotificationBuilder(3, builder);
	}

}

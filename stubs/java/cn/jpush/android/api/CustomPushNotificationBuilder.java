/*
 * Only holds the ids for toString, while JPush builds notifications from them.
 */
package cn.jpush.android.api;

import android.content.Context;

/**
 * Stand-in for JPush's custom notification layout: holds the layout and its view ids.
 */
public class CustomPushNotificationBuilder {
	public int statusBarDrawable;
	public int layoutIconDrawable;
	private final int layout;
	private final int iconId;
	private final int titleId;
	private final int textId;

	public CustomPushNotificationBuilder(Context context, int layout, int iconId, int titleId, int textId) {
		this.layout = layout;
		this.iconId = iconId;
		this.titleId = titleId;
		this.textId = textId;
	}

	@Override
	public String toString() {
		return "layout=" + layout + " icon=" + iconId + " title=" + titleId + " text=" + textId
				+ " statusBarDrawable=" + statusBarDrawable + " layoutIconDrawable=" + layoutIconDrawable;
	}
}

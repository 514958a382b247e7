package com.elvario.service;

import android.content.Intent;

/**
 * Shares through the system share sheet: the title as subject, the text followed by the image link.
 */
public class ShareService {
	private static ShareService instance;

	public static ShareService getInstance() {
		if (instance == null) {
			instance = new ShareService();
		}
		return instance;
	}

	public void push(String title, String text, String imgUrl) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, title);
		intent.putExtra(Intent.EXTRA_TEXT, text + " " + imgUrl);
		JniService.activity.startActivity(Intent.createChooser(intent, title));
	}
}

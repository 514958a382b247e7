/*
 * Shows a full-screen WebView with JavaScript turned on and loads the activityUrl value from
 * config.properties. A key that the file lacks gives an empty string, which is passed to loadUrl
 * unchanged.
 */
package com.elvario.webview;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.elvario.service.PropertyService;

/**
 * Shows the events page named by activityUrl in config.properties.
 */
public class WebActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WebView webView = new WebView(this);
		webView.getSettings().setJavaScriptEnabled(true);
		// A plain WebViewClient keeps the links the player taps inside this WebView instead of
		// handing them to another app.
		webView.setWebViewClient(new WebViewClient());
		setContentView(webView);
		webView.loadUrl(PropertyService.getInstance().getPropertie("activityUrl"));
	}
}

/*
 * Drives the game bridge through static JniService and NetService calls and checks what each
 * causes on Android: activities started from the shared activity, dialogs shown, Umeng and
 * cocos2dcpp log lines, and requests logged by StubServer. Work posted to the main looper only
 * shows once that looper is idled, which nextStarted does before taking the next started intent.
 * Network answers are waited for with awaitLog, while effects that are already done are checked
 * with logged.
 */
package com.elvario.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.elvario.AppTestBase;
import com.elvario.ZombieTerminator.yyh.wxapi.WXEntryActivity;
import com.elvario.webview.WebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class GameBridgeTest extends AppTestBase {
	/**
	 * Idles the main looper first so that intents started from posted work are recorded; otherwise
	 * getNextStartedActivity can return null.
	 */
	private Intent nextStarted() {
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void shareOpensShareSheetWithContent() {
		JniService.share(1, "僵尸来袭", "快来玩", "http://img.local/1.png");
		Intent send = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("僵尸来袭", send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("快来玩 http://img.local/1.png", send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void weChatReplyTellsGameSuccessOrFailure() throws Exception {
		// The reply code reaches the activity through its launch extras, which the BaseResp stub
		// reads with fromBundle; code 0 must give shareSuccess() and not shareFail(), and a
		// non-zero code, here -2, gives shareFail().
		Robolectric.buildActivity(WXEntryActivity.class, new Intent().putExtra("errCode", 0)).setup();
		assertTrue(awaitLog("cocos2dcpp", "shareSuccess()"));
		assertFalse(logged("cocos2dcpp", "shareFail()"));
		Robolectric.buildActivity(WXEntryActivity.class, new Intent().putExtra("errCode", -2)).setup();
		assertTrue(awaitLog("cocos2dcpp", "shareFail()"));
	}

	@Test
	public void eventsPageLoadsConfiguredUrl() {
		// Event page 2 maps to activity.html; the test follows the started intent into a
		// WebActivity and reads the URL last loaded by the first child of its content view.
		JniService.onActivity(2);
		Intent intent = nextStarted();
		assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
		WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
		WebView view = (WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("http://game.zombieterminator.local/zombie/activity.html", shadowOf(view).getLastLoadedUrl());
	}

	@Test
	public void moreGameOpensMoreGamesPage() {
		JniService.moreGame();
		Intent intent = nextStarted();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("http://game.zombieterminator.local/zombie/more.html", intent.getDataString());
	}

	@Test
	public void exitAsksToConfirmThenFinishes() {
		// The activity must not finish until the positive button of the latest dialog is pressed;
		// the looper is idled after the call and after the click so that the posted work runs.
		JniService.exitGame();
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertFalse(activity.isFinishing());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void eventsReachUmengWithIdAndValues() {
		// Pairs are read two lines at a time: "a\n1\nb\n2\nx" with count 2 gives {a=1, b=2} and
		// leaves x unread, and an empty string with count 0 logs no onEvent 6 at all;
		// onEventNewValue sends 3 as the value and gold under the key value.
		JniService.onEvent(3);
		JniService.onEvent(5, "a\n1\nb\n2\nx", 2);
		JniService.onEvent(6, "", 0);
		JniService.onEventNew(7, "boss");
		JniService.onEventNewValue(8, 3, "gold");
		assertTrue(logged("Umeng", "onEvent 3"));
		assertTrue(logged("Umeng", "onEvent 5 {a=1, b=2}"));
		assertFalse(logged("Umeng", "onEvent 6"));
		assertTrue(logged("Umeng", "onEvent 7 boss"));
		assertTrue(logged("Umeng", "onEventValue 8 {value=gold} 3"));
	}

	@Test
	public void eventPairsKeepLastPairSkipEmptyValuesAndKeepSix() {
		// Case 1 shows the trailing extra line is optional; in case 2 key a has an empty value and
		// is dropped, leaving {b=2}; case 3 claims 7 pairs but only the first six, a to f, are
		// passed on.
		JniService.onEvent(1, "a\n1\nb\n2", 2);
		JniService.onEvent(2, "a\n\nb\n2\nx", 2);
		JniService.onEvent(3, "a\n1\nb\n2\nc\n3\nd\n4\ne\n5\nf\n6\ng\n7\nx", 7);
		assertTrue(logged("Umeng", "onEvent 1 {a=1, b=2}"));
		assertTrue(logged("Umeng", "onEvent 2 {b=2}"));
		assertTrue(logged("Umeng", "onEvent 3 {a=1, b=2, c=3, d=4, e=5, f=6}"));
	}

	@Test
	public void httpUrlHandsGameTheBodyOrTheErrorJson() throws Exception {
		// The notice path has a file in the StubServer folder, so its body is forwarded; the none
		// path has none, so the game gets an error JSON built from the command in the URL-encoded
		// requestMsg, here gift.
		JniService.httpUrl("http://game.zombieterminator.local/zombie/notice");
		assertTrue(awaitLog("cocos2dcpp", "httpResponseMsg({\"responseMsg\":{\"command\":\"notice\""));
		JniService.httpUrl("http://game.zombieterminator.local/zombie/none?requestMsg=%7B%22command%22%3A%22gift%22%7D");
		assertTrue(awaitLog("cocos2dcpp", "httpResponseMsg({\"responseMsg\":{\"command\":\"gift\",\"data\":{\"value\":\"error\"}}})"));
	}

	@Test
	public void onlineConfigReachesGame() throws Exception {
		// The request carries channel yyh and the device id from ChannelService, and the answer
		// {"hb":1,"gift":3} is passed unchanged to sendOnlineConfig.
		JniService.requestOnlineConfig();
		assertTrue(awaitLog("cocos2dcpp", "sendOnlineConfig({\"hb\":1,\"gift\":3})"));
		assertTrue(logged("StubServer", "channelId=yyh&deviceId=" + ChannelService.getDeviceId()));
	}

	@Test
	public void statisticsReportsChannelDeviceAndVersion() throws Exception {
		NetService.statistics();
		assertTrue(awaitLog("StubServer", "/zombie/service?channelId=yyh&deviceId=" + ChannelService.getDeviceId()));
		// The request body is URL-encoded JSON, so this fragment decodes to
		// statistics","data":{"version":"1.0".
		assertTrue(logged("StubServer", "statistics%22%2C%22data%22%3A%7B%22version%22%3A%221.0%22"));
	}

	@Test
	public void customerDialOpensDialerOnNumber() {
		JniService.customerDial();
		Intent intent = nextStarted();
		assertEquals(Intent.ACTION_DIAL, intent.getAction());
		assertEquals("tel:4008001234", intent.getDataString());
	}
}

/*
 * Checks DataCenter answers taken from the configs loaded at start and from the control answer
 * served by StubServer, as well as the exchange-code and gift-status requests and HttpClient's
 * failure path. Asynchronous results land in the answers queue as "ok " or "fail " plus the text.
 * The encryption flag in AppConstants is static and shared between tests, so the upload test puts
 * it back to false in finally.
 */
package com.mt.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.elvario.AppTestBase;
import com.mt.act.GiveVerifyCallBack;
import com.mt.util.prefs.SettingsStore;

import java.util.Arrays;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class DataCenterTest extends AppTestBase {
	private final BlockingQueue<String> answers = new LinkedBlockingQueue<String>();
	private final GiveVerifyCallBack callback = new GiveVerifyCallBack() {
		public void onSuccess(String result) {
			answers.add("ok " + result);
		}

		public void onFail(String error) {
			answers.add("fail " + error);
		}
	};

	@Test
	public void startLoadsConfigsAndAnswersFromThem() {
		assertEquals("ZT300008", DataCenter.getAppId());
		assertEquals("MSDK10086", DataCenter.getSdkId());
		// The app key is looked up by operator code, here 46003.
		assertEquals("DXKEY00001", DataCenter.getAppIdKey(activity, "46003").appKey);
		assertEquals("TOOL1", DataCenter.getPayInfo(activity, "dx", "1").alias);
		assertEquals("dx", DataCenter.getPayTypeName());
		assertEquals("egame_1.5", DataCenter.getPayTypeVersion());
	}

	@Test
	public void controlFromServerIsAppliedAndHandlerHearsIt() throws Exception {
		// The served control answer set viewType 1 and a refresh interval of 600 seconds, which
		// the timed task logs as 600 × 1000 = 600000 milliseconds.
		assertEquals(1, DataCenter.getPayViewType(activity, "viewType"));
		assertEquals(600, SettingsStore.getRefreshInterval(activity));
		assertTrue(logged("MSDK", "定时任务间隔 600000"));
		assertEquals(Arrays.asList("newyear", "spring"), DataCenter.getActs());
		assertEquals(Arrays.asList("gift7"), DataCenter.getGifts());
		final BlockingQueue<Integer> outcome = new LinkedBlockingQueue<Integer>();
		// getControlReal sends updateSdkConfig with the app id and then signals the handler with
		// what 1; the loop idles the main looper up to 100 times, 20 ms apart (about 2 s), until a
		// message arrives.
		DataCenter.getControlReal(activity, new Handler(Looper.getMainLooper()) {
			public void handleMessage(Message msg) {
				outcome.add(msg.what);
			}
		});
		assertTrue(awaitLog("StubServer", "updateSdkConfig {\"updateSdkConfig\":{\"appid\":\"ZT300008\""));
		for (int i = 0; i < 100 && outcome.isEmpty(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(Integer.valueOf(1), outcome.poll());
	}

	@Test
	public void emptyCodesClearAndBadAnswersChangeNothing() {
		// An empty actCode and an interval of 0 are stored as given; text that is not JSON and an
		// empty object leave the gift code and view type unchanged.
		DataCenter.parserControl(activity, "{\"actCode\":\"\",\"refreshInterval\":0}");
		assertEquals("", SettingsStore.getActCode(activity));
		assertEquals(0, SettingsStore.getRefreshInterval(activity));
		DataCenter.parserControl(activity, "not json");
		DataCenter.parserControl(activity, "{}");
		assertEquals("[\"gift7\"]", SettingsStore.getGiftCode(activity));
		assertEquals(1, DataCenter.getPayViewType(activity, "viewType"));
	}

	@Test
	public void exchangeCodeAndGiveStatusHearServerAnswer() throws Exception {
		DataCenter.verifyExchangeCode(activity, "CODE1", callback);
		// Answers arrive asynchronously, so poll waits up to 5 s, and trim drops whitespace around
		// the body; status 1 reaches onSuccess and status 0 reaches onFail, each with the whole
		// JSON.
		assertEquals("ok {\"status\":1,\"gift\":\"gift7\"}", answers.poll(5, TimeUnit.SECONDS).trim());
		assertTrue(logged("StubServer", "\"code\":\"CODE1\""));
		DataCenter.verifyGiftGiveStatus(activity, "gift7", callback);
		assertEquals("fail {\"status\":0,\"msg\":\"已领取\"}", answers.poll(5, TimeUnit.SECONDS).trim());
	}

	@Test
	public void failedRequestTellsCallback() throws Exception {
		// A path with no file makes StubServer answer 404, which reaches onFail as IOException
		// text; poll here has no timeout, so the test expects the callback to have run by the time
		// request returns.
		HttpClient.request("http://control.msdk.local/msdk/none", "x", true, new HttpClient.Callback() {
			public void onSuccess(String result) {
				answers.add("ok");
			}

			public void onFail(String error) {
				answers.add("fail " + error);
			}
		});
		assertEquals("fail java.io.IOException: HTTP 404", answers.poll());
	}

	@Test
	public void uploadEncodingRoundTrips() {
		// With the flag on, the upload is lowercase hex and decrypts back to the same JSON,
		// Chinese included; with it off, the text passes through unchanged.
		AppConstants.encryptEnabled = true;
		try {
			String upload = SdkUtil.encryptUpload("{\"city\":\"杭州\"}");
			assertTrue(upload.matches("[0-9a-f]+"));
			assertEquals("{\"city\":\"杭州\"}", SdkUtil.decryptDownload(upload));
		} finally {
			AppConstants.encryptEnabled = false;
		}
		assertEquals("plain", SdkUtil.encryptUpload("plain"));
	}
}

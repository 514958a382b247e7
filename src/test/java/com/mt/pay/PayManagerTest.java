/*
 * Checks how PayManager routes a pay point through the configured pay channel, reading outcomes
 * from a queue that the callback fills with a "success ", "fail " or "cancel " prefix plus the
 * message. useChannel changes payChannel in the app config and reloads PayConfig, so it has to run
 * before pay for the change to be seen. Because EgamePay answers unpaid unless setPaid is called,
 * a reached dx channel reports a failure whose text names the pay alias and code -1.
 */
package com.mt.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.elvario.AppTestBase;
import com.mt.util.DataCenter;
import com.mt.util.MarsConfig;
import com.mt.util.prefs.SettingsStore;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class PayManagerTest extends AppTestBase {
	private final BlockingQueue<String> results = new LinkedBlockingQueue<String>();
	private final PayCallBack callback = new PayCallBack() {
		public void onSuccess(String result) {
			results.add("success " + result);
		}

		public void onFail(String result) {
			results.add("fail " + result);
		}

		public void onCancel(String result) {
			results.add("cancel " + result);
		}
	};

	private void useChannel(String name) throws Exception {
		MarsConfig.getAppConfig().put("payChannel", name);
		PayConfig.initConfig(activity);
	}

	@Test
	public void payThroughCurrentChannelReachesHandlerAndLifecycleReachesIt() {
		// Point 2 on the default dx channel reaches EgamePay, which fails with -1 and gives
		// 道具TOOL2支付失败-1; initChannels and destroyChannels then reach both the egame and the dx
		// handler.
		PayManager.pay(activity, "2", callback);
		assertEquals("fail 道具TOOL2支付失败-1", results.poll());
		PayManager.initChannels(activity);
		PayManager.destroyChannels(activity);
		assertTrue(logged("EgamePay", "init") && logged("MSDK", "dx onDestroy"));
	}

	@Test
	public void closedPeriodRefusesBeforeAnyChannel() {
		// After each savePayConfig, initPayPopup and initPayTimeLimit reload the window. A closed
		// window that spans now refuses pay before any channel is asked, and the call with a null
		// callback adds no result; a window already over lets pay reach EgamePay again.
		SettingsStore.savePayConfig(activity, "{\"closeStart\":\"2000/01/01 00:00\",\"closeEnd\":\"2999/01/01 00:00\"}");
		DataCenter.initPayPopup(activity);
		DataCenter.initPayTimeLimit(activity);
		PayManager.pay(activity, "1", callback);
		PayManager.pay(activity, "1", null);
		assertEquals("fail 当前时间段不允许支付!", results.poll());
		assertTrue(!logged("EgamePay", "pay"));
		SettingsStore.savePayConfig(activity, "{\"closeStart\":\"2000/01/01 00:00\",\"closeEnd\":\"2001/01/01 00:00\"}");
		DataCenter.initPayPopup(activity);
		DataCenter.initPayTimeLimit(activity);
		PayManager.pay(activity, "1", callback);
		assertTrue(logged("EgamePay", "pay"));
	}

	@Test
	public void choiceAsksPlayerAndPaysOrCancels() throws Exception {
		// $choice lists dx then mm; mm has no handler and fails at once, while picking dx goes on
		// to EgamePay and its -1 failure.
		useChannel("$choice");
		PayManager.pay(activity, "3", callback);
		shadowOf(Looper.getMainLooper()).idle();
		ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("dx", dialog.getItems()[0]);
		assertEquals("mm", dialog.getItems()[1]);
		dialog.clickOnItem(1);
		assertEquals("fail 支付渠道不可用:mm", results.poll());
		PayManager.pay(activity, "3", callback);
		shadowOf(Looper.getMainLooper()).idle();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		assertEquals("fail 道具TOOL3支付失败-1", results.poll());
	}

	@Test
	public void unregisteredChannelOrUnknownPointFailsAndNullCallbackHearsNothing() throws Exception {
		// Unknown point 99 is reported as channel dx being unavailable; PayConfig maps lt to uk,
		// which has no handler, and the null-callback call adds nothing, so the queue ends empty.
		PayManager.pay(activity, "99", callback);
		assertEquals("fail 支付渠道不可用:dx", results.poll());
		useChannel("lt");
		assertEquals("uk", PayConfig.getCurrentChannel());
		PayManager.pay(activity, "1", callback);
		PayManager.pay(activity, "1", null);
		assertEquals("fail 支付渠道不可用:uk", results.poll());
		assertTrue(results.isEmpty());
	}
}

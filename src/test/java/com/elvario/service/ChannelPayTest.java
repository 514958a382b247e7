/*
 * Drives payment through JniService.toPay against EgamePay and the test server. Also checks
 * ChannelService's channel choice, its device answers and its progress dialog.
 */
package com.elvario.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cn.egame.terminal.paysdk.EgamePay;

import com.elvario.AppTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ChannelPayTest extends AppTestBase {
	@Test
	public void payReachesBillingAndTellsGameTheResult() throws Exception {
		JniService.toPay(1);
		// Before setPaid(true), the pay of id 1 reaches EgamePay as TOOL1 and still ends in
		// payFail for the game.
		assertTrue(awaitLog("cocos2dcpp", "payFail()"));
		assertTrue(logged("EgamePay", "toolsAlias=TOOL1"));
		EgamePay.setPaid(true);
		try {
			JniService.toPay(9);
			assertTrue(awaitLog("cocos2dcpp", "paySuccess()"));
			// Id 9 is billed as TOOL12, so ids and alias numbers do not match one to one.
			assertTrue(logged("EgamePay", "toolsAlias=TOOL12"));
		} finally {
			// Reset in finally so that later tests start unpaid even when an assertion fails.
			EgamePay.setPaid(false);
		}
	}

	@Test
	public void idsPastThePayPointsFailWithToast() throws Exception {
		JniService.toPay(14);
		assertTrue(awaitLog("EgamePay", "toolsAlias=TOOL14"));
		JniService.toPay(15);
		// Id 15 has no pay point: the player sees a toast, the game gets payFail, and EgamePay is
		// never called.
		assertEquals("购买失败", ShadowToast.getTextOfLatestToast());
		assertTrue(awaitLog("cocos2dcpp", "payFail()"));
		assertFalse(logged("EgamePay", "TOOL15"));
	}

	@Test
	public void channelServiceChoosesChargingAndAnswersDeviceFacts() {
		ChannelService service = ChannelService.getInstance();
		assertEquals(1, service.getMobileType());
		assertEquals(ChannelService.getMyDeviceId(activity), ChannelService.getDeviceId());
		assertEquals("杭州", service.getCity());
		// Both channels are cleared so the checks see only what chooseChannel and changeCharging
		// set.
		ChannelService.channelJD = null;
		ChannelService.channelMM = null;
		service.chooseChannel(1);
		assertTrue(ChannelService.channelJD != null && ChannelService.channelMM == null);
		service.changeCharging();
		assertTrue(ChannelService.channelMM != null);
		service.showProgressDialog();
		// The latest dialog is the progress dialog just shown, so its showing state tracks show
		// and dismiss.
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		service.dismissProgressDialog();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}
}

/*
 * Checks that starting AppActivity wires up the sdk, the billing channel, the push styles and the
 * GL view. Also checks that resume passes lifecycle calls on and hands a pending push gift to the
 * game only once.
 */
package com.elvario.Zombie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.elvario.AppTestBase;
import com.elvario.ZombieTerminator.yyh.R;
import com.elvario.service.ChannelService;
import com.elvario.service.JniService;
import com.mt.util.DataCenter;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class AppActivityTest extends AppTestBase {
	@Test
	public void startSetsUpMsdkChannelsPushStylesAndGlView() {
		// Start-up must set JniService.activity, because PropertyService and ShareService reach
		// the assets and other activities through it.
		assertSame(activity, JniService.activity);
		assertEquals("MSDK10086", DataCenter.getSdkId());
		assertEquals("dx", DataCenter.getPayTypeName());
		assertEquals(1, ChannelService.getInstance().getMobileType());
		assertTrue(logged("EgamePay", "init AppActivity"));
		int[] layouts = {R.layout.customer_notitfication_layout, R.layout.customer_notitfication_layout02,
				R.layout.customer_notitfication_layout03};
		for (int i = 0; i < 3; i++) {
			// Push builders are numbered from 1, so layout index i is logged as builder i + 1,
			// each with the same icon view id.
			assertTrue(logged("JPush", "setPushNotificationBuilder " + (i + 1) + " layout=" + layouts[i] + " icon=" + R.id.icon));
		}
		assertTrue(logged("JPush", "statusBarDrawable=" + R.drawable.icon_push + " layoutIconDrawable=" + R.drawable.icon_push));
		assertTrue(logged("Cocos2dx", "setEGLConfigChooser 5,6,5,0,16,8"));
	}

	@Test
	public void resumeForwardsAndHandsPendingGiftToGameOnce() {
		// Clearing the log first keeps the start-up lines from satisfying the checks below.
		ShadowLog.clear();
		JniService.pushGiftId = 7;
		controller.pause().resume();
		assertTrue(logged("cocos2dcpp", "setPushGift(7)"));
		// After handing the gift to the game, resume resets pushGiftId to 0, which is why the
		// second resume sends nothing.
		assertEquals(0, JniService.pushGiftId);
		assertTrue(logged("JPush", "onPause") && logged("Umeng", "onPause"));
		assertTrue(logged("JPush", "onResume") && logged("Umeng", "onResume") && logged("MSDK", "dx onResume"));
		// Cleared again so that only the second pause and resume can produce a setPushGift line.
		ShadowLog.clear();
		controller.pause().resume();
		assertFalse(logged("cocos2dcpp", "setPushGift"));
	}
}

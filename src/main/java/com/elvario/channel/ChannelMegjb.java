package com.elvario.channel;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.elvario.service.MSDKService;
import com.elvario.service.PropertyService;
import com.mt.pay.PayManager;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The channel that Channel loads by reflection, one per call: it keeps no state and hands on to
 * MSDKService and PayManager.
 */
public class ChannelMegjb {
	public ChannelMegjb(Cocos2dxActivity activity) {
	}

	public void initWithActivity(Cocos2dxActivity activity) {
		MSDKService.getInstance().initWithActivity(activity);
	}

	public void onPay(int id, Cocos2dxActivity activity) {
		MSDKService.getInstance().msdk_pay(id);
	}

	public void onPause(Cocos2dxActivity activity) {
	}

	public void onResume(Cocos2dxActivity activity) {
		PayManager.resumeChannels(activity);
	}

	/**
	 * Asks the player to confirm, then finishes the activity.
	 */
	public void onExit(final Cocos2dxActivity activity) {
		new AlertDialog.Builder(activity).setMessage("确定退出游戏吗？")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						activity.finish();
					}
				}).setNegativeButton("取消", null).show();
	}

	/**
	 * Opens the more-games page named by moreGameUrl in config.properties.
	 */
	public void onMore(Cocos2dxActivity activity) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(PropertyService.getInstance().getPropertie("moreGameUrl"))));
	}
}

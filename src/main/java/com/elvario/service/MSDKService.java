/*
 * Singleton holding the payment SDK setup and the pay code list. The data centre is set up with
 * the application, the pay channels with the activity, and msdk_pay runs an MSDKPayRunnable on the
 * UI thread. MSDKPayRunnable reads the activity field, so initWithActivity must run before any
 * payment.
 */
package com.elvario.service;

import android.app.Application;

import com.mt.pay.PayManager;
import com.mt.util.DataCenter;

import org.cocos2dx.lib.Cocos2dxActivity;

public class MSDKService {
	private static MSDKService instance;
	
	static Cocos2dxActivity activity;
	
	/**
	 * Indexed by pay id minus 1; its length also caps the ids that ChannelService.onPay accepts.
	 */
	String[] payCodes = {"1","2","3","4","5","6","7","8","12","9","10","11","13","14"};

	public static MSDKService getInstance()
	{
		if (instance == null) {
			instance = new MSDKService();
		}
		return instance;
	}

	// 初始化
	public void initWithActivity(Cocos2dxActivity _cocos) {
		activity = _cocos;
		try {
			PayManager.initChannels(activity);
			
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	public void initWithApplication(Application application){
		try {
			DataCenter.init(application);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void msdk_pay(int id) {
		activity.runOnUiThread(new MSDKPayRunnable(this, id));
	}
	
	public void msdk_exit() {
	}

	

}

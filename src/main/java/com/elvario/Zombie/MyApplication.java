/*
 * Runs before any activity. It passes the base context to native helper code before the framework
 * attaches it. On create, it records the SIM carrier type and loads the native library through
 * ChannelService, then initialises the payment data centre.
 */
package com.elvario.Zombie;

import android.content.Context;

import com.excelliance.kxqp.nat.NativeHelper;
import com.elvario.service.ChannelService;
import com.elvario.service.MSDKService;
import com.unicom.shield.UnicomApplicationWrapper;

public class MyApplication extends UnicomApplicationWrapper{
	public boolean isMM = false;
	@Override
    public void onCreate() {
		super.onCreate();
		ChannelService.getInstance().initWithOnApplication(this);
		MSDKService.getInstance().initWithApplication(this);
	}
	
	@Override
	protected void attachBaseContext(Context base) {
		NativeHelper.onAttachBaseContext(base);
		super.attachBaseContext(base);
	}
}

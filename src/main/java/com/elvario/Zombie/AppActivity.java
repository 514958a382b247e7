/*
 * Hosts the Cocos2d-x game. On creation it publishes itself to the static fields the services
 * read, then sets up networking, the charging channel and the push layouts. Lifecycle events are
 * passed on to push, analytics and the channel.
 */
package com.elvario.Zombie;

import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.elvario.Zombie.util.NotificationStyleUtil;
import com.elvario.service.ChannelService;
import com.elvario.service.JniService;
import com.elvario.service.NetService;
import com.umeng.analytics.game.UMGameAgent;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class AppActivity extends Cocos2dxActivity{
	public static AppActivity activity;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		// Set before the services below, because ChannelService builds its channel with
		// JniService.activity.
		JniService.activity = this;
		NetService.getInstance().init();
		ChannelService.getInstance().init(this);
		// init must come first so that a channel exists; this call then hands the activity to it
		// and creates the shared progress dialog.
		ChannelService.getInstance().initWithActive(this);
		NotificationStyleUtil.initCustomStyle(this);
	}
	
	@Override
    public Cocos2dxGLSurfaceView onCreateView() {
    	Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // Requests RGB565 colour with no alpha, a 16-bit depth buffer and an 8-bit stencil buffer.
        glSurfaceView.setEGLConfigChooser(5,6,5,0,16,8);
        return glSurfaceView;
    }
    
	@Override
	public void onResume() {
		JPushInterface.onResume(this);
		UMGameAgent.onResume(this);
		ChannelService.getInstance().onResume();
		// A pending gift id is sent to native code once and then cleared, so the next resume does
		// not send it again.
		if(JniService.pushGiftId > 0){
			JniService.setPushGift(JniService.pushGiftId);
			JniService.pushGiftId = 0;
		}
		
		super.onResume();
	}
	
	@Override
	public void onPause() {
		super.onPause();
		JPushInterface.onPause(this);
		UMGameAgent.onPause(this);
		ChannelService.getInstance().onPause();
	}
}

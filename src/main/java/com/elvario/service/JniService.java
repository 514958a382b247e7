/*
 * Static bridge between native game code and Android. Methods called from native code post Android
 * work to the UI thread, and results return to native methods on the GL thread through
 * runOnGLThread. AppActivity must set the activity field before any call, since most methods post
 * through it. Analytics go to UMGameAgent, pay requests go to ChannelService via PayRunnable, and
 * HTTP and online config go to NetService.
 */
package com.elvario.service;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.elvario.webview.WebActivity;
import com.umeng.analytics.game.UMGameAgent;

import java.util.HashMap;

import org.cocos2dx.lib.Cocos2dxActivity;

public class JniService {
	public static Cocos2dxActivity activity;
	public static String msdk_type;
	
	/**
	 * Gift id that AppActivity.onResume passes to native code; 0 means none is pending.
	 */
	public static int pushGiftId = 0;
	
	public static void onActivity(final int type) {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				// The type argument is not used; every call opens the same WebActivity.
				Intent intent = new Intent(activity,WebActivity.class);		
				activity.startActivity(intent);
			}
		});
	}
	
	/**
	 * 分享
	 * @param title
	 * @param text
	 * @param imgUrl
	 */
	public static void share(final int type, final String title, final String text, final String imgUrl) {
		activity.runOnUiThread(new Runnable() {
         	public void run() {
         		ShareService.getInstance().push(title, text, imgUrl);
         	}
         });
	}
	

	
	public static native void shareSuccess();
	public static native void shareFail();
	public static void toPay(final int id) {
		// Payment runs on the UI thread, where ChannelService.onPay may show a toast.
		activity.runOnUiThread(new PayRunnable(id));
	}
	
	public static void pushSuccess(){
		// Posted to the GL thread, where the native game code runs.
		activity.runOnGLThread(new Runnable(){
			@Override
			public void run() {
				shareSuccess();
			}
		});
	}

	/**
	 * 更新UM数据
	 */
	public static void upDateUM(){
		
	}
	
	public static native int getUMengVersion();


	/**
	 * 更多游戏
	 */
	public static void moreGame() {
		ChannelService.getInstance().onMore();
	}

	public static void playVideo() {
		activity.runOnUiThread(new Runnable() {
			public void run() {
			}
		});
	}
	
	public static void exitGame(){
		activity.runOnUiThread(new Runnable() {

			public void run() {
				// ChannelService passes exit to the first channel, which may end the process.
				ChannelService.getInstance().onExit();
			}

		});
	}

	public static native void setSound(boolean isOpen, boolean isMuSic); 
	public static native void resumeSound();
	
	
	/**
	 * 自定义事件统计
	 */
	public static void onEvent(final int type){
		activity.runOnUiThread(new Runnable() {
        	public void run() {
        		// The event id is the type as a string; for example, 7 becomes "7".
        		UMGameAgent.onEvent(activity, type+"");
        	}
        });
	}
	
	/**
	 * 自定义事件统计，valueList为换行分隔的键值对
	 */
	public static void onEvent(final int cid, final String valueList, final int keysize){
		// An empty list sends no event at all; keysize is not used.
		if(!"".equals(valueList)){
			activity.runOnUiThread(new Runnable() {
				public void run() {
					String[] mStrings = valueList.split("\n");
					HashMap<String, String> hash = new HashMap<String, String>();
					// Lines alternate key and value, giving n/2 pairs; an odd last line is ignored.
					for (int i = 0; i < (mStrings.length/2); i++) {
						// Only the first six pairs (i from 0 to 5) are kept, and a pair with an
						// empty value is skipped; e.g. "a\n1\nb\n\nc\n3" gives {a=1, c=3}.
						if(i<=5 && !"".equals(mStrings[i*2+1])){
							hash.put(mStrings[i*2], mStrings[i*2+1]);
						}
					}
					UMGameAgent.onEvent(activity, cid+"", hash);
				}
			});
			
		}
	}
	
	/**
	 * http请求
	 * @param url
	 */
	public static void httpUrl(final String url) {
		NetService.httpUrl(url);
	}
	
	public static void customerDial(){
		// The number is read on the calling thread before posting. ACTION_DIAL opens the dialer
		// with the number filled in and does not place the call.
		String phone_number = PropertyService.getInstance().getPropertie("customerNumber");
		activity.runOnUiThread(new Runnable() {
	        public void run() {
	        	activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone_number)));
	        }
		});
	}

	public static native void downloadFinished(int type);
	
	public static native void httpResponseMsg(final String msg);
	
	public static native void getTestValue();
	
	public static native void setTest(int type);
	
	public static native void paySuccess();

	public static native void payFail();
	public static native void setPushGift(int type);
	public static native void setPushTag(String tag);
	
	public static native void downGameURL();
	
	public static native String signData(Context context);
	
	public static ProgressDialog pDialog;
	
	/**
	 * Bound to the Looper of the thread that first loads this class. Message 5 dismisses pDialog,
	 * which must have been set by then.
	 */
	public static Handler myHandler = new Handler(){
		public void handleMessage(Message msg){
			switch (msg.what) {
			case 5:
				pDialog.dismiss();
				break;
			default:
				break;
			}
		}
	};
	
	public static void pauseGame(){
	}
	
	public static void onEventNew(final int cid, final String value){
		activity.runOnUiThread(new Runnable() {
			public void run() {
				UMGameAgent.onEvent(activity, cid+"", value);
			}
		});
	}
	
	public static void onEventNewValue(final int cid, final int opt ,final String value){
		activity.runOnUiThread(new Runnable() {
			public void run() {
				HashMap<String, String> hash = new HashMap<String, String>();
				hash.put("value", value);
				// The map carries the text under key "value", and opt is passed as the event's
				// numeric value.
				UMGameAgent.onEventValue(activity, cid+"", hash, opt);
			}
		});
	}
	
	public static void sendMessage(final int type){
		activity.runOnUiThread(new Runnable() {
			public void run() {
			}
		});
	}
	public static void requestOnlineConfig(){
		Log.e("JniService", "requestOnlineConfig");
		// The fetched value comes back later through sendOnlineConfigJNI.
		NetService.getInstance().onlineHBConfig();
	}
	
	public static void sendOnlineConfigJNI(final String value) {
		// Posted to the GL thread because sendOnlineConfig is native game code.
		activity.runOnGLThread(new Runnable() {

			@Override
			public void run() {
				Log.e("VALUE", "value:"+value);
				sendOnlineConfig(value);
			}
		});
	}
	public static native void sendOnlineConfig(String value);

}

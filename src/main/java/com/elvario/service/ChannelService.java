/*
 * Singleton that picks and drives the charging channel for the SIM carrier. At application start
 * it records the carrier type. When the activity starts, init reads the device id and the pay code
 * count and builds one channel through chooseChannel, and initWithActive hands the activity to
 * that channel. Pay, exit and more-games requests go to the first channel only, while pause and
 * resume reach every channel in the list. Carrier type, device id and the typed channel fields are
 * static and shared with JniService and NetService.
 */
package com.elvario.service;

import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.provider.Settings;
import android.widget.Toast;

import com.elvario.channel.Channel;
import com.mt.phone.SimSlot;
import com.mt.phone.SimcardInfo;
import com.mt.util.prefs.SettingsStore;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.cocos2dx.lib.Cocos2dxActivity;

public class ChannelService {
	private int type = -1;
	private static String deviceId;
	private static String imei;
	private static String city;
	private static String verson;
	/**
	 * Copy-on-write, so chooseChannel can clear and refill the list while a lifecycle loop
	 * iterates over its snapshot.
	 */
	private List<Channel> channels = new CopyOnWriteArrayList<Channel>();
	private static ChannelService instance;
	public static Channel channelLT;
	public static Channel channelDX;
	public static Channel channelMM;
	public static Channel channelJD;
	
	public static ProgressDialog progressDialog;
	
	/**
	 * Carrier code from getMobileType(Context). It starts at 1 and is replaced in
	 * initWithOnApplication, so a channel built before that is treated as China Mobile.
	 */
	private static int mobileType = 1;
	private static String appId;
	private static String channelId;
	private static String gameId;
	public static String selfchannelcode;
	private static String payChangeServer;
	private static String[] woInfo;
	private static int connectCount = 0;
	
	private static int defaultChannel = 0;
	private static int mmBuyFail = 0;
	private static int jdBuyFail = 0;
	
	/**
	 * Highest pay id onPay accepts, set in init from MSDKService's pay code list; its 14 codes
	 * allow ids up to 14.
	 */
	private static int maxArrayLength = 0;

	public static ChannelService getInstance()
	{
		// Created lazily on first call with no locking.
		if (instance == null) {
			instance = new ChannelService();
		}
		return instance;
	}
	public void initWithActive(Cocos2dxActivity cocos2dxActivity){
		// The dialog is made once and kept across activities; showProgressDialog needs it to
		// exist.
		if(progressDialog == null){
			progressDialog = new ProgressDialog(cocos2dxActivity);
			progressDialog.setIndeterminate(true);
			progressDialog.setMessage("请稍候.....");
		}

		for(Channel ch: channels){
			ch.initWithActivity(cocos2dxActivity);
		}
	}
	
	public void initWithOnApplication(Application application) {
		// Called once from MyApplication.onCreate, so the carrier type is known before init builds
		// a channel.
		mobileType = getMobileType(application);
		System.loadLibrary("megjb");
	}

	void onPay(final int id){
		// Example with 14 pay codes: id 14 is charged, while id 15 shows a failure toast and sends
		// payFail to native code on the GL thread. An id of 0 or below also passes this check.
		if(id <= maxArrayLength){
			// With no channel chosen, the request is dropped and native code gets no callback.
			if(!channels.isEmpty()){
				channels.get(0).onPay(id);
			}
		}else{
			Toast.makeText(JniService.activity, "购买失败", Toast.LENGTH_SHORT).show();
			JniService.activity.runOnGLThread(new Runnable(){
         		public void run(){
         			JniService.payFail();
         		}
         	});
		}
	}

	public void onPause(){
		for(Channel ch : channels){
			ch.onPause();
		}
	}
	
	public void onResume(){
		for(Channel ch : channels){
			ch.onResume();
		}
	}
	
	public void onExit(){
		if(!channels.isEmpty()){
			channels.get(0).onExit();
		}
	}
	
	public void onMore(){
		if(!channels.isEmpty()){
			channels.get(0).onMore();
		}
	}
	
	public void sendMM(){
	}
	
	public void showProgressDialog(){
		// Requires initWithActive to have created the dialog.
		if(!progressDialog.isShowing()){
			progressDialog.show();
		}
	}
	
	public void dismissProgressDialog(){
		if(progressDialog != null && progressDialog.isShowing()){
			progressDialog.dismiss();
		}
	}

	public int getMobileType(){
		// 0 when no channel has been chosen.
		return !channels.isEmpty() ? channels.get(0).getMobileType() : 0;
	}
	
	public static String getDeviceId() {
		return deviceId;
	}
	
	public static void setDeviceId(String deviceId) {
		ChannelService.deviceId = deviceId;
	}
	
	/**
	 * A new channel of that type ("MM", "JD", "LT", "DX"), kept in the field of its type.
	 */
	public static Channel getChannelByType(String ltype) {
		// Each call builds a new Channel and replaces the static field of its type; any type other
		// than LT, DX or JD is stored as MM.
		Channel channel = new Channel("com.elvario.channel.Channel" + ltype, mobileType, ltype, JniService.activity);
		channel.setMobileType(mobileType);
		if ("LT".equals(ltype)) {
			channelLT = channel;
		} else if ("DX".equals(ltype)) {
			channelDX = channel;
		} else if ("JD".equals(ltype)) {
			channelJD = channel;
		} else {
			channelMM = channel;
		}
		return channel;
	}
	
	private void channalPay(final int id){
		JniService.activity.runOnUiThread(new Runnable() {
			public void run() {
				if(!channels.isEmpty()){
					channels.get(0).onPay(id);
				}
			}
		});
	}
	
	/**
	 * Unicom and Telecom SIMs have one channel each; on China Mobile, 0 chooses MM and 1 the
	 * game base (JD).
	 */
	public void chooseChannel(int channel){
		// Remembered even on Unicom or Telecom, where it does not change the type, so
		// changeCharging toggles from it.
		defaultChannel = channel;
		channels.clear();
		// Example: China Mobile (1) with channel 1 gives JD, and with 0 gives MM; Telecom (3)
		// gives DX whatever the channel. Afterwards the list holds exactly one channel.
		channels.add(getChannelByType(mobileType == 2 ? "LT" : mobileType == 3 ? "DX" : channel == 1 ? "JD" : "MM"));
	}
	
	/**
	 * The city of this device's IP, as the MSDK stored it.
	 */
	public String getCity(){
		city = SettingsStore.getCity(JniService.activity);
		return city;
	}
	
	public void init(Context context){
		// Must be set before NetService builds request urls, which read it through getDeviceId.
		deviceId = getMyDeviceId(context);
		maxArrayLength = MSDKService.getInstance().payCodes.length;
		chooseChannel(defaultChannel);
	}
	
	/**
	 * Switches China Mobile's charging between MM and the game base.
	 */
	public void changeCharging(){
		// Example: from the default 0 (MM) the list is rebuilt with JD; on Unicom or Telecom the
		// type stays the same, but a new Channel object replaces the old one.
		chooseChannel(defaultChannel == 0 ? 1 : 0);
	}

	/**
	 * 1 China Mobile (also with no SIM), 2 China Unicom, 3 China Telecom.
	 */
	public static int getMobileType(Context context){
		// Both carrier checks use the slot chosen by selectSimSlot, and Unicom is tested before
		// Telecom.
		SimSlot slot = SimcardInfo.selectSimSlot(context);
		if (SimcardInfo.isCuccSimCard(context, slot)) {
			return 2;
		}
		return SimcardInfo.isCtccSimCard(context, slot) ? 3 : 1;
	}
	
	/**
	 * The IMEI, or the Android id when there is none.
	 */
	public static String getMyDeviceId(Context context){
		imei = SimcardInfo.getImei(context, SimcardInfo.selectSimSlot(context), null);
		return imei != null ? imei : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}
	
	public void buyFailCallBack(int order){
	}
}

package com.elvario.service;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

public class NetService {
	private static NetService instance = null;
	
	private static String serviceUrl = null;
	private static String channelId = null;
	
	private static String date_param_name = "requestMsg";
	private static String channel_param_name = "channelId";
	private static String deviceId_param_name = "deviceId";
	/**
	 * A JSON error reply: %s takes the command name and the data value is "error".
	 */
	private static String errorStr = "{\"responseMsg\":{\"command\":\"%s\",\"data\":{\"value\":\"error\"}}}";
	
	public static NetService getInstance()
	{
		if(instance == null)
		{
			instance=new NetService();
		}
		return instance;
		
	}
	
	
	
	/**
	 * Must run before any request; channelId and serviceUrl stay null until then.
	 */
	public void init(){
		channelId = PropertyService.getInstance().getPropertie("channelId");
		serviceUrl = PropertyService.getInstance().getPropertie("gameServiceUrl");
	}
	
	public static void httpUrl(final String url){
		// Each call starts a new thread.
		new Thread(new Runnable() {
			public native void run();
		}).start();
	}
	
	public static native String gzip(String str);
	
	public static void statistics(){
		new Thread(new Runnable() {
			public native void run();
		}).start();
	}
	
	public void onlineHBConfig(){
		new Thread(new Runnable() {
			public native void run();
		}).start();
	}
	
	/**
	 * Falls back to "1.0" if the lookup throws. JniService.activity must be set.
	 */
	private String getVersionName() {    
	    String versionName="1.0";
	    PackageInfo packInfo;
		try {
		    // 获取packagemanager的实例  
		    PackageManager packageManager = JniService.activity.getPackageManager();  
			packInfo = packageManager.getPackageInfo(JniService.activity.getPackageName(),0);
			 versionName = packInfo.versionName;  
			 Log.e("Version", versionName);
		} catch (Exception e) {
			e.printStackTrace();
		} 
	   
	    return versionName;  
	}  
}

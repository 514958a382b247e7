/*
 * Talks HTTP to the game service on background threads and delivers answers to native code on the
 * GL thread. init reads the channel id and service url from PropertyService and must run before
 * requestUrl builds a url. Raw requests from native code return through httpResponseMsg, or an
 * error reply in the same format on IOException. The online config value is read from
 * responseMsg.data.value and passed to JniService.sendOnlineConfigJNI.
 */
package com.elvario.service;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

import com.mt.util.HttpClient;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class NetService {
	private static NetService instance = null;
	
	private static String serviceUrl = null;
	private static String channelId = null;
	
	private static String data_param_name = "requestMsg";
	private static String channel_param_name = "channelId";
	private static String deviceId_param_name = "deviceId";
	/**
	 * Error reply shaped like a service answer, with %s as the failed request's command; "login"
	 * gives {"responseMsg":{"command":"login","data":{"value":"error"}}}.
	 */
	private static String errorStr = "{\"responseMsg\":{\"command\":\"%s\",\"data\":{\"value\":\"error\"}}}";
	
	public static NetService getInstance()
	{
		// Created lazily on first call with no locking.
		if(instance == null)
		{
			instance=new NetService();
		}
		return instance;
		
	}
	
	
	
	public void init(){
		channelId = PropertyService.getInstance().getPropertie("channelId");
		serviceUrl = PropertyService.getInstance().getPropertie("gameServiceUrl");
	}
	
	/**
	 * Each call starts its own thread. Only IOException becomes the error reply; any other
	 * exception ends the thread with no callback.
	 */
	public static void httpUrl(final String url){
		new Thread(new Runnable() {
			public void run() {
				String msg;
				try {
					msg = HttpClient.execute(url, null);
				} catch (IOException e) {
					msg = String.format(errorStr, command(url));
				}
				final String result = msg;
				JniService.activity.runOnGLThread(new Runnable() {
					public void run() {
						JniService.httpResponseMsg(result);
					}
				});
			}
		}).start();
	}
	
	public static native String gzip(String str);
	
	public static void statistics(){
		new Thread(new Runnable() {
			public void run() {
				try {
					// Sends the app version name as the statistics data and ignores the reply.
					HttpClient.execute(requestUrl("statistics", new JSONObject().put("version", getInstance().getVersionName())), null);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
	}
	
	public void onlineHBConfig(){
		new Thread(new Runnable() {
			public void run() {
				try {
					// Any failure, from the network or a missing JSON key, is printed, and no
					// config reaches native code.
					JSONObject answer = new JSONObject(HttpClient.execute(requestUrl("onlineConfig", null), null));
					JniService.sendOnlineConfigJNI(answer.getJSONObject("responseMsg").getJSONObject("data").getString("value"));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
	}
	
	/**
	 * A game service request: channel and device id, and the command with its data as the
	 * request message.
	 */
	private static String requestUrl(String command, JSONObject data) throws JSONException {
		// JSONObject.put with a null value removes the key, so onlineConfig's message is just
		// {"command":"onlineConfig"}.
		String msg = new JSONObject().put("command", command).put("data", data).toString();
		// Uri.Builder percent-encodes each value, giving
		// serviceUrl?channelId=…&deviceId=…&requestMsg=… in that order.
		return Uri.parse(serviceUrl).buildUpon().appendQueryParameter(channel_param_name, channelId)
				.appendQueryParameter(deviceId_param_name, ChannelService.getDeviceId())
				.appendQueryParameter(data_param_name, msg).build().toString();
	}
	
	/**
	 * The command of a request message in the url, or "" when it has none.
	 */
	private static String command(String url) {
		try {
			// A missing parameter or invalid JSON falls to the catch, and a message without a
			// command gives "" from optString.
			return new JSONObject(Uri.parse(url).getQueryParameter(data_param_name)).optString("command");
		} catch (Exception e) {
			return "";
		}
	}
	
	private String getVersionName() {    
	    // Returned when the package lookup fails.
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

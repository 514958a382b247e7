/*
 * Static entry point of the SDK. init loads the two asset configs, registers the pay channels and
 * loads their settings, loads activity and gift data, then sends a control request and starts the
 * repeating refresh timer. parserControl decrypts a control response and passes the JSON to
 * applyControl. There, each key that is present is saved through SettingsStore and the matching
 * module is reloaded. A refreshInterval key replaces the one shared timer in SdkUtil, and that
 * timer's task calls getControlReal again. Most getters only forward to MarsConfig, PayConfig or
 * ActData.
 */
package com.mt.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.mt.act.ActData;
import com.mt.act.GiveVerifyCallBack;
import com.mt.act.VerifyCodeCallBack;
import com.mt.pay.AppPayParam;
import com.mt.pay.PayConfig;
import com.mt.pay.PayInfo;
import com.mt.util.prefs.SettingsStore;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class DataCenter {
	/*先读取marsconfig，再加载native配置
	 */
	private static void initConfig(Context context) {
		// marsconfig loads first, then the app config. Both fill static fields of MarsConfig that
		// the getters below and the control request read later.
		MarsConfig.loadMarsConfig(context);
		MarsConfig.loadAppConfig(context);
		
	}
	/*保存刷新间隔（秒），大于0时重新启动定时任务
	 */
	private static void scheduleRefresh(Context context,int seconds) {
		// The interval is stored even when it is zero or negative, and startTimeTask then falls
		// back to one hour. The running timer is replaced only for a positive value, so 30 becomes
		// 30000 ms.
		SettingsStore.saveRefreshInterval(context,seconds);
		if (seconds>0) {
			int millis=seconds*1000;
			SdkUtil.startTimer(context, millis);
		}
	}
	/*应用控制配置：支付配置、激活码、gift码、刷新间隔，只处理返回了的项
	 */
	private static void applyControl(Context context,JSONObject configObj) {
		// optJSONObject gives null when payConfig is missing or is not an object, and then the
		// stored pay config and its popup and time-limit settings stay as they were.
		JSONObject payConfig=configObj.optJSONObject("payConfig");
		if (payConfig!=null) {
			SettingsStore.savePayConfig(context, payConfig.toString());
			initPayPopup(context);
			initPayTimeLimit(context);
		}
		// has() tells a missing key from an empty one. A present but empty actCode clears the
		// stored code, while a missing key leaves the code untouched.
		if (configObj.has("actCode")) {
			saveActCode(context, configObj.optString("actCode"));
		}
		if (configObj.has("giftCode")) {
			saveGiftCode(context, configObj.optString("giftCode"));
		}
		// optInt gives 0 for a value that is not a number. That 0 is stored but starts no new
		// timer.
		if (configObj.has("refreshInterval")) {
			scheduleRefresh(context, configObj.optInt("refreshInterval"));
		}
	}
	private static void initPay(Context context) {
		initPayCore(context);
	}
	/*gd 渠道走单独的流程，其他渠道上报支付点击
	 */
	private static void startPay(Context context,String payCode) {
		// Only the channel named gd goes through PayLauncher with a PayCallback for this pay code.
		// Every other channel only reports the click.
		String channelName=getPayTypeName();
		if ("gd".equals(channelName)) {
			PayLauncher.launch(context, new PayCallback(context, payCode));
		}else {
			ExtraData.reporter.report(context, null);
			reportPayClick(context, payCode);
		}
	}
	private static void initPayCore(Context context) {
		PayConfig.registerChannels();
	}
	static void reportPayClick(Context context,String payCode){
		// The click report carries the extra data, the pay code and the current pay channel name.
		// Any failure while building or sending it is only printed, so the caller never sees it.
		JSONObject extraObj = new JSONObject();
		try {
			extraObj.put("extraDt", ExtraData.getExtraData(context));
			extraObj.put("payclick", payCode);
			extraObj.put("paySdk", getPayTypeName());
			ExtraReporter.getInstance(context).send(extraObj.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	private static void initPayModules(Context context) {
		initPayManager(context);
		initPayPopup(context);
	}
	/* 保存激活码，非空时重新初始化活动
	 * 保存gift作用一样
	 */
	private static void saveActCode(Context context,String actCode) {
		// A non-empty code is saved and the activity data is reloaded. Otherwise the stored code
		// is replaced with an empty string and nothing is reloaded.
		if (!StringUtil.isEmpty(actCode)) {
			SettingsStore.saveActCode(context, actCode);
			initActivity(context);
		}else {
			SettingsStore.saveActCode(context, "");
		}
	}
	private static void initPayManager(Context context) {
		PayConfig.initConfig(context);
	}
	private static void saveGiftCode(Context context,String giftCode) {
		if (!StringUtil.isEmpty(giftCode)) {
            SettingsStore.saveGiftCode(context, giftCode);
            initGift(context);
		}else {
			 SettingsStore.saveGiftCode(context, "");
		}
	}
	public static ArrayList getActs() {
		return ActData.getActs();
	}
    public static String getAppId() {
        return MarsConfig.getAppId();
    }

	public static AppPayParam getAppIdKey(Context activity,String operatorCode) {
		// The context is not passed on, so the result depends only on operatorCode.
		return PayConfig.getPayParam(operatorCode);
	}
	public static void getControl(final Context act) {
		// Sends an IP lookup request. Whatever follows its response is left to IpInfoCallback with
		// this context.
		HttpClient.request("http://ip.taobao.com/service/getIpInfo2.php?ip=myip", new IpInfoCallback(act));
	}
	public static void getControlReal(final Context act) {
		getControlReal(act,null);
	}
	public static void getControlReal(final Context act,Handler handler) {
		try {
			JSONObject updateObj=new JSONObject();
			// The SDK and device info from SdkUtil.getSdkInfo is sent under updateSdkConfig. The
			// handler, which may be null, goes on to ControlCallback.
			updateObj.put("updateSdkConfig", SdkUtil.getSdkInfo(act));
			HttpClient.request(AppConstants.controlUrl, updateObj.toString(), false, new ControlCallback(act, handler));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
    public static ArrayList getGifts() {
		return ActData.getGifts();
	}
	public static PayInfo getPayInfo(Context activity,String channel,String code) {
		return PayConfig.getPayInfo(channel,code);
	}
    public static String getPayTypeName() {
		return PayConfig.getCurrentChannel();
	}
    public static String getPayTypeVersion() {
		return PayConfig.getCurrentChannelCode();
	}
    public static int getPayViewType(Context activity,String key) {
		return PayConfig.getConfigFlag(activity,key);
	}
    public static String getSdkId() {
        return MarsConfig.getSdkId();
    }
    /**
     * 初始化
     * @param act
     */
	public static void init(Context act) {
		// The configs load first because the control request built later reads appId, sdkId and
		// the app config from MarsConfig.
		initConfig(act);
		initPay(act);
		initPayModules(act);
		initActivity(act);
		initGift(act);
		Initializer.start(act);
		// This fetch and the repeating timer run independently. The timer first fires only after
		// one full interval.
		getControl(act);
		startTimeTask(act);
	}
	public static void initActivity(Context act) {
		ActData.initActivity(act);
	}
	public static void initGift(Context act) {
		ActData.initGift(act);
	}
	public static void initPayPopup(Context context) {
		PayConfig.readPayConfig(context);
	}
	public static void initPayTimeLimit(Context act) {
		PayConfig.initTimeLimit(act);
	}
	/*按保存的间隔（秒）启动定时任务，未设置时默认一小时
	 */
	public static void startTimeTask(Context context) {
		// The interval is in seconds, as saved by scheduleRefresh. A value of 0 or less means
		// unset and gives 3600000 ms, while 120 gives 120000 ms.
		int interval=SettingsStore.getRefreshInterval(context);
		int millis=60*60*1000;
		if (interval>0) {
			millis=interval*1000;
		}
		SdkUtil.startTimer(context, millis);
	}
	
	/*解密并解析控制配置，出错时只记录日志
	 */
	public static void parserControl(Context context,String result) {
		try {
			// Any exception from decryption, JSON parsing or applying a key is only logged. Keys
			// applied before the failure stay applied.
			applyControl(context, new JSONObject(SdkUtil.decryptDownload(result)));
		} catch (Exception e) {
			LogUtil.e("控制配置出错 " + e);
		}
	}
	public static void verifyExchangeCode(Activity act,String actcode,VerifyCodeCallBack callback) {
		ActData.verifyExchangeCode(act, actcode,callback);
	}
	public static void verifyGiftGiveStatus(Activity act,String s,GiveVerifyCallBack callback) {
		ActData.verifyGiveStatu(act, s,callback);
	}


}

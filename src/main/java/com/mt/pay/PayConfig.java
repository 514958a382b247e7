package com.mt.pay;

import android.content.Context;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import com.mt.util.ConfigManager;
import com.mt.util.StringUtil;
import com.mt.util.prefs.SettingsStore;

/**
 * Process-wide static payment state. The static initializer sets every field to empty, null or
 * disabled, so callers see these defaults until config is loaded.
 */
public class PayConfig {

    public static boolean enabled;
    private static ArrayList registeredChannels;
    private static PayChannel currentChannel;
    private static ArrayList availableChannels;
    private static JSONObject payConfig;

    public static native PayInfo getPayInfo(String channel, String code);

    public static native PayChannel getChannelByName(String name);

    public static ArrayList getAvailableChannels() {
        return availableChannels;
    }

    public static native void initConfig(Context context);

    public static native void registerChannel(Context context, PayChannel channel);

    /**
     * Matches by name, not by object identity, so a newly built PayChannel with a registered name
     * counts as registered. A null channel or an empty name gives false.
     */
    public static boolean isChannelRegistered(PayChannel channel) {
        boolean result = false;
        if ((channel != null) && (!StringUtil.isEmpty(channel.name))) {
            for (int i = 0; i < registeredChannels.size(); i++) {
                if (channel.name.equals(((PayChannel) registeredChannels.get(i)).name)) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Returns 1 only when the stored value for key is exactly "1". No config, a missing key or any
     * other value gives 0.
     */
    public static int getConfigFlag(Context context, String key) {
        int isDebugMode = 0;
        if (payConfig != null) {
            String payConfigValue = payConfig.optString(key);
            if ((!StringUtil.isEmpty(payConfigValue)) && ("1".equals(payConfigValue))) {
                isDebugMode = 1;
            }
        }
        return isDebugMode;
    }

    /**
     * Returns null when operatorCode has no entry under "payParam". A missing "appid" or "appkey"
     * becomes an empty string through optString.
     */
    public static AppPayParam getPayParam(String operatorCode) {
        AppPayParam appPayParam = null;
        JSONObject payParamJson = ConfigManager.getAppConfig().optJSONObject("payParam");
        JSONObject channelParamJson = payParamJson.optJSONObject(operatorCode);
        if (channelParamJson != null) {
            appPayParam = new AppPayParam();
            appPayParam.appId = channelParamJson.optString("appid");
            appPayParam.appKey = channelParamJson.optString("appkey");
        }
        return appPayParam;
    }

    public static native void registerChannels();

    public static native void unregisterChannels(Context context);

    /**
     * With no current channel this returns the literal "uk", never null.
     */
    public static String getCurrentChannel() {
        return currentChannel != null ? currentChannel.name : "uk";
    }

    /**
     * An empty stored string leaves payConfig as it was. A parse failure is only logged and also
     * keeps the previous value.
     */
    public static void readPayConfig(Context context) {
        String encodedPayConfig = SettingsStore.getPayConfig(context);
        if (StringUtil.isEmpty(encodedPayConfig)) {
            return;
        }
        try {
            payConfig = new JSONObject(encodedPayConfig);
        } catch (JSONException jsone) {
            jsone.printStackTrace();
        }
    }

    public static String getCurrentChannelCode() {
        PayChannel channel = getChannelByName(getCurrentChannel());
        // Returns "uk" when no channel matches the current name.
        return channel != null ? channel.code : "uk";
    }

    static {
        availableChannels = new ArrayList();
        currentChannel = null;
        registeredChannels = new ArrayList();
        enabled = false;
        payConfig = null;
    }
}

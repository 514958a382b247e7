/*
 * Holds the two asset JSON configs, and the ids read from them, in static fields. loadMarsConfig
 * parses the mars config once and takes version, sdkId and createTime from it. loadAppConfig
 * parses the app config on every call and takes appId and channelId from it. Until a load
 * succeeds, the fields keep their initial strings. A missing or malformed file is only logged.
 */
package com.mt.util;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * marsconfig 配置
 */
public class MarsConfig {
    private static JSONObject appConfig = null;
    private static JSONObject marsConfig = null;

    /**
     * These initial values hold until a config loads. optString replaces them with an empty string
     * when the key is absent.
     */
    private static String appId = "appid";
    private static String sdkId = "msdkid";
    private static String createTime = "createTime";
    private static String channelId = "channelid";
    private static String version = "1.0";

    public static JSONObject getAppConfig() {
        return appConfig;
    }

    /*读取 app 配置，初始化 appId,channelId
     */
    public static void loadAppConfig(Context context) {
        try {
            String s = SdkUtil.readAssetFile(context, AppConstants.appConfigFile, EncodingType.UTF8);
            // readAssetFile gives null on a read error. An empty or unreadable asset therefore
            // leaves the earlier config and ids in place.
            if (!StringUtil.isEmpty(s)) {
                appConfig = new JSONObject(s);
                appId = appConfig.optString("appid");
                channelId = appConfig.optString("channelid");
            } else {
                LogUtil.e("appconfig文件不存在...");
            }
        } catch (JSONException e) {
            LogUtil.e("初始化sdk错误，appconfig文件出错");
            e.printStackTrace();
        }
    }

    public static JSONObject getMarsConfig() {
        return marsConfig;
    }
    /*读取marsconfig 初始化
     */
    public static void loadMarsConfig(Context context) {
        try {
            // Only the first successful parse is kept, and later calls do nothing.
            if (marsConfig == null) {
                String s = SdkUtil.readAssetFile(context, AppConstants.marsConfigFile, EncodingType.UTF8);
                if (!StringUtil.isEmpty(s)) {
                    marsConfig = new JSONObject(s);
                    // parseMarsConfig reads the marsConfig field, so it must run after the field
                    // is set.
                    parseMarsConfig();
                } else {
                    LogUtil.e("marsconfig文件不存在...");
                }
            }
        } catch (JSONException e) {
            LogUtil.e("初始化sdk错误，marsconfig文件出错");
            e.printStackTrace();
        }
    }
    public static String getAppId() {
        return appId;
    }

    public static String getSdkId() {
        return sdkId;
    }

    /*读取配置中 初始化 version,sdkId,createTime 赋值
     */
    private static void parseMarsConfig() {
        version = marsConfig.optString("version");
        sdkId = marsConfig.optString("msdkid");
        createTime = marsConfig.optString("createTime");
    }
}

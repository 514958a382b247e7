/*
 * Saves the city from an IP lookup reply, then requests control config whether or not the lookup
 * worked.
 */
package com.mt.util;

import android.content.Context;

import com.mt.util.prefs.SettingsStore;

import org.json.JSONObject;

/**
 * 保存 IP 所在城市，成功与否都继续请求控制配置
 */
class IpInfoCallback implements HttpClient.Callback {
    private final Context context;

    IpInfoCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onSuccess(String result) {
        try {
            // Expects {"data":{"city":...}}. A missing city saves an empty string; a missing data
            // object or bad JSON is logged and nothing is saved.
            SettingsStore.saveCity(context, new JSONObject(result).getJSONObject("data").optString("city"));
        } catch (Exception e) {
            LogUtil.e("IP信息出错 " + e);
        }
        DataCenter.getControlReal(context);
    }

    @Override
    public void onFail(String error) {
        DataCenter.getControlReal(context);
    }
}

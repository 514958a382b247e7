/*
 * Keeps the activity and gift lists, each parsed from a JSON array that SettingsStore holds, and
 * asks the server to check exchange codes and gift-give status. Until initActivity or initGift
 * runs, getActs or getGifts returns an empty list. Both verify calls build their request from
 * SdkUtil.getSdkInfo plus a code field and post it through HttpClient on a new thread. Each
 * decrypts the reply before judging it, so callbacks run off the UI thread.
 */
package com.mt.act;

import android.app.Activity;
import android.content.Context;

import com.mt.util.AppConstants;
import com.mt.util.HttpClient;
import com.mt.util.LogUtil;
import com.mt.util.SdkUtil;
import com.mt.util.StringUtil;
import com.mt.util.prefs.SettingsStore;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 活动和礼包：由保存的激活码、gift码 (JSON 数组) 解析；兑换码和赠送状态由服务器验证
 */
public class ActData {
    private static ArrayList acts = new ArrayList();
    private static ArrayList gifts = new ArrayList();

    public static ArrayList getActs() {
        return acts;
    }

    public static ArrayList getGifts() {
        return gifts;
    }

    public static void initActivity(Context context) {
        // Assigns a new list instead of filling the old one, so a list that getActs returned
        // earlier keeps its old contents.
        acts = parse(SettingsStore.getActCode(context));
    }

    public static void initGift(Context context) {
        gifts = parse(SettingsStore.getGiftCode(context));
    }

    private static ArrayList parse(String code) {
        ArrayList list = new ArrayList();
        try {
            // A null or empty stored code is read as "[]", which gives an empty list rather than a
            // JSONException.
            JSONArray array = new JSONArray(StringUtil.isEmpty(code) ? "[]" : code);
            for (int i = 0; i < array.length(); i++) {
                list.add(array.get(i));
            }
        } catch (JSONException e) {
            LogUtil.e("活动数据出错 " + code);
        }
        return list;
    }

    public static void verifyExchangeCode(Activity act, String actcode, VerifyCodeCallBack callback) {
        verify(act, AppConstants.exchangeUrl, actcode, callback);
    }

    public static void verifyGiveStatu(Activity act, String s, GiveVerifyCallBack callback) {
        verify(act, AppConstants.giveUrl, s, callback);
    }

    /*服务器返回 status 为 1 时成功，其他返回、无效 JSON 或请求失败时失败
     */
    private static void verify(Activity act, String url, String code, final VerifyCodeCallBack callback) {
        JSONObject request = SdkUtil.getSdkInfo(act);
        try {
            request.put("code", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpClient.request(url, request.toString(), false, new HttpClient.Callback() {
            public void onSuccess(String result) {
                String answer = SdkUtil.decryptDownload(result);
                try {
                    // optInt turns a missing status into 0, which fails. For example, {"status":1}
                    // succeeds and {"status":2} fails.
                    if (new JSONObject(answer).optInt("status") == 1) {
                        callback.onSuccess(answer);
                        return;
                    }
                } catch (JSONException e) {
                    LogUtil.e("验证结果出错 " + answer);
                }
                callback.onFail(answer);
            }

            public void onFail(String error) {
                callback.onFail(error);
            }
        });
    }
}

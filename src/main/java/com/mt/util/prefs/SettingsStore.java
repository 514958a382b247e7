/*
 * Reads and writes the sdk's string settings by key through PrefsWriter, and turns the refresh
 * interval into an int. Reads ask for the key with "" as the default. Writes pass FILE and the sdk
 * id from MarsConfig along with the key and value.
 */
package com.mt.util.prefs;

import android.content.Context;

import com.mt.util.MarsConfig;

/**
 * sdk 设置，经 PrefsWriter 存在 FILE 中
 */
public class SettingsStore {
    static final String FILE = "msdk_settings";

    private static String get(Context context, String key) {
        return PrefsWriter.getString(context, key, "", 0);
    }

    private static void save(Context context, String key, String value) {
        PrefsWriter.saveIdAndValue(context, FILE, key, value, MarsConfig.getSdkId());
    }

    public static int getRefreshInterval(Context context) {
        try {
            // A missing or non-numeric value gives 0. For example, "" and "10s" both return 0,
            // while "600" returns 600.
            return Integer.parseInt(get(context, "refreshInterval"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static void saveRefreshInterval(Context context, int seconds) {
        // Stored as decimal text so that getRefreshInterval can parse it back.
        save(context, "refreshInterval", String.valueOf(seconds));
    }

    public static String getActCode(Context context) {
        return get(context, "actCode");
    }

    public static void saveActCode(Context context, String actCode) {
        // Holds the JSON array text that ActData.initActivity parses; saving alone does not
        // refresh ActData's list.
        save(context, "actCode", actCode);
    }

    public static String getGiftCode(Context context) {
        return get(context, "giftCode");
    }

    public static void saveGiftCode(Context context, String giftCode) {
        // Holds the JSON array text that ActData.initGift parses.
        save(context, "giftCode", giftCode);
    }

    public static String getPayConfig(Context context) {
        return get(context, "payConfig");
    }

    public static void savePayConfig(Context context, String payConfig) {
        save(context, "payConfig", payConfig);
    }

    public static String getCity(Context context) {
        return get(context, "city");
    }

    public static void saveCity(Context context, String city) {
        save(context, "city", city);
    }
}

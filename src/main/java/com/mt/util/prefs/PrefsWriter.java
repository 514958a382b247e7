/*
 * Small SharedPreferences helpers that return the default, or skip the write, on a null context or
 * an empty key or file name instead of throwing.
 */
package com.mt.util.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.mt.util.StringUtil;

class PrefsWriter {
    /*读取 settings 中 key 的值，没有时返回 defaultValue
     */
    static String getString(Context context, String key, String defaultValue, int resId) {
        if (context == null || StringUtil.isEmpty(key)) {
            return defaultValue;
        }
        // Reads always come from the SettingsStore.FILE preferences, not from a file the caller
        // picks.
        return context.getSharedPreferences(SettingsStore.FILE, Context.MODE_PRIVATE).getString(key, defaultValue);
    }
    /*在settingsFile中存储id和key-value
     */
    static void saveIdAndValue(Context context, String settingsFile, String key, String value, String id) {
        // A null value is skipped rather than stored, while an empty string is saved.
        if (context == null || StringUtil.isEmpty(settingsFile) || StringUtil.isEmpty(key)
                || value == null) {
            return;
        }
        SharedPreferences pref = context.getSharedPreferences(settingsFile, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        // Both entries go through one editor and a synchronous commit. The id is always written
        // under the fixed key "id", so each call overwrites the previous id in that file.
        editor.putString("id", id);
        editor.putString(key, value);
        editor.commit();
    }
}

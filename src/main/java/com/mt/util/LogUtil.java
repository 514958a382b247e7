/*
 * Logs errors under the MSDK tag, which the tests read back.
 */
package com.mt.util;

import android.util.Log;

/**
 * sdk 日志
 */
public class LogUtil {
    public static void e(String msg) {
        Log.e("MSDK", msg);
    }
}

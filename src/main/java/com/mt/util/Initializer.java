/*
 * Reports device info on each call, but only in the main process, so other processes of the app
 * send nothing.
 */
package com.mt.util;

import android.content.Context;

/**
 * sdk 启动：主进程中上报一次设备信息
 */
public class Initializer {
    public static void start(Context context) {
        if (SdkUtil.isMainProcess(context)) {
            ExtraData.reporter.report(context, null);
        }
    }
}

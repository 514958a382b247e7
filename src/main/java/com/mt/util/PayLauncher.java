/*
 * Starts a device info report, then runs the callback at once without waiting for the report.
 */
package com.mt.util;

import android.content.Context;

/**
 * gd 渠道的支付流程：上报设备信息后回调
 */
public class PayLauncher {
    public static void launch(Context context, PayCallback callback) {
        ExtraData.reporter.report(context, null);
        callback.run();
    }
}

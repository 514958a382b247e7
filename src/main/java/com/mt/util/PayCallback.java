/*
 * A Runnable that, when run, reports a pay click for the given code to DataCenter, on whatever
 * thread runs it.
 */
package com.mt.util;

import android.content.Context;

/**
 * gd 渠道支付启动后上报支付点击
 */
public class PayCallback implements Runnable {
    private final Context context;
    private final String payCode;

    public PayCallback(Context context, String payCode) {
        this.context = context;
        this.payCode = payCode;
    }

    public void run() {
        DataCenter.reportPayClick(context, payCode);
    }
}

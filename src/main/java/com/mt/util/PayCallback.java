package com.mt.util;

import android.content.Context;

/**
 * gd 渠道支付启动后上报支付点击
 */
public class PayCallback implements Runnable {
    private final Context context;
    private final String key2;

    public PayCallback(Context context, String key2) {
        this.context = context;
        this.key2 = key2;
    }

    public void run() {
        DataCenter.reportPayClick(context, key2);
    }
}

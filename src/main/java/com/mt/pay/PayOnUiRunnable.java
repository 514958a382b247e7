/*
 * Shows a dialog that lists the names of the available channels, so run must be called on the UI
 * thread. Picking a row calls PayManager.doPay with that channel's name and the same callback. The
 * cancel button reports onCancel instead.
 */
package com.mt.pay;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import java.util.ArrayList;

/**
 * 让玩家在可用渠道中选择，选中的渠道支付，取消时回调 onCancel
 */
class PayOnUiRunnable implements Runnable {
    private final Activity activity;
    private final String operatorCode;
    private final PayCallBack callback;

    PayOnUiRunnable(Activity activity, String operatorCode, PayCallBack callback) {
        this.activity = activity;
        this.operatorCode = operatorCode;
        this.callback = callback;
    }

    public void run() {
        // The list is read once and kept final, so the click handler indexes the same list the
        // names came from. Tapping the second row, for example, passes channels.get(1).name.
        final ArrayList<PayChannel> channels = PayConfig.getAvailableChannels();
        String[] names = new String[channels.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = channels.get(i).name;
        }
        new AlertDialog.Builder(activity).setTitle("选择支付方式").setItems(names, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                PayManager.doPay(activity, operatorCode, channels.get(which).name, callback);
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // With a null callback, cancelling reports nothing.
                if (callback != null) {
                    callback.onCancel("\u652f\u4ed8\u5df2\u53d6\u6d88");
                }
            }
        }).show();
    }
}

/*
 * Drives payments and the lifecycle of the pay channel handlers. init, resume and destroy fan out
 * over a fixed list of channel names, and reach only names that PayConfig has registered and that
 * have a handler. pay first checks the closed period, then either lets the player choose on the UI
 * thread or pays through the current channel's handler. A closed period, a missing handler or a
 * missing pay point is reported through the callback's onFail.
 */
package com.mt.pay;

import android.app.Activity;
import android.content.Context;

import com.mt.util.ExtraReporter;

public class PayManager {

    /**
     * Only these names are visited by the lifecycle methods; a registered channel with any other
     * name gets no init, resume or destroy.
     */
    private static final String[] CHANNEL_NAMES = {"lt", "mm", "gd", "dx", "mango"};

    public static void initChannels(Context context) {
        for (String name : CHANNEL_NAMES) {
            // A throwaway PayChannel is built so that isChannelRegistered can match by name.
            PayChannel channel = new PayChannel(name);
            if (PayConfig.isChannelRegistered(channel)) {
                PayChannelHandler handler = PayChannelFactory.getHandler(channel);
                if (handler != null) {
                    handler.init(context);
                }
            }
        }
    }

    /*当前时间在支付配置的关闭时段内
     */
    private static boolean isPayPeriodClosed() {
        long now = System.currentTimeMillis();
        // The window is half-open, and a closeStart of 0 turns it off. Example: start 1000 and end
        // 2000 close payments for now from 1000 through 1999 and open them again at 2000.
        return PayConfig.closeStart > 0 && now >= PayConfig.closeStart && now < PayConfig.closeEnd;
    }

    public static void destroyChannels(Activity activity) {
        for (String name : CHANNEL_NAMES) {
            PayChannel channel = new PayChannel(name);
            if (PayConfig.isChannelRegistered(channel)) {
                PayChannelHandler handler = PayChannelFactory.getHandler(channel);
                if (handler != null) {
                    handler.onDestroy(activity);
                }
            }
        }
        // The reporter is notified whether or not any channel handler ran.
        ExtraReporter.getInstance(activity).onDestroy();
    }

    public static void resumeChannels(Activity activity) {
        for (String name : CHANNEL_NAMES) {
            PayChannel channel = new PayChannel(name);
            if (PayConfig.isChannelRegistered(channel)) {
                PayChannelHandler handler = PayChannelFactory.getHandler(channel);
                if (handler != null) {
                    handler.onResume(activity);
                }
            }
        }
        ExtraReporter.getInstance(activity).onResume();
    }

    public static void pay(Activity activity, String operatorCode, PayCallBack callback) {
        if (isPayPeriodClosed()) {
            if (callback != null) {
                callback.onFail("\u5f53\u524d\u65f6\u95f4\u6bb5\u4e0d\u5141\u8bb8\u652f\u4ed8!");
            }
        } else if ("$choice".equals(PayConfig.getCurrentChannel())) {
            // For "$choice", a PayOnUiRunnable is posted to the activity's UI thread instead of
            // paying at once.
            payOnUiThread(activity, operatorCode, callback);
        } else {
            doPay(activity, operatorCode, PayConfig.getCurrentChannel(), callback);
        }
    }

    private static void payOnUiThread(Activity activity, String operatorCode, PayCallBack callback) {
        activity.runOnUiThread(new PayOnUiRunnable(activity, operatorCode, callback));
    }

    /*渠道没有计费 sdk 或没有该计费点时失败
     */
    static void doPay(Activity activity, String operatorCode, String channelName, PayCallBack callback) {
        PayChannelHandler handler = PayChannelFactory.getHandler(PayConfig.getChannelByName(channelName));
        PayInfo payInfo = PayConfig.getPayInfo(channelName, operatorCode);
        if (handler == null || payInfo == null) {
            if (callback != null) {
                callback.onFail("\u652f\u4ed8\u6e20\u9053\u4e0d\u53ef\u7528:" + channelName);
            }
            return;
        }
        // PayContext carries the callback to the handler's SDK listener, such as
        // PayListenerAdapter.
        handler.pay(activity, payInfo, new PayContext(callback));
    }
}

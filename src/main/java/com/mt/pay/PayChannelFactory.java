/*
 * Maps a channel to its billing handler. Only the name "dx" gets one, backed by EgamePay; any
 * other name, or a null channel, gives null.
 */
package com.mt.pay;

import android.app.Activity;
import android.content.Context;

import cn.egame.terminal.paysdk.EgamePay;

import com.mt.util.LogUtil;

import java.util.HashMap;

/**
 * 渠道的计费 sdk：只有 dx (爱游戏) 接入了，其他渠道没有
 */
class PayChannelFactory {
    /**
     * One shared instance holds no state and serves every dx payment.
     */
    private static final PayChannelHandler DX = new PayChannelHandler() {
        public void init(Context context) {
            EgamePay.init(context);
        }

        public void onResume(Activity activity) {
            LogUtil.e("dx onResume");
        }

        public void onDestroy(Activity activity) {
            LogUtil.e("dx onDestroy");
        }

        public void pay(Activity activity, PayInfo payInfo, PayContext payContext) {
            HashMap<String, String> params = new HashMap<String, String>();
            // The pay point's alias and name reach EgamePay as toolsAlias and toolsDesc. The
            // result comes back through a PayListenerAdapter that wraps payContext.
            params.put("toolsAlias", payInfo.alias);
            params.put("toolsDesc", payInfo.name);
            EgamePay.pay(activity, params, new PayListenerAdapter(payContext));
        }
    };

    static PayChannelHandler getHandler(PayChannel channel) {
        return channel != null && "dx".equals(channel.name) ? DX : null;
    }
}

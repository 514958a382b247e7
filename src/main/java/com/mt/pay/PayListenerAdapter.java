/*
 * Adapts the Egame pay SDK's listener to the payment's PayCallBack. Each success, failure or
 * cancel becomes one callback call, with a message built from fixed text and the item's
 * "toolsAlias" entry.
 */
package com.mt.pay;

import cn.egame.terminal.paysdk.EgamePayListener;

import java.util.Map;

class PayListenerAdapter implements EgamePayListener {

    final PayContext payContext;

    PayListenerAdapter(PayContext pc) {
        this.payContext = pc;
    }

    @Override
    public void paySuccess(Map map) {
        if (this.payContext.callback != null) {
            // The "toolsAlias" value is cast to String, and a missing entry is appended as "null".
            // Nothing is called when the payment has no callback.
            this.payContext.callback.onSuccess(new StringBuilder("\u9053\u5177").append((String) map.get("toolsAlias")).append("\u652f\u4ed8\u6210\u529f").toString());
        }
    }

    @Override
    public void payFailed(Map map, int i) {
        if (this.payContext.callback != null) {
            // The SDK's failure code is appended after the fixed text.
            this.payContext.callback.onFail(new StringBuilder("\u9053\u5177").append((String) map.get("toolsAlias")).append("\u652f\u4ed8\u5931\u8d25").append(i).toString());
        }
    }

    @Override
    public void payCancel(Map map) {
        if (this.payContext.callback != null) {
            this.payContext.callback.onCancel(new StringBuilder("\u9053\u5177").append((String) map.get("toolsAlias")).append("\u652f\u4ed8\u5df2\u53d6\u6d88").toString());
        }
    }
}

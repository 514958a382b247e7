/*
 * Receives one payment's outcome: success, failure or player cancel, each with text.
 */
package com.mt.pay;

/**
 * 支付结果回调
 */
public interface PayCallBack {
    void onSuccess(String result);

    void onFail(String result);

    void onCancel(String result);
}

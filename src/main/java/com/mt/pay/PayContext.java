/*
 * Carries the game's callback through one payment to the billing listener.
 */
package com.mt.pay;

/**
 * 一次支付的上下文
 */
class PayContext {
    final PayCallBack callback;

    PayContext(PayCallBack callback) {
        this.callback = callback;
    }
}

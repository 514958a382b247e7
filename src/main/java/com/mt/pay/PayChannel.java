/*
 * Names a payment channel; PayChannelFactory matches the name, and only "dx" gets a handler.
 */
package com.mt.pay;

/**
 * 支付渠道：名称和计费 sdk 版本
 */
public class PayChannel {
    public String name;
    public String code;

    public PayChannel(String name) {
        this.name = name;
    }
}

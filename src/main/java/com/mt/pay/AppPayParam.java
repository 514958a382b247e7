/*
 * A plain holder of an operator's billing app id and key, with no checks.
 */
package com.mt.pay;

/**
 * 运营商的计费参数
 */
public class AppPayParam {
    public String appId;
    public String appKey;
}

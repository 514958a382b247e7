/*
 * One pay point; the dx handler sends alias and name to EgamePay.
 */
package com.mt.pay;

/**
 * 一个计费点：编号、计费 sdk 的道具别名、名称和价格
 */
public class PayInfo {
    public String code;
    public String alias;
    public String name;
    public String price;
}

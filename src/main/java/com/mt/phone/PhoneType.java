/*
 * Phone type constants, in this order: unknown, GSM, CDMA and SIP.
 */
package com.mt.phone;

public enum PhoneType {
    SIM_PHONE_TYPE_UNKNOWN, SIM_PPHONE_TYPE_GSM, SIM_PHONE_TYPE_CDMA, SIM_PHONE_TYPE_SIP
}

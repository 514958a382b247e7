/*
 * Builds the sdk and device info as JSON text and reports it, or the text it is given, through
 * ExtraReporter.
 */
package com.mt.util;

import android.content.Context;

/**
 * 附加数据：sdk 和设备信息
 */
public class ExtraData {
    public static final ExtraData reporter = new ExtraData();

    public static String getExtraData(Context context) {
        return SdkUtil.getSdkInfo(context).toString();
    }

    /*上报附加数据，extra 为空时上报设备信息
     */
    public void report(Context context, String extra) {
        // An empty but non-null extra is sent as it is.
        ExtraReporter.getInstance(context).send(extra != null ? extra : getExtraData(context));
    }
}

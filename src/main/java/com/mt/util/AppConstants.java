/*
 * Fixed sdk file names and server endpoints, plus one switch that can change.
 */
package com.mt.util;

/**
 * sdk 常量：配置文件名、服务器地址、是否加密
 */
public class AppConstants {
    public static final String marsConfigFile = "marsconfig.json";
    public static final String appConfigFile = "appconfig.json";
    public static final String controlUrl = "http://control.msdk.local/msdk/updateSdkConfig";
    public static final String exchangeUrl = "http://control.msdk.local/msdk/verifyExchangeCode";
    public static final String giveUrl = "http://control.msdk.local/msdk/verifyGiftGiveStatus";
    public static final String reportUrl = "http://control.msdk.local/msdk/report";
    /**
     * Public and not final, so any code can change it while the app runs.
     */
    public static boolean encryptEnabled = false;
}

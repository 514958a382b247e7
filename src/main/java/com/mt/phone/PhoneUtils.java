package com.mt.phone;

import android.content.Context;

public class PhoneUtils {

    private static native String getSystemProperty(String key);

    public static native boolean isGeminiDevice(Context context);

    public static String getRilImpl() {
        return getSystemProperty("gsm.version.ril-impl");
    }

    public static String getHardwarePlatform() {
        return getSystemProperty("ro.hardware");
    }

    /**
     * True only when the RIL implementation contains "android" and the hardware name contains
     * "sp", ignoring case. Any exception, such as a null property, gives false.
     */
    public static boolean isSpreadtrumDevice(Context context) {
        boolean isSprd = false;
        try {
            String ril_impl = getRilImpl();
            String hardwareVersion = getHardwarePlatform();
            ril_impl = ril_impl.toLowerCase();
            hardwareVersion = hardwareVersion.toLowerCase();
            if ((-1 != ril_impl.indexOf("android")) && (-1 != hardwareVersion.indexOf("sp"))) {
                isSprd = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isSprd;
    }
}

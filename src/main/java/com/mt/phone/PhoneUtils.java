/*
 * Detects dual-SIM chipset families by probing the telephony service and system properties through
 * reflection, so that SimcardInfo can pick its per-slot strategy.
 */
package com.mt.phone;

import android.content.Context;

public class PhoneUtils {

    private static String getSystemProperty(String key) {
        try {
            // android.os.SystemProperties is not public API, so it is reached by reflection; any
            // failure gives null.
            return (String) Class.forName("android.os.SystemProperties").getMethod("get", String.class).invoke(null, key);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * True when the TelephonyManager has the MTK per-slot method getSimStateGemini(int).
     */
    public static boolean isGeminiDevice(Context context) {
        try {
            // A null telephony service also throws inside the try, so it gives false as well.
            context.getSystemService(Context.TELEPHONY_SERVICE).getClass().getMethod("getSimStateGemini", int.class);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static String getRilImpl() {
        return getSystemProperty("gsm.version.ril-impl");
    }

    public static String getHardwarePlatform() {
        return getSystemProperty("ro.hardware");
    }

    public static boolean isSpreadtrumDevice(Context context) {
        boolean isSprd = false;
        try {
            String ril_impl = getRilImpl();
            String hardwareVersion = getHardwarePlatform();
            // A missing property is null here, and the NullPointerException is caught, giving
            // false. Example: ril-impl "Android RIL" and hardware "SPxx" both match after
            // lowercasing.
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

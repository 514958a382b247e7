/*
 * Reads per-slot SIM and phone data on single-SIM and dual-SIM devices: state, IMEI, IMSI,
 * operator codes, network and phone type, ICC card and roaming. The dispatching queries test the
 * device in the same order each time: the Gemini path when PhoneUtils finds the per-slot
 * reflection methods, then the Spreadtrum path (named Default here), which asks a TelephonyManager
 * made for the slot's subscription, and otherwise the Fallback path, which asks the default
 * TelephonyManager. When a Gemini reflection call is missing or fails, a reading from the default
 * manager is used instead. Many methods are static synchronized on the class, and because Java
 * monitors are reentrant, their nested calls do not block each other.
 */
package com.mt.phone;

import android.content.Context;
import android.provider.Settings;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.List;

import com.mt.util.StringUtil;

public class SimcardInfo {

    /**
     * Both overloads end at the default manager; this one only changes the getter's static type.
     */
    private static synchronized String getSimStringFallback(Context context, SimSlot slot, SimStringFallbackGetter getter) {
        return getSimStringFallback(context, slot, (SimStringGetter) getter);
    }

    private static synchronized String getSimStringFallback(Context context, SimSlot slot, SimStringGetter getter) {
        // The default manager, whatever the slot.
        TelephonyManager tm = getTelephonyManager(context);
        // A null context gives no manager and so null, without calling the getter.
        return (tm == null) ? null : getter.get(tm);
    }

    private static synchronized String getSimString(Context context, SimSlot slot, SimStringGetter getter) {
        // A null slot, or a slot with no active subscription, gives null; SIM1 uses the default
        // manager directly.
        TelephonyManager tm = (slot == null) ? null : getSimTelephonyManager(context, slot, getTelephonyManager(context));
        return (tm == null) ? null : getter.get(tm);
    }

    private static synchronized String getGeminiString(Context context, SimSlot slot, String methodName, String defValue) {
        Object value = getGeminiValue(context, slot, methodName, defValue);
        // A result that is not a String, including a null return from the method, gives defValue.
        return (value instanceof String) ? (String) value : defValue;
    }

    private static synchronized Object getGeminiValue(Context context, SimSlot slot, String methodName, String defValue) {
        try {
            TelephonyManager tm = getTelephonyManager(context);
            // The method is found by name on the manager's runtime class, with slot.index as its
            // int argument. Any failure, including a null manager or slot, returns defValue.
            // Callers that pass null as the default cast the result to Integer or Boolean.
            return tm.getClass().getMethod(methodName, int.class).invoke(tm, slot.index);
        } catch (Exception e) {
            return defValue;
        }
    }

    private static TelephonyManager getTelephonyManager(Context context) {
        TelephonyManager tm = null;
        if (context != null) {
            // getSystemService may return null, so every caller checks the manager.
            tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        }
        return tm;
    }

    private static TelephonyManager getSimTelephonyManager(Context context, SimSlot slot, TelephonyManager manager) {
        // SIM1 is served by the default manager without a subscription lookup.
        if ((manager == null) || (slot == SimSlot.SIM1)) {
            return manager;
        }
        try {
            // The manager of the slot's subscription; none for an empty slot.
            SubscriptionInfo info = ((SubscriptionManager) context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE)).getActiveSubscriptionInfoForSimSlotIndex(slot.index);
            return (info == null) ? null : manager.createForSubscriptionId(info.getSubscriptionId());
        } catch (Throwable e) {
            return manager;
        }
    }

    /**
     * Codes outside the six listed states map to UNKNOW, as SIM_STATE_UNKNOWN does.
     */
    private static SimState toSimState(int simStateCode) {
        switch (simStateCode) {
            case TelephonyManager.SIM_STATE_UNKNOWN:
                return SimState.SIM_STATE_UNKNOW;
            case TelephonyManager.SIM_STATE_ABSENT:
                return SimState.SIM_STATE_ABSENT;
            case TelephonyManager.SIM_STATE_PIN_REQUIRED:
                return SimState.SIM_STATE_PIN_REQUIRED;
            case TelephonyManager.SIM_STATE_PUK_REQUIRED:
                return SimState.SIM_STATE_PUK_REQUIRED;
            case TelephonyManager.SIM_STATE_NETWORK_LOCKED:
                return SimState.SIM_STATE_NETWORK_LOCKED;
            case TelephonyManager.SIM_STATE_READY:
                return SimState.SIM_STATE_READY;
        }
        return SimState.SIM_STATE_UNKNOW;
    }

    /**
     * PHONE_TYPE_NONE and any unlisted code both give UNKNOWN.
     */
    private static PhoneType toPhoneType(int phoneTypeCode) {
        switch (phoneTypeCode) {
            case TelephonyManager.PHONE_TYPE_NONE:
                return PhoneType.SIM_PHONE_TYPE_UNKNOWN;
            case TelephonyManager.PHONE_TYPE_GSM:
                return PhoneType.SIM_PPHONE_TYPE_GSM;
            case TelephonyManager.PHONE_TYPE_CDMA:
                return PhoneType.SIM_PHONE_TYPE_CDMA;
            case TelephonyManager.PHONE_TYPE_SIP:
                return PhoneType.SIM_PHONE_TYPE_SIP;
        }
        return PhoneType.SIM_PHONE_TYPE_UNKNOWN;
    }

    /**
     * TelephonyManager NETWORK_TYPE codes by generation. Any other code is UNKNOWN.
     */
    private static NetworkType toNetworkType(int networkTypeCode) {
        switch (networkTypeCode) {
            // Example: code 13 gives 4G and 20 gives 5G, while 0 or any code above 20 gives
            // UNKNOWN.
            case 1: case 2: case 4: case 7: case 11: case 16:
                return NetworkType.NETWORK_TYPE_2G;
            case 3: case 5: case 6: case 8: case 9: case 10: case 12: case 14: case 15: case 17:
                return NetworkType.NETWORK_TYPE_3G;
            case 13: case 18: case 19:
                return NetworkType.NETWORK_TYPE_4G;
            case 20:
                return NetworkType.NETWORK_TYPE_5G;
        }
        return NetworkType.NETWORK_TYPE_UNKNOWN;
    }

    private static synchronized String getDeviceId(Context context) {
        try {
            TelephonyManager tm = getTelephonyManager(context);
            String deviceId = null;
            if (tm != null) {
                // A failure, such as a SecurityException, is caught below and gives the marker.
                deviceId = tm.getDeviceId();
            }
            if (StringUtil.isEmpty(deviceId)) {
                // The UNKNOW state's name serves as the "no value" marker; getImei turns it into
                // the caller's default.
                deviceId = SimState.SIM_STATE_UNKNOW.toString();
            }
            return deviceId;
        } catch (Exception e) {
            e.printStackTrace();
            return SimState.SIM_STATE_UNKNOW.toString();
        }
    }

    private static synchronized String getDeviceIdGemini(Context context, SimSlot slot) {
        String deviceId = SimState.SIM_STATE_UNKNOW.toString();
        if ((context != null) && (slot != null)) {
            // The single-SIM id is read first in every case, and becomes the result when the
            // Gemini method is missing or fails.
            deviceId = (String) getGeminiValue(context, slot, "getDeviceIdGemini", getDeviceId(context));
        }
        return deviceId;
    }

    private static synchronized String getDeviceIdFallback(Context context, SimSlot slot) {
        String deviceId = null;
        if ((context != null) && (slot != null)) {
            TelephonyManager tm = getTelephonyManager(context);
            // For a slot without a subscription the manager is null, and the marker is returned.
            tm = getSimTelephonyManager(context, slot, tm);
            if (tm != null) {
                deviceId = tm.getDeviceId();
            }
        }
        if (StringUtil.isEmpty(deviceId)) {
            deviceId = SimState.SIM_STATE_UNKNOW.toString();
        }
        return deviceId;
    }

    public static synchronized String getImei(Context context, SimSlot slot, String defValue) {
        String imei;
        // Example: on a Gemini device without a working getDeviceIdGemini, the default manager's
        // id is used. An empty id or the marker gives defValue.
        if (PhoneUtils.isGeminiDevice(context)) {
            imei = getDeviceIdGemini(context, slot);
        } else if (PhoneUtils.isSpreadtrumDevice(context)) {
            imei = getDeviceIdFallback(context, slot);
        } else {
            imei = getDeviceId(context);
        }
        return (StringUtil.isEmpty(imei) || SimState.SIM_STATE_UNKNOW.toString().equals(imei)) ? defValue : imei;
    }

    public static synchronized String getNetworkOperatorCode(Context context, SimSlot slot) {
        // Gemini is tested before Spreadtrum on every call, so a device that passes both is
        // handled as Gemini.
        if (PhoneUtils.isGeminiDevice(context)) {
            return getNetworkOperatorGemini(context, slot);
        } else if (PhoneUtils.isSpreadtrumDevice(context)) {
            return getNetworkOperatorDefault(context, slot);
        }
        return getNetworkOperatorFallback(context, slot);
    }

    public static synchronized PhoneType getPhoneType(Context context, SimSlot slot) {
        if ((context == null) || (slot == null)) {
            return PhoneType.SIM_PHONE_TYPE_UNKNOWN;
        } else if (PhoneUtils.isGeminiDevice(context)) {
            return getPhoneTypeGemini(context, slot);
        } else if (PhoneUtils.isSpreadtrumDevice(context)) {
            return getPhoneTypeDefault(context, slot);
        }
        return getPhoneTypeFallback(context, slot);
    }

    public static synchronized NetworkType getSimNetworkType(Context context, SimSlot slot) {
        if ((context == null) || (slot == null)) {
            return NetworkType.NETWORK_TYPE_UNKNOWN;
        } else if (PhoneUtils.isGeminiDevice(context)) {
            return getNetworkTypeGemini(context, slot);
        } else if (PhoneUtils.isSpreadtrumDevice(context)) {
            return getNetworkTypeDefault(context, slot);
        }
        return getNetworkTypeFallback(context, slot);
    }

    public static synchronized String getSimOperatorCode(Context context, SimSlot slot) {
        if (PhoneUtils.isGeminiDevice(context)) {
            return getSimOperatorGemini(context, slot);
        } else if (PhoneUtils.isSpreadtrumDevice(context)) {
            return getSimOperatorCodeDefault(context, slot);
        }
        return getSimOperatorFallback(context, slot);
    }

    /**
     * The first slot whose READY SIM belongs to the operator of operatorCode (MCC+MNC), else null.
     */
    public static synchronized SimSlot getSimSlotWithSpecialOperator(Context context, String operatorCode) {
        // A null operator or a null slot list ends the search with null.
        OperatorCode operator = OperatorUtils.fromCode(operatorCode);
        List<Integer> slots = getSimSlots(context);
        if ((operator != null) && (slots != null)) {
            for (Integer index : slots) {
                SimSlot slot = SimSlot.of(index);
                // getSimOperatorInfo is null for any slot whose SIM is not READY, and operator is
                // non-null here, so such slots never match. The enum values are compared by
                // identity.
                if (operator == getSimOperatorInfo(context, slot)) {
                    return slot;
                }
            }
        }
        return null;
    }

    /**
     * The indexes of the slots holding a SIM.
     */
    private static synchronized List<Integer> getGeminiSlots(Context context) {
        List<Integer> slots = new ArrayList<Integer>();
        // Each SimSlot value is probed in declaration order, so the list follows slot order.
        for (SimSlot slot : SimSlot.values()) {
            if (isSimInserted(context, slot)) {
                slots.add(slot.index);
            }
        }
        return slots;
    }

    /**
     * The mobile-data slot: the setting holds its 1-based SIM id. Null when unset.
     */
    private static synchronized SimSlot getGeminiSlot(Context context) {
        // Example: a setting of 2 gives index 1, while the default of -1 when the key is absent
        // gives index -2 for SimSlot.of.
        return SimSlot.of(getGprsSimSetting(context) - 1);
    }

    private static synchronized List<Integer> getSpreadtrumSlots(Context context) {
        // Same rule: isSimInserted already follows the device type.
        return getGeminiSlots(context);
    }

    private static synchronized SimSlot getSpreadtrumSlot(Context context) {
        // Reads the same 1-based setting as the Gemini path.
        return SimSlot.of(getGprsSimSetting(context) - 1);
    }

    public static synchronized boolean hasIccCard(Context context, SimSlot slot) {
        if (PhoneUtils.isGeminiDevice(context)) {
            return hasIccCardGemini(context, slot);
        } else if (PhoneUtils.isSpreadtrumDevice(context)) {
            return hasIccCardDefault(context, slot);
        }
        return hasIccCardFallback(context, slot);
    }

    public static synchronized boolean isNetworkRoaming(Context context, SimSlot slot) {
        if (PhoneUtils.isGeminiDevice(context)) {
            return isRoamingGemini(context, slot);
        } else if (PhoneUtils.isSpreadtrumDevice(context)) {
            return isRoamingDefault(context, slot);
        }
        return isRoamingFallback(context, slot);
    }

    /**
     * The mobile-data slot, else the first slot holding a SIM, else SIM1. Null without a context.
     */
    public static synchronized SimSlot selectSimSlot(Context context) {
        SimSlot slot = null;
        if (context != null) {
            if (PhoneUtils.isGeminiDevice(context)) {
                // The mobile-data setting is consulted only on Gemini and Spreadtrum devices; a
                // single-SIM device goes straight to the slot list.
                slot = getGeminiSlot(context);
            } else if (PhoneUtils.isSpreadtrumDevice(context)) {
                slot = getSpreadtrumSlot(context);
            }
            if (slot == null) {
                List<Integer> slots = getSimSlots(context);
                // getSimSlots is non-null here because context is non-null. An empty list, when no
                // slot holds a SIM, still yields SIM1.
                slot = slots.isEmpty() ? SimSlot.SIM1 : SimSlot.of(slots.get(0));
            }
        }
        return slot;
    }

    private static long getGprsSimSetting(Context context) {
        // Settings.System.getLong returns the default -1 when the key is absent.
        return Settings.System.getLong(context.getContentResolver(), "gprs_connection_sim_setting", -1);
    }

    private static synchronized List<Integer> getSimSlots(Context context) {
        List<Integer> slots = null;
        if (context != null) {
            if (PhoneUtils.isGeminiDevice(context)) {
                // Dual-SIM lists hold only slots with a SIM and may be empty.
                slots = getGeminiSlots(context);
            } else if (PhoneUtils.isSpreadtrumDevice(context)) {
                slots = getSpreadtrumSlots(context);
            } else {
                // single-SIM devices only have slot 0
                slots = new ArrayList<Integer>();
                slots.add(0);
            }
        }
        return slots;
    }

    static synchronized String getSubscriberId(Context context, SimSlot slot) {
        // getSimString goes through the slot's subscription manager, while the Fallback variant
        // below ignores the slot.
        return getSimString(context, slot, new SubscriberIdGetter());
    }

    static synchronized String getSubscriberIdFallback(Context context, SimSlot slot) {
        return getSimStringFallback(context, slot, new SubscriberIdFallbackGetter());
    }

    static synchronized String getSubscriberIdGemini(Context context, SimSlot slot) {
        // The default-manager IMSI is read first and used when the reflective call fails or
        // returns no String; the serial, SIM operator and network operator Gemini methods below
        // follow the same pattern.
        return getGeminiString(context, slot, "getSubscriberIdGemini", getSubscriberIdFallback(context, slot));
    }

    static synchronized String getSimSerial(Context context, SimSlot slot) {
        return getSimString(context, slot, new SimSerialGetter());
    }

    static synchronized String getSimSerialFallback(Context context, SimSlot slot) {
        return getSimStringFallback(context, slot, new SimSerialFallbackGetter());
    }

    static synchronized String getSimSerialGemini(Context context, SimSlot slot) {
        return getGeminiString(context, slot, "getSimSerialNumberGemini", getSimSerialFallback(context, slot));
    }

    static synchronized String getSimOperatorCodeDefault(Context context, SimSlot slot) {
        return getSimString(context, slot, new SimOperatorGetter());
    }

    static synchronized String getSimOperatorFallback(Context context, SimSlot slot) {
        return getSimStringFallback(context, slot, new SimOperatorFallbackGetter());
    }

    static synchronized String getSimOperatorGemini(Context context, SimSlot slot) {
        return getGeminiString(context, slot, "getSimOperatorGemini", getSimOperatorFallback(context, slot));
    }

    static synchronized String getNetworkOperatorDefault(Context context, SimSlot slot) {
        return getSimString(context, slot, new NetworkOperatorGetter());
    }

    static synchronized String getNetworkOperatorFallback(Context context, SimSlot slot) {
        return getSimStringFallback(context, slot, new NetworkOperatorFallbackGetter());
    }

    static synchronized String getNetworkOperatorGemini(Context context, SimSlot slot) {
        return getGeminiString(context, slot, "getNetworkOperatorGemini", getNetworkOperatorFallback(context, slot));
    }

    private static synchronized boolean isRoamingDefault(Context context, SimSlot slot) {
        String roaming = getSimString(context, slot, new RoamingGetter());
        // Boolean.parseBoolean is true only for "true" in any case. Null or any other text gives false.
        return Boolean.parseBoolean(roaming);
    }

    private static synchronized boolean isRoamingFallback(Context context, SimSlot slot) {
        String roaming = getSimStringFallback(context, slot, new RoamingFallbackGetter());
        return Boolean.parseBoolean(roaming);
    }

    private static synchronized boolean isRoamingGemini(Context context, SimSlot slot) {
        boolean result = false;
        // A SIM that is not READY reports no roaming without any lookup.
        if ((context != null) && (slot != null) && (isSimReady(context, slot))) {
            // The null default tells a missing or failing method apart from a real false.
            Boolean geminiValue = (Boolean) getGeminiValue(context, slot, "isNetworkRoamingGemini", null);
            if (geminiValue != null) {
                result = geminiValue;
            } else {
                result = isRoamingFallback(context, slot);
            }
        }
        return result;
    }

    public static synchronized boolean isSimInserted(Context context, SimSlot slot) {
        boolean result;
        if ((context == null) || (slot == null)) {
            result = false;
        } else {
            SimState simState = getSimState(context, slot);
            // PIN, PUK and network-locked SIMs count as inserted; only ABSENT and UNKNOW do not.
            if ((SimState.SIM_STATE_ABSENT == simState) || (SimState.SIM_STATE_UNKNOW == simState)) {
                result = false;
            } else {
                result = true;
            }
        }
        return result;
    }

    public static boolean isSimReady(Context context) {
        boolean isReady = false;
        if (context != null) {
            // Asks about the slot that selectSimSlot picks, so the mobile-data slot comes first.
            // This method is not synchronized itself, but each call it makes is.
            SimSlot slot = selectSimSlot(context);
            isReady = isSimReady(context, slot);
        }
        return isReady;
    }

    public static synchronized boolean isSimReady(Context context, SimSlot slot) {
        boolean result = false;
        if ((context != null) && (slot != null)) {
            SimState simState = getSimState(context, slot);
            if (SimState.SIM_STATE_READY == simState) {
                result = true;
            }
        }
        return result;
    }

    public static synchronized String getSimSerialNumber(Context context, SimSlot slot) {
        // Goes through getSimStringFallback, so the slot does not change the result.
        return getSimStringFallback(context, slot, new SimSerialNumberGetter());
    }

    public static synchronized OperatorCode getSimOperatorInfo(Context context, SimSlot slot) {
        if ((context != null) && (slot != null)) {
            if (isSimReady(context, slot)) {
                // A SIM that is not READY gives null, as does a null context or slot.
                return OperatorUtils.fromCode(getSimOperatorCode(context, slot));
            }
        }
        return null;
    }

    public static synchronized OperatorCode getNetworkOperatorInfo(Context context, SimSlot slot) {
        if ((context != null) && (slot != null)) {
            if (isSimReady(context, slot)) {
                return OperatorUtils.fromCode(getNetworkOperatorCode(context, slot));
            }
        }
        return null;
    }

    public static synchronized boolean isCmccSimCard(Context context, SimSlot slot) {
        // Builds on getSimOperatorInfo, so a SIM that is not READY passes null to OperatorUtils.
        return OperatorUtils.isCmcc(getSimOperatorInfo(context, slot));
    }

    public static synchronized boolean isCuccSimCard(Context context, SimSlot slot) {
        return OperatorUtils.isCucc(getSimOperatorInfo(context, slot));
    }

    public static synchronized boolean isCtccSimCard(Context context, SimSlot slot) {
        return OperatorUtils.isCtcc(getSimOperatorInfo(context, slot));
    }

    private static synchronized SimState getSimStateGemini(Context context, SimSlot slot) {
        SimState result = SimState.SIM_STATE_UNKNOW;
        if ((context != null) && (slot != null)) {
            // The null default tells a missing method apart from a real state. Without the method,
            // the single-SIM rule applies, which reports every slot but SIM1 as ABSENT.
            Integer status = (Integer) getGeminiValue(context, slot, "getSimStateGemini", null);
            if (status != null) {
                result = toSimState(status);
            } else {
                result = getSimStateSingle(context, slot);
            }
        }
        return result;
    }

    private static synchronized SimState getSimStateDefault(Context context, SimSlot slot) {
        SimState result = SimState.SIM_STATE_UNKNOW;
        if ((context != null) && (slot != null)) {
            TelephonyManager tm = getTelephonyManager(context);
            tm = getSimTelephonyManager(context, slot, tm);
            // With no manager, as for a slot without a subscription, the state stays
            // SIM_STATE_UNKNOWN and maps to UNKNOW.
            int simState = TelephonyManager.SIM_STATE_UNKNOWN;
            if (tm != null) {
                simState = tm.getSimState();
            }
            result = toSimState(simState);
        }
        return result;
    }

    private static synchronized SimState getSimStateSingle(Context context, SimSlot slot) {
        SimState result = null;
        if ((context != null) && (slot != null)) {
            // A single-SIM device has only SIM1, so any other slot is ABSENT.
            if (slot != SimSlot.SIM1) {
                result = SimState.SIM_STATE_ABSENT;
            } else {
                TelephonyManager tm = getTelephonyManager(context);
                if (tm != null) {
                    result = toSimState(tm.getSimState());
                }
            }
        }
        // A null context or slot, or a null manager, leaves null here, which becomes UNKNOW.
        if (result == null) {
            result = SimState.SIM_STATE_UNKNOW;
        }
        return result;
    }

    public static synchronized SimState getSimState(Context context, SimSlot slot) {
        SimState result = SimState.SIM_STATE_UNKNOW;
        if ((context != null) && (slot != null)) {
            // isSimInserted and isSimReady, and through them every READY check in this class, rest
            // on this dispatch.
            if (PhoneUtils.isGeminiDevice(context)) {
                result = getSimStateGemini(context, slot);
            } else if (PhoneUtils.isSpreadtrumDevice(context)) {
                result = getSimStateDefault(context, slot);
            } else {
                result = getSimStateSingle(context, slot);
            }
        }
        return result;
    }

    private static synchronized boolean hasIccCardGemini(Context context, SimSlot slot) {
        boolean result = false;
        Boolean status = null;
        // A SIM that is not READY gives false without any lookup.
        if ((context != null) && (slot != null) && (isSimReady(context, slot))) {
            status = (Boolean) getGeminiValue(context, slot, "hasIccCardGemini", null);
            if (status != null) {
                result = status;
            } else {
                result = hasIccCardFallback(context, slot);
            }
        }
        return result;
    }

    private static synchronized boolean hasIccCardDefault(Context context, SimSlot slot) {
        String value = getSimString(context, slot, new HasIccCardGetter());
        // Same Boolean.parseBoolean rule: only "true", in any case, gives true.
        return Boolean.parseBoolean(value);
    }

    private static synchronized boolean hasIccCardFallback(Context context, SimSlot slot) {
        String value = getSimStringFallback(context, slot, new HasIccCardFallbackGetter());
        return Boolean.parseBoolean(value);
    }

    private static synchronized PhoneType getPhoneTypeGemini(Context context, SimSlot slot) {
        PhoneType result = PhoneType.SIM_PHONE_TYPE_UNKNOWN;
        Integer type = null;
        // A SIM that is not READY gives UNKNOWN without any lookup.
        if ((context != null) && (slot != null) && (isSimReady(context, slot))) {
            type = (Integer) getGeminiValue(context, slot, "getPhoneTypeGemini", null);
            if (type != null) {
                result = toPhoneType(type);
            } else {
                result = getPhoneTypeFallback(context, slot);
            }
        }
        return result;
    }

    private static synchronized PhoneType getPhoneTypeDefault(Context context, SimSlot slot) {
        String code = getSimString(context, slot, new PhoneTypeGetter());
        // The getter's string must be a decimal integer, or Integer.parseInt throws out of this
        // method.
        return toPhoneType(Integer.parseInt(code));
    }

    /**
     * The code comes back as text from the default manager and is parsed by getPhoneTypeFallback.
     */
    private static synchronized String getPhoneTypeCode(Context context, SimSlot slot) {
        return getSimStringFallback(context, slot, new PhoneTypeFallbackGetter());
    }

    private static synchronized PhoneType getPhoneTypeFallback(Context context, SimSlot slot) {
        String code = getPhoneTypeCode(context, slot);
        // A null code, as with no context, makes Integer.parseInt throw NumberFormatException out
        // of this method.
        return toPhoneType(Integer.parseInt(code));
    }

    private static synchronized NetworkType getNetworkTypeGemini(Context context, SimSlot slot) {
        NetworkType result = NetworkType.NETWORK_TYPE_UNKNOWN;
        Integer type = null;
        // A SIM that is not READY gives UNKNOWN without any lookup.
        if ((context != null) && (slot != null) && (isSimReady(context, slot))) {
            type = (Integer) getGeminiValue(context, slot, "getNetworkTypeGemini", null);
            if (type != null) {
                result = toNetworkType(type);
            } else {
                result = getNetworkTypeFallback(context, slot);
            }
        }
        return result;
    }

    private static synchronized NetworkType getNetworkTypeDefault(Context context, SimSlot slot) {
        String networkType = getSimString(context, slot, new NetworkTypeGetter());
        // A non-numeric string makes Integer.parseInt throw out of this method.
        return toNetworkType(Integer.parseInt(networkType));
    }

    private static synchronized String getNetworkTypeCode(Context context, SimSlot slot) {
        return getSimStringFallback(context, slot, new NetworkTypeFallbackGetter());
    }

    private static synchronized NetworkType getNetworkTypeFallback(Context context, SimSlot slot) {
        String code = getNetworkTypeCode(context, slot);
        // Example: the text "13" gives 4G, while null or non-numeric text throws
        // NumberFormatException.
        return toNetworkType(Integer.parseInt(code));
    }

    public static synchronized NetworkType getNetworkType(Context context, SimSlot slot) {
        NetworkType result = NetworkType.NETWORK_TYPE_UNKNOWN;
        if (context != null) {
            // Wi-Fi is checked first, so with both connections up the result is WIFI and no slot
            // lookup runs.
            if (NetworkUtils.isWifiConnected(context)) {
                result = NetworkType.NETWORK_TYPE_WIFI;
            } else if (NetworkUtils.isMobileConnected(context)) {
                // With neither connection up, the result stays UNKNOWN.
                result = getSimNetworkType(context, slot);
            }
        }
        return result;
    }

    public static synchronized String getImsi(Context context, SimSlot slot, String defValue) {
        String imsi = null;
        // The IMSI is read from the default manager whatever the slot; an empty value gives
        // defValue.
        String imsiFallback = getSimStringFallback(context, slot, new ImsiGetter());
        if (StringUtil.isNotEmpty(imsiFallback)) {
            imsi = imsiFallback;
        } else {
            imsi = defValue;
        }
        return imsi;
    }

    public static SimSlot getMobileDataOpen(Context context) {
        SimSlot mobileDataOpen = null;
        // Null when mobile data is not connected; a single-SIM device always reports SIM1.
        if (NetworkUtils.isMobileConnected(context)) {
            if (PhoneUtils.isGeminiDevice(context)) {
                // When SimSlot.of yields no slot, getMobileDataOpenImsi returns null.
                mobileDataOpen = getGeminiSlot(context);
            } else if (PhoneUtils.isSpreadtrumDevice(context)) {
                mobileDataOpen = getSpreadtrumSlot(context);
            } else {
                mobileDataOpen = SimSlot.SIM1;
            }
        }
        return mobileDataOpen;
    }

    public static String getMobileDataOpenImsi(Context context) {
        String imsi = null;
        if (context != null) {
            SimSlot slot = getMobileDataOpen(context);
            if (slot != null) {
                // A null default keeps null as the "no IMSI" result.
                imsi = getImsi(context, slot, null);
            }
        }
        return imsi;
    }
}

/*
 * Reads SIM and network facts from a TelephonyManager, each getter returning one value as a string
 * so callers can treat them alike. Boolean and int results go through String.valueOf. The Fallback
 * subclasses add only the SimStringFallbackGetter marker and keep their parent's read, so code can
 * tell by type which getters suit the default manager. SimSerialNumberGetter and ImsiGetter reuse
 * SimSerialGetter and SubscriberIdGetter unchanged.
 */
package com.mt.phone;

import android.telephony.TelephonyManager;

/** Reads one SIM value from a TelephonyManager, as a string. */
interface SimStringGetter {
    String get(TelephonyManager tm);
}

/** A getter meant for the default (slot-agnostic) TelephonyManager. */
interface SimStringFallbackGetter extends SimStringGetter {
}

class SubscriberIdGetter implements SimStringGetter {
    public String get(TelephonyManager tm) {
        // Android may return null when the value is not available, so callers can get null here.
        return tm.getSubscriberId();
    }
}

class SimSerialGetter implements SimStringGetter {
    public String get(TelephonyManager tm) {
        return tm.getSimSerialNumber();
    }
}

class SimOperatorGetter implements SimStringGetter {
    public String get(TelephonyManager tm) {
        return tm.getSimOperator();
    }
}

class NetworkOperatorGetter implements SimStringGetter {
    public String get(TelephonyManager tm) {
        return tm.getNetworkOperator();
    }
}

class RoamingGetter implements SimStringGetter {
    public String get(TelephonyManager tm) {
        // Gives "true" or "false".
        return String.valueOf(tm.isNetworkRoaming());
    }
}

class HasIccCardGetter implements SimStringGetter {
    public String get(TelephonyManager tm) {
        return String.valueOf(tm.hasIccCard());
    }
}

class PhoneTypeGetter implements SimStringGetter {
    public String get(TelephonyManager tm) {
        // Gives the platform's integer phone type as decimal text; it is not mapped to a PhoneType
        // name.
        return String.valueOf(tm.getPhoneType());
    }
}

class NetworkTypeGetter implements SimStringGetter {
    public String get(TelephonyManager tm) {
        // Gives the platform's integer network type as decimal text.
        return String.valueOf(tm.getNetworkType());
    }
}

/**
 * Adds only the marker; get is SubscriberIdGetter's.
 */
class SubscriberIdFallbackGetter extends SubscriberIdGetter implements SimStringFallbackGetter {
}

class SimSerialFallbackGetter extends SimSerialGetter implements SimStringFallbackGetter {
}

class SimOperatorFallbackGetter extends SimOperatorGetter implements SimStringFallbackGetter {
}

class NetworkOperatorFallbackGetter extends NetworkOperatorGetter implements SimStringFallbackGetter {
}

class RoamingFallbackGetter extends RoamingGetter implements SimStringFallbackGetter {
}

class HasIccCardFallbackGetter extends HasIccCardGetter implements SimStringFallbackGetter {
}

class PhoneTypeFallbackGetter extends PhoneTypeGetter implements SimStringFallbackGetter {
}

class NetworkTypeFallbackGetter extends NetworkTypeGetter implements SimStringFallbackGetter {
}

class SimSerialNumberGetter extends SimSerialGetter {
}

class ImsiGetter extends SubscriberIdGetter {
}

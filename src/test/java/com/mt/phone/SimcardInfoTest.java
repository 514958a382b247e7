/*
 * Checks the SimcardInfo helpers against Robolectric's telephony and connectivity shadows on a
 * single-SIM device. setUp grants READ_PHONE_STATE, keeps the telephony shadow in tm and sets
 * mobile data connected with Wi-Fi off, so each test starts from that network state. Tests change
 * the shadow's SIM state, operator, subscriber id, device id and network type, then read them back
 * through the static helpers, including what those helpers return for null arguments.
 */
package com.mt.phone;

import static android.telephony.TelephonyManager.*;
import static com.mt.phone.SimSlot.SIM1;
import static com.mt.phone.SimcardInfo.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo.DetailedState;
import android.telephony.TelephonyManager;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowTelephonyManager;

@RunWith(RobolectricTestRunner.class)
public class SimcardInfoTest {
    private Application app;
    private ShadowTelephonyManager tm;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.READ_PHONE_STATE");
        tm = shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE));
        net(false, true);
    }

    /**
     * Sets network info for types 0 and 1, TYPE_MOBILE and TYPE_WIFI; each is CONNECTED when its
     * flag is true and DISCONNECTED otherwise.
     */
    private void net(boolean wifi, boolean mobile) {
        for (int type = 0; type < 2; type++) {
            boolean on = (type == ConnectivityManager.TYPE_WIFI) ? wifi : mobile;
            shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setNetworkInfo(type,
                    ShadowNetworkInfo.newInstance(on ? DetailedState.CONNECTED : DetailedState.DISCONNECTED, type, 0, true, on));
        }
    }

    @Test
    public void answersTheSimOfEachOperatorThenNoSim() {
        // Operator codes 46000, 46001 and 46003 pair with CMCC, CUCC and CTCC in turn; the IMSI is
        // the code plus ten digits, and LTE must be reported as 4G.
        String[] codes = {"46000", "46001", "46003"};
        OperatorCode[] ops = {OperatorCode.CMCC, OperatorCode.CUCC, OperatorCode.CTCC};
        for (int i = 0; i < 3; i++) {
            tm.setSimState(SIM_STATE_READY);
            tm.setSimOperator(codes[i]);
            tm.setSubscriberId(codes[i] + "0123456789");
            tm.setNetworkType(NETWORK_TYPE_LTE);
            SimSlot slot = selectSimSlot(app);
            assertEquals(SIM1, slot);
            assertTrue(isSimInserted(app, slot) && isSimReady(app));
            assertEquals(ops[i], getSimOperatorInfo(app, slot));
            assertEquals(i == 0, isCmccSimCard(app, slot));
            assertEquals(i == 1, isCuccSimCard(app, slot));
            assertEquals(i == 2, isCtccSimCard(app, slot));
            assertEquals(slot, getSimSlotWithSpecialOperator(app, codes[i]));
            assertEquals(codes[i] + "0123456789", getMobileDataOpenImsi(app));
            assertEquals(NetworkType.NETWORK_TYPE_4G, getNetworkType(app, slot));
        }
        // With the SIM absent and no subscriber id, the lookups give ABSENT, false or null, and
        // getImsi falls back to its default def.
        tm.setSimState(SIM_STATE_ABSENT);
        tm.setSubscriberId(null);
        assertEquals(SimState.SIM_STATE_ABSENT, getSimState(app, SIM1));
        assertFalse(isSimInserted(app, SIM1) || isSimReady(app));
        assertNull(getSimOperatorInfo(app, SIM1));
        assertNull(getSimSlotWithSpecialOperator(app, "46000"));
        assertNull(getMobileDataOpenImsi(app));
        assertEquals("def", getImsi(app, SIM1, "def"));
    }

    @Test
    public void stateAndPhoneTypeCodes() {
        // PIN_REQUIRED counts as inserted but not ready; NOT_READY maps to SIM_STATE_UNKNOW.
        tm.setSimState(SIM_STATE_PIN_REQUIRED);
        assertTrue(isSimInserted(app, SIM1));
        assertFalse(isSimReady(app, SIM1));
        tm.setSimState(SIM_STATE_NOT_READY);
        assertEquals(SimState.SIM_STATE_UNKNOW, getSimState(app, SIM1));
        // A single-SIM device has no SIM2.
        assertEquals(SimState.SIM_STATE_ABSENT, getSimState(app, SimSlot.SIM2));
        // CDMA maps to its own phone type and NONE to UNKNOWN; the default shadow device is
        // neither Gemini nor Spreadtrum.
        tm.setPhoneType(PHONE_TYPE_CDMA);
        assertEquals(PhoneType.SIM_PHONE_TYPE_CDMA, getPhoneType(app, SIM1));
        tm.setPhoneType(PHONE_TYPE_NONE);
        assertEquals(PhoneType.SIM_PHONE_TYPE_UNKNOWN, getPhoneType(app, SIM1));
        assertFalse(PhoneUtils.isGeminiDevice(app) || PhoneUtils.isSpreadtrumDevice(app));
    }

    @Test
    public void wifiComesBeforeMobileAndNeitherIsUnknown() {
        // EDGE gives 2G while only mobile is connected; once Wi-Fi is connected it wins over the
        // same mobile type, and with both down the type is UNKNOWN and getMobileDataOpen gives
        // null.
        tm.setNetworkType(NETWORK_TYPE_EDGE);
        assertEquals(NetworkType.NETWORK_TYPE_2G, getNetworkType(app, SIM1));
        net(true, true);
        assertEquals(NetworkType.NETWORK_TYPE_WIFI, getNetworkType(app, SIM1));
        net(false, false);
        assertEquals(NetworkType.NETWORK_TYPE_UNKNOWN, getNetworkType(app, SIM1));
        assertNull(getMobileDataOpen(app));
    }

    @Test
    public void nullArgumentsAndImeiDefault() {
        // A null context or slot gives UNKNOW, UNKNOWN or null instead of throwing, and getImei
        // returns the default for a null context or a null device id.
        assertEquals(SimState.SIM_STATE_UNKNOW, getSimState(null, SIM1));
        assertEquals(SimState.SIM_STATE_UNKNOW, getSimState(app, null));
        assertNull(selectSimSlot(null));
        assertNull(getMobileDataOpenImsi(null));
        assertEquals(PhoneType.SIM_PHONE_TYPE_UNKNOWN, getPhoneType(app, null));
        assertEquals("d", getImei(null, SIM1, "d"));
        tm.setDeviceId("864000000000001");
        assertEquals("864000000000001", getImei(app, SIM1, "d"));
        tm.setDeviceId(null);
        assertEquals("d", getImei(app, SIM1, "d"));
    }
}

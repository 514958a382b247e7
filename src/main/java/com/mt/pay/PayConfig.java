/*
 * Holds the pay module's static state: the channels registered from the app config, a copy offered
 * as available, the current channel, the pay config JSON read from SettingsStore, and the closed
 * pay period. Registration through registerChannels or registerChannel must come before
 * initConfig, which copies the registered list and picks the current channel. readPayConfig must
 * come before initTimeLimit and getConfigFlag, which see no config while payConfig is null.
 * PayManager reads the current channel, the pay points and the closed period from here when a
 * payment starts.
 */
package com.mt.pay;

import android.content.Context;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.mt.util.MarsConfig;
import com.mt.util.SdkUtil;
import com.mt.util.StringUtil;
import com.mt.util.prefs.SettingsStore;

public class PayConfig {

    /**
     * True only after initConfig found a current channel; unregisterChannels sets it back to
     * false.
     */
    public static boolean enabled;
    /**
     * Channels in registration order, unique by name; the list is created once in the static block
     * and afterwards only added to or cleared.
     */
    private static ArrayList<PayChannel> registeredChannels;
    /**
     * Either a registered channel or, for "$choice", a new PayChannel that is not taken from
     * registeredChannels.
     */
    private static PayChannel currentChannel;
    private static ArrayList<PayChannel> availableChannels;
    /**
     * Null until readPayConfig parses a non-empty stored value.
     */
    private static JSONObject payConfig;

    /**
     * Start and end of the closed pay period, 0 when there is none.
     */
    static long closeStart;
    static long closeEnd;

    /**
     * The pay point under "payInfo", then channel, then code in the app config, or null.
     */
    public static PayInfo getPayInfo(String channel, String code) {
        JSONObject channelJson = MarsConfig.getAppConfig().optJSONObject("payInfo").optJSONObject(channel);
        // A channel with no entry, or a code missing under that channel, gives null rather than a
        // PayInfo.
        JSONObject payJson = channelJson != null ? channelJson.optJSONObject(code) : null;
        if (payJson == null) {
            return null;
        }
        PayInfo payInfo = new PayInfo();
        payInfo.code = code;
        // optString gives an empty string for a missing key, so alias, name and price are never
        // null.
        payInfo.alias = payJson.optString("alias");
        payInfo.name = payJson.optString("name");
        payInfo.price = payJson.optString("price");
        return payInfo;
    }

    /**
     * The registered channel of that name, or null.
     */
    public static PayChannel getChannelByName(String name) {
        // Linear scan in registration order; the first channel with an equal name wins, and a null
        // name matches nothing.
        for (int i = 0; i < registeredChannels.size(); i++) {
            if (registeredChannels.get(i).name.equals(name)) {
                return registeredChannels.get(i);
            }
        }
        return null;
    }

    public static ArrayList<PayChannel> getAvailableChannels() {
        return availableChannels;
    }

    /**
     * The registered channels become the available ones, and the app config's "payChannel" the
     * current one ("$choice" lets the player choose).
     */
    public static void initConfig(Context context) {
        // A copy, so later registrations do not reach the available list until initConfig runs
        // again.
        availableChannels = new ArrayList<PayChannel>(registeredChannels);
        String name = MarsConfig.getAppConfig().optString("payChannel");
        // For "$choice", getChannelByName is skipped, so getCurrentChannelCode later finds no
        // channel of that name unless one is registered, and returns "uk". An unknown or missing
        // name leaves the current channel null.
        currentChannel = "$choice".equals(name) ? new PayChannel(name) : getChannelByName(name);
        enabled = currentChannel != null;
    }

    public static void registerChannel(Context context, PayChannel channel) {
        // Channels are compared by name only, so a second channel with an already registered name
        // is dropped and the first one kept.
        if (!isChannelRegistered(channel)) {
            registeredChannels.add(channel);
        }
    }

    /**
     * The closed pay period from the pay config's "closeStart" and "closeEnd", as
     * SdkUtil.parseDate reads them.
     */
    public static void initTimeLimit(Context context) {
        // Without a pay config the start is empty and both bounds become 0, which PayManager reads
        // as no closed period.
        String start = payConfig != null ? payConfig.optString("closeStart") : "";
        closeStart = StringUtil.isEmpty(start) ? 0 : SdkUtil.parseDate(start);
        closeEnd = StringUtil.isEmpty(start) ? 0 : SdkUtil.parseDate(payConfig.optString("closeEnd"));
    }

    public static boolean isChannelRegistered(PayChannel channel) {
        boolean result = false;
        // A null channel or a channel with an empty name is reported as not registered.
        if ((channel != null) && (!StringUtil.isEmpty(channel.name))) {
            for (int i = 0; i < registeredChannels.size(); i++) {
                if (channel.name.equals(registeredChannels.get(i).name)) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    public static int getConfigFlag(Context context, String key) {
        int flag = 0;
        if (payConfig != null) {
            String payConfigValue = payConfig.optString(key);
            // Only the exact text "1" gives 1. Example: {"x":"1"} with key "x" gives 1, while
            // "true", "01" or a missing key give 0.
            if ((!StringUtil.isEmpty(payConfigValue)) && ("1".equals(payConfigValue))) {
                flag = 1;
            }
        }
        return flag;
    }

    public static AppPayParam getPayParam(String operatorCode) {
        AppPayParam appPayParam = null;
        JSONObject payParamJson = MarsConfig.getAppConfig().optJSONObject("payParam");
        // Pay parameters are keyed by operatorCode; an operator without an entry gives null.
        JSONObject channelParamJson = payParamJson.optJSONObject(operatorCode);
        if (channelParamJson != null) {
            appPayParam = new AppPayParam();
            appPayParam.appId = channelParamJson.optString("appid");
            appPayParam.appKey = channelParamJson.optString("appkey");
        }
        return appPayParam;
    }

    /**
     * Registers each channel (name and code) under the app config's "channels".
     */
    public static void registerChannels() {
        JSONArray channels = MarsConfig.getAppConfig().optJSONArray("channels");
        for (int i = 0; (channels != null) && (i < channels.length()); i++) {
            // Each array element is read as an object; a missing name or code comes back as an
            // empty string.
            PayChannel channel = new PayChannel(channels.optJSONObject(i).optString("name"));
            channel.code = channels.optJSONObject(i).optString("code");
            // registerChannel does not read its context, so null is passed here.
            registerChannel(null, channel);
        }
    }

    public static void unregisterChannels(Context context) {
        // Only channel state is reset; payConfig and the closed period keep their values.
        registeredChannels.clear();
        availableChannels.clear();
        currentChannel = null;
        enabled = false;
    }

    public static String getCurrentChannel() {
        // Falls back to "uk" while no channel is current, for example before initConfig.
        return currentChannel != null ? currentChannel.name : "uk";
    }

    public static void readPayConfig(Context context) {
        String encodedPayConfig = SettingsStore.getPayConfig(context);
        // An empty stored value leaves any earlier payConfig in place.
        if (StringUtil.isEmpty(encodedPayConfig)) {
            return;
        }
        try {
            payConfig = new JSONObject(encodedPayConfig);
        } catch (JSONException jsone) {
            // On malformed JSON the error is only printed and payConfig keeps its earlier value.
            jsone.printStackTrace();
        }
    }

    public static String getCurrentChannelCode() {
        PayChannel channel = getChannelByName(getCurrentChannel());
        return channel != null ? channel.code : "uk";
    }

    static {
        // Initial state before any registration: empty lists, no current channel, pay disabled and
        // no pay config.
        availableChannels = new ArrayList<PayChannel>();
        currentChannel = null;
        registeredChannels = new ArrayList<PayChannel>();
        enabled = false;
        payConfig = null;
    }
}

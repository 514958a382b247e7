/*
 * Tells whether Wi-Fi or mobile data is connected, by asking ConnectivityManager for that network
 * type's info.
 */
package com.mt.phone;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {

    public static boolean isWifiConnected(Context context) {
        return isConnected(context, ConnectivityManager.TYPE_WIFI);
    }

    public static boolean isMobileConnected(Context context) {
        return isConnected(context, ConnectivityManager.TYPE_MOBILE);
    }

    private static boolean isConnected(Context context, int type) {
        // A null context, a missing service or no info for the type each give false instead of
        // throwing.
        ConnectivityManager cm = (context == null) ? null : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = (cm == null) ? null : cm.getNetworkInfo(type);
        return (info != null) && info.isConnected();
    }
}

/*
 * Returns the package name of the given context's app.
 */
package com.mt.phone;

import android.content.Context;

public class PhoneInfo {

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }
}

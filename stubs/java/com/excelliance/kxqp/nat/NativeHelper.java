package com.excelliance.kxqp.nat;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the native helper of the app shell: logs the context it is handed.
 */
public class NativeHelper {
	public static void onAttachBaseContext(Context base) {
		Log.i("NativeHelper", "onAttachBaseContext " + base.getPackageName());
	}
}

/*
 * The lifecycle and pay hooks of one channel's billing SDK; pay reports its result through the
 * given PayContext.
 */
package com.mt.pay;

import android.app.Activity;
import android.content.Context;

/**
 * 一个渠道的计费 sdk
 */
interface PayChannelHandler {
    void init(Context context);

    void onResume(Activity activity);

    void onDestroy(Activity activity);

    void pay(Activity activity, PayInfo payInfo, PayContext payContext);
}

/*
 * Keeps the context and appId it was built with, in fields that are package-visible and final.
 */
package im.yixin.sdk.api;

import android.content.Context;

/**
 * IYXAPI的实现, 保存创建它的context和应用的appId
 */
final class YXAPIImpl implements IYXAPI {
    final Context context;
    final String appId;

    YXAPIImpl(Context context, String appId) {
        this.context = context;
        this.appId = appId;
    }
}

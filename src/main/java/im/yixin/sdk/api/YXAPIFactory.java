/*
 * Keeps the last created IYXAPI in a static field. getInstance returns null until createYXAPI has
 * run, and each later createYXAPI call replaces the stored instance.
 */
package im.yixin.sdk.api;

import android.content.Context;

/**
 * 用于创建IYXAPI实例
 */
public final class YXAPIFactory {
    private static IYXAPI instance = null;

    public static IYXAPI getInstance() {
        return instance;
    }

    /**
     * 创建一个IYXAPI实例
     */
    public static IYXAPI createYXAPI(Context context, String appId) {
        instance = new YXAPIImpl(context, appId);
        return instance;
    }
}

/*
 * Base receiver that filters incoming broadcasts by app id and routes each one to one of two
 * hooks. Subclasses supply getAppId and override whichever hook they need. onReceive is final, so
 * every subclass keeps this filtering.
 */
package im.yixin.sdk.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import im.yixin.sdk.channel.YXMessageProtocol;

public abstract class YXAPIBaseBroadcastReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        YXMessageProtocol proto = YXMessageProtocol.parseIntent(intent);
        // Broadcasts for any other app id are dropped. getAppId() must not return null, since
        // equals is called on it.
        if (!getAppId().equals(proto.appId)) {
            return;
        }
        if (proto.isYixinStarted()) {
            onAfterYixinStart(proto);
        } else {
            onOtherYixinNotify(proto, intent.getExtras());
        }
    }
    protected void onAfterYixinStart(YXMessageProtocol proto) {};
    protected void onOtherYixinNotify(YXMessageProtocol proto, Bundle extras) {};

    protected abstract String getAppId();

}

package im.yixin.sdk.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import im.yixin.sdk.channel.YXMessageProtocol;

public abstract class YXAPIBaseBroadcastReceiver extends BroadcastReceiver {
    @Override
    public final native void onReceive(Context context, Intent intent);
    protected void onAfterYixinStart(YXMessageProtocol proto) {};
    protected void onOtherYixinNotify(YXMessageProtocol proto, Bundle extras) {};

    protected abstract String getAppId();

}

/*
 * Hands the control-config reply to DataCenter.parserControl before it tells the optional handler,
 * so the handler sees the settings already parsed.
 */
package com.mt.util;

import android.content.Context;
import android.os.Handler;

/**
 * 控制配置的结果交给 DataCenter 解析；handler 收到 1 (成功) 或 0 (失败)，obj 为结果
 */
class ControlCallback implements HttpClient.Callback {
    private final Context context;
    private final Handler handler;

    ControlCallback(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    @Override
    public void onSuccess(String result) {
        DataCenter.parserControl(context, result);
        if (handler != null) {
            // Message 1 carries the raw reply and is handled on the handler's thread, not the HTTP
            // thread.
            handler.obtainMessage(1, result).sendToTarget();
        }
    }

    @Override
    public void onFail(String error) {
        if (handler != null) {
            handler.obtainMessage(0, error).sendToTarget();
        }
    }
}

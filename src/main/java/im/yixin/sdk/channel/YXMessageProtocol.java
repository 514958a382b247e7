/*
 * Reads the appId and command extras of a broadcast into a value object and tests whether the
 * command is the started notice.
 */
package im.yixin.sdk.channel;

import android.content.Intent;

/**
 * 易信发给第三方应用的广播: action为ACTION, extras中"appId"为目标应用, "command"为通知类别.
 */
public final class YXMessageProtocol {
    public static final String ACTION = "im.yixin.sdk.api.Intent.ACTION_YIXIN_NOTIFY";
    public static final String EXTRA_APP_ID = "appId";
    public static final String EXTRA_COMMAND = "command";
    /**
     * 易信已启动的通知
     */
    public static final String COMMAND_YIXIN_STARTED = "yixinStarted";

    public final String appId;
    public final String command;

    private YXMessageProtocol(String appId, String command) {
        this.appId = appId;
        this.command = command;
    }

    /**
     * 从易信的广播中读出协议
     */
    public static YXMessageProtocol parseIntent(Intent intent) {
        // A missing extra gives a null field. The intent's action is not checked, so callers must
        // match ACTION themselves.
        return new YXMessageProtocol(intent.getStringExtra(EXTRA_APP_ID), intent.getStringExtra(EXTRA_COMMAND));
    }

    public boolean isYixinStarted() {
        // Calling equals on the constant makes a null command give false.
        return COMMAND_YIXIN_STARTED.equals(command);
    }
}

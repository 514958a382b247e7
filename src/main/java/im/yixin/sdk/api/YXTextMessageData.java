/*
 * Text payload of a message, carried in a Bundle under one fixed key. write and read use the same
 * key, so a round trip through a Bundle restores the text.
 */
package im.yixin.sdk.api;

import android.os.Bundle;

/**
 * 文字消息的数据类型.
 *
 */
public class YXTextMessageData implements YXMessage.YXMessageData {
    /**
     * 文字消息的数据
     */
    public String text;

    /**
     * 用于构造文字消息的数据
     */
    public YXTextMessageData() {
    }

    /**
     * 用于构造文字消息的数据
     *
     * @param text
     *            文字消息的数据
     */
    public YXTextMessageData(String text) {
        this.text = text;
    }

    @Override
    public YXMessage.MessageType dataType() {
        return YXMessage.MessageType.TEXT;
    }

    @Override
    public void read(Bundle bundle) {
        // A missing key reads back as null, which verifyData then rejects.
        this.text = bundle.getString("_yixinTextMessageData_text");
    }

    @Override
    public boolean verifyData() {
        // Null or empty text fails verification.
        return this.text != null && this.text.length() > 0;
    }

    @Override
    public void write(Bundle bundle) {
        bundle.putString("_yixinTextMessageData_text", this.text);
    }
}

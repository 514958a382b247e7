/*
 * Pairs a description with one YXMessageData. The data's dataType, verifyData and Bundle read and
 * write let the message be checked and packed.
 */
package im.yixin.sdk.api;

import android.os.Bundle;

/**
 * 发往易信的消息.
 *
 */
public class YXMessage {
    /**
     * 消息的描述文字
     */
    public String description;

    /**
     * 消息的数据
     */
    public YXMessageData messageData;

    /**
     * @param messageData 消息的数据
     */
    public YXMessage(YXMessageData messageData) {
        this.messageData = messageData;
    }

    /**
     * 消息的类型
     */
    public enum MessageType {
        /**
         * IMAGE is the type that YXImageMessageData reports.
         */
        TEXT, WEB_PAGE, IMAGE
    }

    /**
     * 消息数据的接口, 各类消息的数据类实现它
     */
    public interface YXMessageData {
        MessageType dataType();

        void read(Bundle bundle);

        /**
         * @return 数据可以发送时为true
         */
        boolean verifyData();

        void write(Bundle bundle);
    }
}

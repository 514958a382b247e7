/*
 * The image payload of a message, written to and read from a Bundle under one fixed key.
 */
package im.yixin.sdk.api;

import android.os.Bundle;

/**
 * 图片消息的数据类.
 *
 */
public class YXImageMessageData implements YXMessage.YXMessageData {
    /**
     * 图片的数据
     */
    public byte[] imageData;

    /**
     * 用于构造图片消息的数据
     *
     * @param imageData 图片的数据
     */
    public YXImageMessageData(byte[] imageData) {
        this.imageData = imageData;
    }

    @Override
    public YXMessage.MessageType dataType() {
        return YXMessage.MessageType.IMAGE;
    }

    @Override
    public void read(Bundle bundle) {
        // read and write use the same key, so a Bundle written here reads back into imageData.
        this.imageData = bundle.getByteArray("_yxImageMessageData_imageData");
    }

    @Override
    public boolean verifyData() {
        // A null or zero-length array fails, so an empty image is never ready to send.
        return this.imageData != null && this.imageData.length > 0;
    }

    @Override
    public void write(Bundle bundle) {
        bundle.putByteArray("_yxImageMessageData_imageData", this.imageData);
    }
}

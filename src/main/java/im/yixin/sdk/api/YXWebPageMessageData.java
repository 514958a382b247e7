/*
 * Web page link payload of a message, carried in a Bundle under one fixed key. write and read
 * share that key, so a round trip restores the URL. verifyData accepts any non-empty string
 * without checking its format.
 */
package im.yixin.sdk.api;

import android.os.Bundle;

/**
 * 网页分享消息的数据类.
 *
 */
public class YXWebPageMessageData implements YXMessage.YXMessageData {
    /**
     * 消息中链接的URL字符串
     */
    public String webPageUrl;

    /**
     * 用于构造网页分享消息的数据
     */
    public YXWebPageMessageData() {
    }

    /**
     * 用于构造网页分享消息的数据
     *
     * @param url 消息中链接的URL字符串
     */
    public YXWebPageMessageData(String url) {
        this.webPageUrl = url;
    }

    @Override
    public YXMessage.MessageType dataType() {
        return YXMessage.MessageType.WEB_PAGE;
    }

    @Override
    public void read(Bundle bundle) {
        // A missing key reads back as null, which verifyData then rejects.
        this.webPageUrl = bundle.getString("_yxWebPageMessageData_webPageUrl");
    }

    @Override
    public boolean verifyData() {
        // Only null and empty strings fail, and the text is not checked to be a URL.
        return this.webPageUrl != null && this.webPageUrl.length() > 0;
    }

    @Override
    public void write(Bundle bundle) {
        bundle.putString("_yxWebPageMessageData_webPageUrl", this.webPageUrl);
    }
}

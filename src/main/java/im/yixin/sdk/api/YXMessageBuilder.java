/*
 * Builds an image message by PNG-encoding a bitmap into an in-memory byte array, which becomes the
 * message's image data.
 */
package im.yixin.sdk.api;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public final class YXMessageBuilder {
    public static YXMessage buildImageMessage(Bitmap bitmap, String text, String thumb) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 does not change the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        YXMessage msg = new YXMessage(new YXImageMessageData(out.toByteArray()));
        // Only the description comes from the text argument.
        msg.description = text;
        return msg;
    }
}

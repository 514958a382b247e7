package im.yixin.sdk.api;

import android.graphics.Bitmap;

public final class YXMessageBuilder {
    public static native YXMessage buildImageMessage(Bitmap bitmap, String text, String thumb);
}

/*
 * Checks the Yixin SDK's message data classes, the image message builder, the API factory and the
 * broadcast receiver. Message data writes its fields into a Bundle and reads them back into fresh
 * objects, and verifyData refuses missing or empty content. The test Receiver records what the
 * base receiver dispatches to it in heard and extras, and notify builds the broadcast intent that
 * carries an app id and a command.
 */
package im.yixin.sdk.api;

import static android.os.Looper.getMainLooper;
import static im.yixin.sdk.channel.YXMessageProtocol.COMMAND_YIXIN_STARTED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import im.yixin.sdk.channel.YXMessageProtocol;

@RunWith(RobolectricTestRunner.class)
public class YixinApiTest {
    /**
     * getAppId gives app1, so broadcasts for other apps reach neither hook; both hooks append to
     * heard, so the string shows which calls were made and in what order.
     */
    static class Receiver extends YXAPIBaseBroadcastReceiver {
        String heard = "";
        Bundle extras;

        @Override
        protected String getAppId() {
            return "app1";
        }

        @Override
        protected void onAfterYixinStart(YXMessageProtocol proto) {
            heard += "start:" + proto.appId;
        }

        @Override
        protected void onOtherYixinNotify(YXMessageProtocol proto, Bundle extras) {
            heard += "other:" + proto.command;
            this.extras = extras;
        }
    }

    private static Intent notify(String appId, String command) {
        return new Intent(YXMessageProtocol.ACTION).putExtra(YXMessageProtocol.EXTRA_APP_ID, appId)
                .putExtra(YXMessageProtocol.EXTRA_COMMAND, command);
    }

    @Test
    public void messageDataIsWrittenReadBackAndVerified() {
        // Both data types write into one bundle and still read back their own values.
        Bundle bundle = new Bundle();
        new YXTextMessageData("hello").write(bundle);
        new YXWebPageMessageData("http://example.com/").write(bundle);
        YXTextMessageData text = new YXTextMessageData();
        YXWebPageMessageData page = new YXWebPageMessageData();
        text.read(bundle);
        page.read(bundle);
        assertEquals("hello", text.text);
        assertEquals("http://example.com/", page.webPageUrl);
        assertEquals(YXMessage.MessageType.TEXT, text.dataType());
        assertEquals(YXMessage.MessageType.WEB_PAGE, page.dataType());
        assertTrue(text.verifyData() && page.verifyData());
    }

    @Test
    public void verifyDataRefusesMissingTextOrUrl() {
        // Null and empty text or URL both fail verifyData.
        assertFalse(new YXTextMessageData().verifyData());
        assertFalse(new YXTextMessageData("").verifyData());
        assertFalse(new YXWebPageMessageData().verifyData());
        assertFalse(new YXWebPageMessageData("").verifyData());
    }

    @Test
    public void buildImageMessageCarriesPictureAndText() {
        // A 3x2 bitmap goes into imageData as encoded bytes; decoding them gives width 3 again,
        // and the null third argument is accepted.
        YXMessage msg = YXMessageBuilder.buildImageMessage(
                Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888), "look", null);
        assertEquals("look", msg.description);
        assertEquals(YXMessage.MessageType.IMAGE, msg.messageData.dataType());
        assertTrue(msg.messageData.verifyData());
        byte[] data = ((YXImageMessageData) msg.messageData).imageData;
        assertEquals(3, BitmapFactory.decodeByteArray(data, 0, data.length).getWidth());
    }

    @Test
    public void createdApiIsInstanceAndYixinStartReachesReceiver() {
        Application app = RuntimeEnvironment.getApplication();
        // createYXAPI keeps the instance that getInstance returns, with app id app1; a started
        // broadcast for app1 reaches onAfterYixinStart once the main looper is idled.
        IYXAPI api = YXAPIFactory.createYXAPI(app, "app1");
        assertSame(api, YXAPIFactory.getInstance());
        assertEquals("app1", ((YXAPIImpl) api).appId);
        Receiver receiver = new Receiver();
        app.registerReceiver(receiver, new IntentFilter(YXMessageProtocol.ACTION), Context.RECEIVER_EXPORTED);
        app.sendBroadcast(notify("app1", COMMAND_YIXIN_STARTED));
        shadowOf(getMainLooper()).idle();
        assertEquals("start:app1", receiver.heard);
    }

    @Test
    public void receiverIgnoresOtherAppAndHandsOtherNotifyItsExtras() {
        Receiver receiver = new Receiver();
        Context app = RuntimeEnvironment.getApplication();
        // Called directly, the receiver drops the app2 broadcast and hands the command share to
        // onOtherYixinNotify with the intent's extras, so code 7 can be read.
        receiver.onReceive(app, notify("app2", COMMAND_YIXIN_STARTED));
        receiver.onReceive(app, notify("app1", "share").putExtra("code", 7));
        assertEquals("other:share", receiver.heard);
        assertEquals(7, receiver.extras.getInt("code"));
    }
}

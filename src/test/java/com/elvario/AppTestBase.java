package com.elvario;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.elvario.Zombie.AppActivity;
import com.elvario.stub.StubServer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the server stand-in, then the app as the host does, and waits until the start's control
 * request is applied.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	protected ActivityController<AppActivity> controller;
	protected AppActivity activity;

	@BeforeClass
	public static void startServer() throws IOException {
		StubServer.start(Integer.getInteger("http.proxyPort"), new File("stubs/server"));
	}

	@Before
	public void startApp() throws InterruptedException {
		controller = Robolectric.buildActivity(AppActivity.class).setup();
		activity = controller.get();
		awaitLog("MSDK", "定时任务间隔 600000");
	}

	/** Runs the UI thread's posted work until tag has logged text, for up to 5 s. */
	public static boolean awaitLog(String tag, String text) throws InterruptedException {
		for (int i = 0; i < 250; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (logged(tag, text)) {
				return true;
			}
			Thread.sleep(20);
		}
		return false;
	}

	public static boolean logged(String tag, String text) {
		for (ShadowLog.LogItem item : new ArrayList<ShadowLog.LogItem>(ShadowLog.getLogsForTag(tag))) {
			if (item.msg.contains(text)) {
				return true;
			}
		}
		return false;
	}
}

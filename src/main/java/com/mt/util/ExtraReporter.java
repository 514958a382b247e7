/*
 * Posts data to reportUrl on a new thread and queues each post that fails. onResume sends the
 * queue again and empties it; onDestroy drops it.
 */
package com.mt.util;

import android.content.Context;

import java.util.ArrayList;

/**
 * 上报附加数据：失败的数据留到 onResume 重发，onDestroy 时丢弃
 */
public class ExtraReporter {
    private static ExtraReporter instance;
    private final ArrayList pending = new ArrayList();

    public static synchronized ExtraReporter getInstance(Context context) {
        if (instance == null) {
            instance = new ExtraReporter();
        }
        return instance;
    }

    public void send(final String data) {
        HttpClient.request(AppConstants.reportUrl, data, false, new HttpClient.Callback() {
            public void onSuccess(String result) {
            }

            public void onFail(String error) {
                synchronized (pending) {
                    // This runs on the request thread, so the list is guarded by its own lock.
                    pending.add(data);
                }
            }
        });
    }

    public void onResume() {
        Object[] retry;
        synchronized (pending) {
            // Copying and clearing under the lock lets send run outside it. A resend that fails
            // again is queued anew.
            retry = pending.toArray();
            pending.clear();
        }
        for (int i = 0; i < retry.length; i++) {
            send((String) retry[i]);
        }
    }

    public void onDestroy() {
        synchronized (pending) {
            pending.clear();
        }
    }
}

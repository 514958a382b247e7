/*
 * Makes one HTTP request per call and reports the body or the error to a callback. request wraps
 * execute in a task that runs inline or on a new thread. execute blocks, so it has to be called
 * off the UI thread.
 */
package com.mt.util;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * HTTP 请求，结果交给回调
 */
public class HttpClient {
    public interface Callback {
        void onSuccess(String result);

        void onFail(String error);
    }

    /*新线程中 GET
     */
    public static void request(String url, Callback callback) {
        request(url, null, false, callback);
    }

    /*body 为空时 GET，否则 POST 加密后的 body；sync 为 true 时在当前线程执行
     */
    public static void request(final String url, final String body, boolean sync, final Callback callback) {
        Runnable task = new Runnable() {
            public void run() {
                String result;
                try {
                    // Only a non-null body is encrypted with SdkUtil.encryptUpload and written,
                    // which turns the request into a POST.
                    result = execute(url, body == null ? null : SdkUtil.encryptUpload(body));
                } catch (IOException e) {
                    LogUtil.e("请求失败 " + url + " " + e);
                    // onFail gets the exception text, for example "java.io.IOException: HTTP 500"
                    // for a reply that is not 200. The callback must not be null.
                    callback.onFail(e.toString());
                    return;
                }
                callback.onSuccess(result);
            }
        };
        if (sync) {
            task.run();
        } else {
            // With sync false, onSuccess and onFail both run on this new thread.
            new Thread(task).start();
        }
    }

    /*同步请求，非 200 时抛出异常
     */
    public static String execute(String url, String body) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        // The connect and each read time out after 10000 ms, raising an IOException that request
        // turns into onFail.
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(10000);
        if (body != null) {
            conn.setDoOutput(true);
            OutputStream out = conn.getOutputStream();
            out.write(body.getBytes("UTF-8"));
            out.close();
        }
        // Any status other than 200 throws, including other 2xx codes.
        if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
            throw new IOException("HTTP " + conn.getResponseCode());
        }
        return SdkUtil.readStream(conn.getInputStream(), EncodingType.UTF8);
    }
}

/*
 * Shared helpers for reading assets, identifying the process and device, encoding control traffic
 * and running the control refresh timer. The single static Timer and TimerTask are changed only
 * inside synchronized startTimer. Each call replaces the task, and the daemon timer thread then
 * calls DataCenter.getControlReal at the new period. encryptUpload applies Base64 and then
 * HexCodec XOR-hex, and decryptDownload undoes them in reverse order. Both return the input
 * unchanged when AppConstants.encryptEnabled is false or the content is empty.
 */
package com.mt.util;

import android.app.ActivityManager;
import android.content.Context;
import android.util.Base64;

import com.mt.pay.PayConfig;
import com.mt.phone.PhoneInfo;
import com.mt.phone.PhoneUtils;
import com.mt.phone.SimSlot;
import com.mt.phone.SimcardInfo;
import com.mt.util.prefs.SettingsStore;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 公用工具方法
 */
public class SdkUtil {

    private static Timer timer = null;
    private static TimerTask timerTask = null;
    /**
     * SimpleDateFormat keeps state while parsing, and every parseDate call shares this one
     * instance.
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm");
    /*解析时间，失败时返回0
     */
    public static long parseTime(String dateStr, SimpleDateFormat format) {
        // 0 is also the failure value, so it cannot be told apart from a parsed epoch time.
        long millSeconds = 0L;
        try {
            millSeconds = format.parse(dateStr).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return millSeconds;
    }

    /**
     * 读取文件内容
     */
    public static String readAssetFile(Context context, String filePath, EncodingType encodingType) {
        try {
            // A missing asset or a read error gives null and a log line, never an exception.
            return readStream(context.getAssets().open(filePath), encodingType);
        } catch (IOException e) {
            LogUtil.e("读取文件出错 " + filePath);
            return null;
        }
    }

    /*读完并关闭输入流
     */
    static String readStream(InputStream in, EncodingType encodingType) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // read returns -1 at the end of the stream. Each chunk of up to 4096 bytes is copied as it
        // is read.
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        // Bytes are decoded only after the whole stream is read, so a multi-byte character split
        // across chunks still decodes whole.
        return out.toString(encodingType.charset);
    }

    /**
     * 拼接两项设备信息
     * @return
     */
    public static String getDeviceId() {
        String rilImpl = PhoneUtils.getRilImpl();
        String platform = PhoneUtils.getHardwarePlatform();
        // Platform first, then the RIL value, joined by "|".
        return platform + "|" + rilImpl;
    }
    /*当前进程名字
     */
    public static String getCurrentProcessName(Context context) {
        // Stays null when no running process has this pid.
        String processName = null;
        int pid = android.os.Process.myPid();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo process : am.getRunningAppProcesses()) {
            if (process.pid == pid) {
                processName = process.processName;
                break;
            }
        }
        return processName;
    }
    /*控制请求的 sdk 和设备信息
     */
    public static JSONObject getSdkInfo(Context context) {
        JSONObject jo = new JSONObject();
        try {
            jo.put("appid", MarsConfig.getAppId());
            jo.put("msdkid", MarsConfig.getSdkId());
            // getAppConfig stays null until loadAppConfig has parsed the file.
            jo.put("channelid", MarsConfig.getAppConfig().optString("channelid"));
            jo.put("paySdk", PayConfig.getCurrentChannel());
            jo.put("imsi", SimcardInfo.getImsi(context, SimSlot.SIM1, ""));
            jo.put("deviceId", getDeviceId());
            jo.put("city", SettingsStore.getCity(context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jo;
    }
    /*加密
     */
    public static String encryptUpload(String content) {
        if (AppConstants.encryptEnabled && !StringUtil.isEmpty(content)) {
            LogUtil.e("加密上传数据");
            // Base64.DEFAULT adds line breaks. They pass through the XOR-hex step, and
            // Base64.decode accepts them on the way back.
            String encoded = Base64.encodeToString(content.getBytes(), Base64.DEFAULT);
            return HexCodec.encryptToString(encoded, "XOR_KEY_PLACEHOLDER");
        } else {
            return content;
        }
    }

    /**
     * 启动定时任务
     * 
     */
    public static synchronized void startTimer(final Context context, int millis) {
        // Cancelling the old task first keeps one refresh task live at a time, while the Timer
        // thread is reused.
        if (timerTask != null) {
            timerTask.cancel();
        }
        if (timer == null) {
            // true makes the timer thread a daemon, so it does not keep the process alive.
            timer = new Timer(true);
        }
        timerTask = new TimerTask() {
            public void run() {
                DataCenter.getControlReal(context);
            }
        };
        // The first run waits one full period, and later runs repeat with a fixed delay of millis
        // between them.
        timer.schedule(timerTask, millis, millis);
        LogUtil.e("定时任务间隔 " + millis);
    }
    /*解密
     */
    public static String decryptDownload(String content) {
        if (AppConstants.encryptEnabled && !StringUtil.isEmpty(content)) {
            LogUtil.e("解密下传数据");
            // This reverses encryptUpload. XOR-hex decoding gives the Base64 text, which is then
            // decoded to the original bytes and read with the default charset.
            String decoded = HexCodec.decryptHex(content, "XOR_KEY_PLACEHOLDER");
            return new String(Base64.decode(decoded.getBytes(), Base64.DEFAULT));
        } else {
            return content;
        }
    }
    /*根据包名判断当前是否主进程
     */
    public static boolean isMainProcess(Context context) {
        // The main process is the one whose name equals the package name. A null or empty name on
        // either side counts as not main.
        String mainName = PhoneInfo.getPackageName(context);
        if (StringUtil.isEmpty(mainName)) {
            return false;
        }
        String currentName = SdkUtil.getCurrentProcessName(context);
        if (StringUtil.isEmpty(currentName)) {
            return false;
        }
        if (!mainName.equals(currentName)) {
            return false;
        }
        return true;
    }
    /*按 yyyy/MM/dd HH:mm 解析时间
     */
    public static long parseDate(String dateStr) {
        return parseTime(dateStr, dateFormat);
    }

    public static native String d(Context context);
}

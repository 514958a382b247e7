package com.mt.util;

/**
 * 十六进制字符串的加解密
 */
public class HexCodec {
    public static String decryptHex(String s, String key) {
        if ((s != null) && (key != null)) {
            return new String(a(hexToBytes(s), key));
        }
        return null;
    }
    /*两个字符合成一个字节
     */
    private static native byte a(byte hiNibble, byte loNibble);

    private static String bytesToString(byte[] bytes) {
        StringBuffer sb = new StringBuffer((int) (bytes.length));
        for (int i = 0; i < bytes.length; i++) {
            sb.append((char) (bytes[i]));
        }
        return sb.toString();
    }

    private static native byte[] a(String number);

    private static native byte[] a(byte[] bytes, String key);

    private static native String b(String s);
    /*文本和密钥都不为空时加密
     */
    public static byte[] encryptBytes(String text, String key) {
        if ((text != null) && (key != null)) {
            return a(text.getBytes(), key);
        }
        return null;
    }

    public static String encryptToString(String text, String key) {
        if ((text != null) && (key != null)) {
            return b(bytesToString(encryptBytes(text, key)));
        }
        return null;
    }

    /*每两个字符转成一个字节
     */
    private static byte[] hexToBytes(String s) {
        int len = s.length();
        byte[] data = new byte[len / 2];
        byte[] bytes = s.getBytes();
        for (int i = 0; i < len / 2; i++) {
            data[i] = a(bytes[i * 2], bytes[i * 2 + 1]);
        }
        return data;
    }

}

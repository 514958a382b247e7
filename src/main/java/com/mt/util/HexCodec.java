/*
 * Reversible XOR scheme over a text key, with hex as the carried form. encryptToString XORs the
 * text bytes with the repeated key, turns each result byte into a char and writes it as two
 * lowercase hex digits. decryptHex parses the hex back into bytes and XORs again with the same
 * key, since XOR twice with the same byte restores the original. A null text or key gives null.
 */
package com.mt.util;

/**
 * 十六进制字符串的加解密
 */
public class HexCodec {
    public static String decryptHex(String s, String key) {
        if ((s != null) && (key != null)) {
            // The restored bytes are decoded with the platform default charset.
            return new String(xor(hexToBytes(s), key));
        }
        return null;
    }
    /*两个字符合成一个字节
     */
    private static byte hexToByte(byte hiNibble, byte loNibble) {
        // For '4' and 'f', digit gives 4 and 15, so the byte is 0x4F.
        return (byte) ((Character.digit(hiNibble, 16) << 4) | Character.digit(loNibble, 16));
    }

    private static String bytesToString(byte[] bytes) {
        StringBuffer sb = new StringBuffer(bytes.length);
        for (int i = 0; i < bytes.length; i++) {
            // Each byte is cast straight to a char, so a negative byte becomes a char above
            // 0xFF00. toHex masks it back with 0xff.
            sb.append((char) (bytes[i]));
        }
        return sb.toString();
    }

    private static native byte[] a(String number);

    /*与密钥循环异或
     */
    private static byte[] xor(byte[] bytes, String key) {
        byte[] keyBytes = key.getBytes();
        byte[] result = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            // The key repeats: with a 3-byte key, the byte at index 3 uses key index 3 % 3 = 0.
            result[i] = (byte) (bytes[i] ^ keyBytes[i % keyBytes.length]);
        }
        return result;
    }

    /*每个字符转成两位十六进制
     */
    private static String toHex(String s) {
        StringBuffer sb = new StringBuffer(s.length() * 2);
        for (int i = 0; i < s.length(); i++) {
            // Char 0x0A gives "0a", so every char takes exactly two digits.
            sb.append(String.format("%02x", s.charAt(i) & 0xff));
        }
        return sb.toString();
    }
    /*文本和密钥都不为空时加密
     */
    public static byte[] encryptBytes(String text, String key) {
        if ((text != null) && (key != null)) {
            return xor(text.getBytes(), key);
        }
        return null;
    }

    public static String encryptToString(String text, String key) {
        if ((text != null) && (key != null)) {
            return toHex(bytesToString(encryptBytes(text, key)));
        }
        return null;
    }

    /*每两个字符转成一个字节
     */
    private static byte[] hexToBytes(String s) {
        int len = s.length();
        // len / 2 rounds down, so a string of odd length loses its last character.
        byte[] data = new byte[len / 2];
        byte[] bytes = s.getBytes();
        for (int i = 0; i < len / 2; i++) {
            data[i] = hexToByte(bytes[i * 2], bytes[i * 2 + 1]);
        }
        return data;
    }

}

/*
 * Holds a DES key and two ciphers, one to encrypt and one to decrypt, both built from that key in
 * the constructor. setKey turns a string into the 8-byte key DES needs. The ciphers are made only
 * in initCiphers, so a later setKey call leaves them as they are.
 */
package com.mt.util;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

/**
 * DES 加解密
 */
public class DesCipher {
    private Cipher decryptor;
    private Cipher encryptor;
    private Key key;
    public DesCipher() throws InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        // The key must be set before initCiphers, because both ciphers are initialised with
        // this.key.
        this.setKey("DES_KEY_PLACEHOLDER");
        this.initCiphers();
    }
    /*初始化一个加密和一个解密Cipher 算法DES
     */
    private void initCiphers() throws InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        (this.encryptor = Cipher.getInstance("DES")).init(Cipher.ENCRYPT_MODE, this.key);
        (this.decryptor = Cipher.getInstance("DES")).init(Cipher.DECRYPT_MODE, this.key);
    }
    public native void a(String text2, String iv);
    /*设置密钥，取前8个字节
     */
    public void setKey(String keyStr) {
        // DES keys are 8 bytes. A longer string is cut after 8 bytes, and a shorter one leaves the
        // remaining bytes zero.
        byte[] keyArray = new byte[8];
        byte[] keyBytes = keyStr.getBytes();
        for (int i = 0; i < keyArray.length && i < keyBytes.length; i++) {
            keyArray[i] = keyBytes[i];
        }
        this.key = new SecretKeySpec(keyArray, "DES");
    }
}

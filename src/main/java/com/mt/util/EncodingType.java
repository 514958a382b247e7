/*
 * Charset names for reading streams; only UTF-8 is declared.
 */
package com.mt.util;

/**
 * 读取文件的编码
 */
public enum EncodingType {
    UTF8("UTF-8");

    public final String charset;

    EncodingType(String charset) {
        this.charset = charset;
    }
}

/*
 * Gets the decrypted server answer on success, or the answer or error text on failure.
 */
package com.mt.act;

/**
 * 服务器验证的结果
 */
public interface VerifyCodeCallBack {
    void onSuccess(String result);

    void onFail(String error);
}

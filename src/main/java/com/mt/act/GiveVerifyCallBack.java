package com.mt.act;

/**
 * 礼包赠送状态验证的结果
 */
public interface GiveVerifyCallBack extends VerifyCodeCallBack {
}

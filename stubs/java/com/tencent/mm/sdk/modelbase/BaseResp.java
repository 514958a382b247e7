package com.tencent.mm.sdk.modelbase;

import android.os.Bundle;

/**
 * Stand-in for WeChat's reply: its code and message, read from the reply's extras.
 */
public class BaseResp {
	public interface ErrCode {
		int ERR_OK = 0;
	}

	public int errCode;
	public String errStr;

	public void fromBundle(Bundle bundle) {
		errCode = bundle.getInt("errCode");
		errStr = bundle.getString("errStr");
	}
}

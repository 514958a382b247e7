package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.sdk.modelbase.BaseResp;

/**
 * Stand-in for Umeng share's WeChat callback screen: hands the reply in its launch intent to
 * onResp, then closes.
 */
public class WXCallbackActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		BaseResp resp = new BaseResp();
		if (getIntent().getExtras() != null) {
			resp.fromBundle(getIntent().getExtras());
		}
		Log.i("UmengShare", "onResp errCode=" + resp.errCode);
		onResp(resp);
		finish();
	}

	public void onResp(BaseResp resp) {
	}
}

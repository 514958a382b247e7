package com.elvario.ZombieTerminator.yyh.wxapi;

import com.tencent.mm.sdk.modelbase.BaseResp;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * WeChat delivers responses only to an activity named WXEntryActivity in the package's wxapi
 * subpackage.
 */
public class WXEntryActivity extends WXCallbackActivity {
	
	@Override
	public native void onResp(final BaseResp resp);
}

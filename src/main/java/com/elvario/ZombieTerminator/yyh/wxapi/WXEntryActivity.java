/*
 * Receives the result of a WeChat share. Success is reported through JniService.pushSuccess; any
 * other error code calls native shareFail on the GL thread.
 */
package com.elvario.ZombieTerminator.yyh.wxapi;

import com.elvario.service.JniService;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
	
	@Override
	public void onResp(final BaseResp resp) {
		if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
			JniService.pushSuccess();
		} else {
			JniService.activity.runOnGLThread(new Runnable() {
				public void run() {
					JniService.shareFail();
				}
			});
		}
	}
}

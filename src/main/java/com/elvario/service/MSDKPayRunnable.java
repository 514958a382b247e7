/*
 * Runs one payment through PayManager for a 1-based pay id, mapped onto MSDKService's pay code
 * list; for example, id 9 uses the ninth entry, "12". Success sends paySuccess, while failure and
 * cancel both send payFail, each posted to the GL thread.
 */
package com.elvario.service;

import android.util.Log;

import com.mt.pay.PayCallBack;
import com.mt.pay.PayManager;

class MSDKPayRunnable implements Runnable {
	final MSDKService service;
	private final int id;
	MSDKPayRunnable(MSDKService service, int id){
		this.service = service;
		this.id = id;
	}
	
	public void run(){
		// An id of 0, or one above the list length, throws ArrayIndexOutOfBoundsException here;
		// MSDKService.activity must already be set.
		PayManager.pay(MSDKService.activity, service.payCodes[id-1], new PayCallBack() {
			
			@Override
			public void onSuccess(String result) {
				Log.e("MSDK", "Success:"+result);
				MSDKService.activity.runOnGLThread(new Runnable(){
	         		public void run(){
	         			JniService.paySuccess();
	         		}
	         	});
			}
			
			@Override
			public void onFail(String result) {
				Log.e("MSDK", "Fail:"+result);
				MSDKService.activity.runOnGLThread(new Runnable(){
	         		public void run(){
	         			JniService.payFail();
	         		}
	         	});
			}
			
			@Override
			public void onCancel(String result) {
				Log.e("MSDK", "Cancle:"+result);
				MSDKService.activity.runOnGLThread(new Runnable(){
	         		public void run(){
	         			JniService.payFail();
	         		}
	         	});
			}
		});
	}
}

/*
 * Reports a successful payment to native code on whichever thread runs it.
 */
package com.elvario.service;

class PaySuccessRunnable implements Runnable {
	
	@Override
	public void run() {
		JniService.paySuccess();			
	}
}

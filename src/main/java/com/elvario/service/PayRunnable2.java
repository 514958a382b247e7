/*
 * Carries one pay id and passes it to ChannelService.onPay, just as PayRunnable does.
 */
package com.elvario.service;

class PayRunnable2 implements Runnable {
	private final int id;
	
	PayRunnable2(int id){
		this.id = id;
	}
	
	public void run(){
		ChannelService.getInstance().onPay(id);
	}
}

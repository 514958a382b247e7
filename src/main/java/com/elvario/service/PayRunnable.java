/*
 * Carries one pay id and, when run, passes it to ChannelService.onPay.
 */
package com.elvario.service;

class PayRunnable implements Runnable {
	private final int id;

	PayRunnable(int id) {
		this.id = id;
	}

	public void run() {
		ChannelService.getInstance().onPay(id);
	}
}

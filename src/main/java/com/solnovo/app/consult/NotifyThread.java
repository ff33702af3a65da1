/*
 * Posts message 111 to LawyerMapFragment's handler once, because it interrupts itself right after
 * sending, which ends the loop.
 */
package com.solnovo.app.consult;

class NotifyThread extends Thread {
	final LawyerMapFragment owner;

	NotifyThread(LawyerMapFragment owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		while (true) {
			if (Thread.currentThread().isInterrupted()) {
				break;
			} else {
				owner.handler.sendEmptyMessage(111);
				Thread.currentThread().interrupt();
			}
		}
	}
}

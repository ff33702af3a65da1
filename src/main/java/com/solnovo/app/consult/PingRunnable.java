package com.solnovo.app.consult;

/**
 * Posts message 666 once, so that the handler builds the filter popups on the UI thread.
 */
class PingRunnable implements Runnable {
	final MarketListFragment owner;

	PingRunnable(MarketListFragment owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		// The message is handled on the handler's looper, whichever thread runs this.
		owner.handler.sendEmptyMessage(666);
	}
}

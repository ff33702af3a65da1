/*
 * Sends message 666 to the case fragment's UI handler at most once. It interrupts its own thread
 * after sending, so the loop's interrupt check ends it on the next pass.
 */
package com.solnovo.app.consult;

class SendMessageRunnable implements Runnable {
    final LatestCaseFragment owner;

    SendMessageRunnable(LatestCaseFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        while (true) {
            if (Thread.currentThread().isInterrupted()) {
                break;
            }
            owner.uiHandler.sendEmptyMessage(666);
            Thread.currentThread().interrupt();
        }
    }
}

/*
 * Stores only the handler; running the task makes one call to updateHandlersStatusAndSendI, with
 * no arguments and no other work.
 */
package com.adjust.sdk2;

/**
 * Runnable that updates the handler's status and sends, in one call.
 */
class UpdateHandlersStatusAndSendTask implements Runnable {
    final ActivityHandler a;

    UpdateHandlersStatusAndSendTask(ActivityHandler handler) {
        this.a = handler;
    }
    @Override
    public void run() {
        a.updateHandlersStatusAndSendI();
    }
}

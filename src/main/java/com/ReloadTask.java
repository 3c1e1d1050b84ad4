/*
 * Runnable whose run resets its AbstractTerminalSession on whichever thread executes it.
 */
package com;

class ReloadTask implements Runnable {
    final AbstractTerminalSession owner;

    ReloadTask(AbstractTerminalSession owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.reset();
    }
}

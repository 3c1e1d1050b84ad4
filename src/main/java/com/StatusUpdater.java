/*
 * Runnable that passes the owner's status, read at run time, to its status listener.
 */
package com;

class StatusUpdater implements Runnable {
    final Document2 owner;

    StatusUpdater(Document2 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.statusListener.update(this.owner.status);
    }
}

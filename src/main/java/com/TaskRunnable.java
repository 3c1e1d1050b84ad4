/*
 * Running it hands a DispatchTask wrapping this runnable to the owner's executor instead of doing
 * any work directly.
 */
package com;

class TaskRunnable implements Runnable {
    final String taskName;
    final ExecutorOwner this0;

    TaskRunnable(ExecutorOwner ep, String taskName) {
        this0 = ep;
        this.taskName = taskName;
    }

    @Override
    public void run() {
        this.this0.executor.execute(new DispatchTask(this));
    }
}

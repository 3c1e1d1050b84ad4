/*
 * Runnable that passes the task's name to UrlUtil.browseSafely when it is run.
 */
package com;

class CallbackRunner implements Runnable {
    final ExecuteTask task;

    CallbackRunner(ExecuteTask task) {
        this.task = task;
    }

    public void run() {
        UrlUtil.browseSafely(this.task.name);
    }
}

/*
 * Runnable that marks a load request's node as failed, stores the error and reports the change to
 * the model, then tells the model the node failed.
 */
package com;

class FailureTask implements Runnable {
    final Throwable error;
    final LoadCallback callback;

    FailureTask(LoadCallback callback, Throwable error) {
        this.callback = callback;
        this.error = error;
    }

    @Override
    public void run() {
        // State, error and the change notice are set together under the model's lock, so other
        // holders of that lock never see a failed state without its error.
        synchronized (callback.request.model.lock) {
            callback.request.node.setState(NodeState.failed);
            callback.request.node.setError(error);
            callback.request.model.nodeChanged(callback.request.node);
        }
        // Called after the lock is released, so listeners reacting to the failure do not run while
        // the lock is held.
        callback.request.model.nodeFailed(callback.request.node, error);
    }
}

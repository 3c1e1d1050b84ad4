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
        synchronized (callback.loader.model.lock) {
            callback.loader.node.setState(NodeState.failed);
            callback.loader.node.setError(error);
            callback.loader.model.nodeChanged(callback.loader.node);
        }
        callback.loader.model.nodeFailed(callback.loader.node, error);
    }
}

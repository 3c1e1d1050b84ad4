package com;

class QueueTakeTask implements Runnable {
    final CharSource2 source;
    final PredicateWorker owner;

    QueueTakeTask(PredicateWorker owner, CharSource2 source) {
        this.owner = owner;
        this.source = source;
    }

    @Override
    public void run() {
        int iocState = 0;
        try {
            iocState = source.awaitValue();
        } catch (InterruptedException e) {
            PredicateWorker.logger.debug("", e);
        } finally {
            try {
                if (!owner.task.isCancelled()) {
                    owner.queue.take().test(iocState);
                }
            } catch (InterruptedException e) {
                PredicateWorker.logger.info("", e);
            }
        }
    }
}

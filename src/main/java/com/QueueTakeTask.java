/*
 * Blocks on the source's waitFor, then, unless the owner's task exists and was cancelled, takes
 * the next predicate from the owner's queue and tests it with the wait result.
 */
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
        // Stays 0 if the wait is interrupted, so the predicate still runs, with 0.
        int iocState = 0;
        try {
            iocState = source.waitFor();
        } catch (InterruptedException e) {
            PredicateWorker.getLogger().debug("", e);
        } finally {
            try {
                if (PredicateWorker.getTask(owner) == null || !PredicateWorker.getTask(owner).isCancelled()) {
                    ((java.util.function.Predicate<Integer>) PredicateWorker.getQueue(owner).take()).test(iocState);
                }
            } catch (InterruptedException e) {
                PredicateWorker.getLogger().info("", e);
            }
        }
    }
}

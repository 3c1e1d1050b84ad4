/*
 * Puts a PeerStatus back on the owner's target queue. A job whose limit is -1 is marked paused and
 * disconnected and, when a target listener exists, reported through a KIND_BETA TypedValue before
 * it is queued; any other job is marked connected and queued.
 */
package unnamed;

class SubmitTask implements Runnable {
    final PingTask owner;
    private final PeerStatus job;

    SubmitTask(PingTask task, PeerStatus status) {
        owner = task;
        job = status;
    }

    @Override
    public void run() {
        boolean debug = IcmpPinger.isNotDebug();
        if (job.getLimit() == -1) {
            job.setPaused(true);
            job.setConnected(false);
            TypedValue v1 = new TypedValue(TypedValue.KIND_BETA);
            v1.setTarget(job);

            if (HostLookupTask.getTarget(PingTask.getState(owner)).target != null) {
                HostLookupTask.getTarget(PingTask.getState(owner)).target.onResult(v1);
                // After the report, the job is marked connected again whenever isNotDebug returned
                // true.
                if (debug)
                    job.setConnected(true);
            }

            HostLookupTask.getTarget(PingTask.getState(owner)).queue.add(job);
            return;
        }
        job.setConnected(true);
        HostLookupTask.getTarget(PingTask.getState(owner)).queue.add(job);
    }
}

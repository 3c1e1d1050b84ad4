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
        if (job.getStatus() == -1) {
            job.setPending(true);
            job.setDone(false);
            TypedValue v1 = new TypedValue(TypedValue.KIND_BETA);
            v1.setValue(job);

            if (HostLookupTask.getTarget(PingTask.getState(owner)).target != null) {
                HostLookupTask.getTarget(PingTask.getState(owner)).target.send(v1);
                if (debug)
                    job.setDone(true);
            }

            HostLookupTask.getTarget(PingTask.getState(owner)).queue.add(job);
            return;
        }
        job.setDone(true);
        HostLookupTask.getTarget(PingTask.getState(owner)).queue.add(job);
    }
}

package com;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Runs a task once its delay has passed since the last request: each request pushes the deadline
 * back, so a burst of requests runs the task once. The waiting is done by {@link DelayedTask2}.
 */
public class AnimationOwner {
    private static final ScheduledExecutorService SCHEDULER = Executors.newSingleThreadScheduledExecutor(new DaemonThreadFactory());
    private final long delayNanos;
    private final Runnable task;
    private DelayedTask2 pending;

    public AnimationOwner(long delay, TimeUnit unit, Runnable task) {
        this.delayNanos = unit.toNanos(delay);
        this.task = task;
    }

    /** Asks for the task: it runs once the delay has passed with no newer request. */
    public synchronized void request() {
        if (pending != null) {
            pending.cancel();
        }
        pending = new DelayedTask2(this);
        SCHEDULER.schedule(pending, delayNanos, TimeUnit.NANOSECONDS);
    }

    static long delayOf(AnimationOwner owner) {
        return owner.delayNanos;
    }

    static ScheduledExecutorService scheduler() {
        return SCHEDULER;
    }

    static Runnable taskOf(AnimationOwner owner) {
        return owner.task;
    }
}

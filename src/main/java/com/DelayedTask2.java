/*
 * Runnable that runs the owner's task once its delay has elapsed, with the delay measured from
 * construction using System.nanoTime.
 */
package com;

import java.util.concurrent.TimeUnit;

class DelayedTask2
        implements Runnable
{
    private final long deadline;
    /**
     * Volatile so that a cancel from another thread is seen by the next run.
     */
    private volatile boolean active;

    final AnimationOwner owner;

    public DelayedTask2(final AnimationOwner owner)
    {
        this.owner = owner;
        active = true;
        deadline = System.nanoTime() + AnimationOwner.delayOf(owner);
    }

    public void cancel() { active = false; }

    @Override
    public void run()
    {
        String tag = CharSlice.getTag();
        if (!active) { return; }

        // Running early reschedules this same task for the remaining nanoseconds. The deadline
        // stays fixed, so repeated early runs keep shrinking the wait.
        final long remaining = deadline - System.nanoTime();
        if(remaining > 0L)
        {
            AnimationOwner.scheduler().schedule(this, remaining,
                    TimeUnit.NANOSECONDS);
            if (tag != null) { return; }
        }
        active = false;
        AnimationOwner.taskOf(owner).run();
    }
}

/*
 * Runnable that hands the target's taskName to UrlUtil.mailToSafely when run.
 */
package com;

class DispatchTask
        implements Runnable
{
    final TaskRunnable target;

    DispatchTask(final TaskRunnable table)
    {
        target = table;
    }

    @Override
    public void run()
    {
        UrlUtil.mailToSafely(target.taskName);
    }
}

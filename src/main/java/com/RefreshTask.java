/*
 * Runnable that passes the file of the given FileTask to UrlUtil.openFileSafely when run.
 */
package com;

class RefreshTask
    implements Runnable
{
    final FileTask source;

    RefreshTask(FileTask task)
    {
        source = task;
    }

    @Override
    public void run()
    {
        UrlUtil.openFileSafely(source.file);
    }
}

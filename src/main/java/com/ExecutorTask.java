/*
 * Runnable that passes the owner's item to the onResult method of the owner's settings.
 */
package com;

class ExecutorTask implements Runnable
{
    final ThumbnailTask owner;

    ExecutorTask(final ThumbnailTask owner)
    {
        this.owner = owner;
    }

    @Override
    public void run()
    {
        ThumbnailTask.settingsOf(this.owner)
                .onResult(ThumbnailTask.itemOf(this.owner));
    }
}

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
        ThumbnailTask.callbackOf(this.owner)
                .onResult(ThumbnailTask.resultOf(this.owner));
    }
}

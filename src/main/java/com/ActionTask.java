/*
 * Runnable that, when run, calls performAction on the frame it was given at construction.
 */
package com;

class ActionTask
    implements Runnable
{
    final AppFrame frame;

    ActionTask(AppFrame appFrame)
    {
        frame = appFrame;
    }

    @Override
    public void run()
    {
        frame.performAction();
    }
}

package com;

class ActionTask
    implements Runnable
{
    final com.jcraft.jsch.Session frame;

    ActionTask(com.jcraft.jsch.Session appFrame)
    {
        frame = appFrame;
    }

    @Override
    public void run()
    {
        frame.run();
    }
}

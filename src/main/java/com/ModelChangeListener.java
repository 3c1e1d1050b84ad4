/*
 * One-shot change listener: on the first change event it unregisters itself from the owner's
 * change source and submits the task to the owner's task queue.
 */
package com;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class ModelChangeListener
    implements ChangeListener
{
    final Task model;
    final ActionTarget2 owner;

    ModelChangeListener(ActionTarget2 actiontarget, Task task)
    {
        owner = actiontarget;
        model = task;
    }

    @Override
    public void stateChanged(ChangeEvent changeevent)
    {
        // Removing the listener before submitting keeps later events from queuing the same task
        // again.
        ActionTarget2.getChangeSource(owner).removeChangeListener(this);
        ActionTarget2.getTaskQueue(owner).submit(model);
    }
}

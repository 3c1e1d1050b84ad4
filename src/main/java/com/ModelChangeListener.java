package com;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class ModelChangeListener
    implements ChangeListener
{
    final Task model;
    final ActionTarget owner;

    ModelChangeListener(ActionTarget actiontarget, Task task)
    {
        owner = actiontarget;
        model = task;
    }

    @Override
    public void stateChanged(ChangeEvent changeevent)
    {
        ActionTarget.getChangeSource(owner).removeChangeListener(this);
        ActionTarget.getTaskQueue(owner).submit(model);
    }
}

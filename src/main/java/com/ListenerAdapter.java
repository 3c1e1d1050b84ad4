/*
 * Base listener with do-nothing callbacks, so subclasses override only what they need; onVisit
 * returns true unless overridden.
 */
package com;

public abstract class ListenerAdapter<T extends LabelModel> implements CellListener<T> {

    @Override
    public void onStart(T item, ActionHandler<T> context, int hop) {
    }

    @Override
    public void onEnter(T item, ActionHandler<T> context, int hop) {
    }

    @Override
    public boolean onVisit(T item, ActionHandler<T> context, int hop) {
    	return true;
    }

    @Override
    public void onExit(T item, ActionHandler<T> context, int hop) {
    }

}

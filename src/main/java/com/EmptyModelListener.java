/*
 * Gives empty bodies for every ModelListener callback, so subclasses override only the events they
 * need.
 */
package com;

public abstract class EmptyModelListener
        implements ModelListener
{
    @Override
    public void onIndex(int index)
    {
    }

    @Override
    public void onEntry(int index, Object oldEntry, Object newEntry)
    {
    }

    @Override
    public void onRemoved(int index)
    {
    }
}

/*
 * Gives empty bodies for all four ClientLoader callbacks, so a subclass overrides only the events
 * it needs.
 */
package com;

public abstract class AbstractEntityListener<E extends Holder> implements ClientLoader<E>
{
    @Override
    public void onReset() {}
    
    @Override
    public void onAdd(final E element) {}
    
    @Override
    public void onRemove(final E element) {}
    
    @Override
    public void onUpdate(final E element) {}
}

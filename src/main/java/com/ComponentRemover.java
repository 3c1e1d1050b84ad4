package com;

/** Listeners that a shown tool tip puts on, and takes off again when it goes. */
public abstract class ComponentRemover {

    public abstract void install();

    public abstract void uninstall();
}

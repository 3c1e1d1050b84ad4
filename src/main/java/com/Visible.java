package com;

/** A painter made for one kind of component (see {@link ThemePanel}). */
public interface Visible {
}

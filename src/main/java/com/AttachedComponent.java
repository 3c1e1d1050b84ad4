package com;

/**
 * Named by {@code com.h.ChildChangeWatcher} (the child that its owner's container holds); it stands
 * in no file, and the files in the build use only its name.
 */
public interface AttachedComponent {
}

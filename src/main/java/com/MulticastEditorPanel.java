package com;

/**
 * Named by {@code DocumentChangeListener} (its owner); it stands in no file, and the files in the
 * build use only its name.
 */
public class MulticastEditorPanel {
}

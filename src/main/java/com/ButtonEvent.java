package com;

/**
 * Named by {@code ScrollBarListener} (the event it handles); it stands in no file, and the files
 * in the build use only its name.
 */
public class ButtonEvent {
}

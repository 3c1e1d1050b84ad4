package com;

/**
 * The model that {@code PopupMenuController} is given; it stands in no file, and the files in the
 * build use only its name.
 */
public class SelectionEvent {
}

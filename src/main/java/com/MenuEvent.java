package com;

/**
 * The listener that {@code PopupMenuController} adds; it stands in no file, and the files in the
 * build use only its name.
 */
public interface MenuEvent {
}

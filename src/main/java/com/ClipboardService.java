package com;

/** Puts text on the clipboard and reads it back: the system clipboard, or the selection where one is asked for and the system has it. */
public interface ClipboardService {
    void setText(String text, boolean useSelection);

    String getText(boolean useSelection);
}

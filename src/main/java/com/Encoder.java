package com;

/** The terminal modes that the host sets and resets (SM/RM, with or without the private mark). */
public enum Encoder {
    /** Cursor keys send application sequences ({@code ESC O A}); private mode 1. */
    CursorKey,
    /** 132 columns; private mode 3 (recorded only, the width does not change). */
    WideColumn,
    /** Screen shown in reverse video; private mode 5 (recorded for the display). */
    ReverseVideo,
    /** Cursor positions count from the scrolling region's top line; private mode 6. */
    OriginMode,
    /** Text that passes the last column goes on in the next line; private mode 7. */
    AutoWrap,
    /** The keypad sends application sequences (ESC = / ESC &gt;). */
    Keypad,
    /** The cursor is shown; private mode 25. */
    CursorVisible,
    /** The cursor blinks; private mode 12. */
    CursorBlinking,
    /** A line feed also returns the carriage; mode 20. */
    AutoNewLine,
    /** Written characters push the rest of the line to the right; mode 4. */
    InsertMode,
    /** Alt sends ESC before the key; private mode 1039. */
    AltSendsEscape,
    /** Pasted text is wrapped in {@code ESC [200~} and {@code ESC [201~}; private mode 2004. */
    BracketedPasteMode
}

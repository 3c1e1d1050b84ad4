package com;

/**
 * The terminal as the typeahead predictor ({@link LineEditor}) sees it: the line under the cursor,
 * its width, the latency over which predictions are drawn, and the predicted characters drawn on
 * it until the real output comes.
 */
public interface Screen {
    boolean isActive();

    void lock();

    void unlock();

    /** Whether the screen shows something else than the shell's line (such as a full-screen program). */
    boolean isStale();

    TextCursor getCursor();

    /** Takes every prediction off the screen. */
    void clear();

    long getLatencyThreshold();

    void putChar(char character, int position);

    void moveCursor(int position);

    void deleteChars(int position, int count);

    void flush();

    int getWidth();

    EditorState getWordSeparators();
}

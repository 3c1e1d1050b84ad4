/*
 * Adapts screen-editing calls onto an Editor. The line is picked by source.getMode() minus one.
 * putChar and deleteChars copy the line's current version, preferring its pending edited element,
 * change the copy, and store it back as that line's edited element, so the original element is not
 * changed. lock and unlock bracket updates with beginUpdate and endUpdate. Edits set modified, and
 * flush clears it.
 */
package com;

import org.jetbrains.annotations.NotNull;

public class TextEditorAdapter implements Screen {
    @NotNull
    private final EventSink source;
    @NotNull
    private final Editor history;
    @NotNull
    private final Settings context;
    @NotNull
    private EditorState state = EditorState.Unknown;
    private boolean modified = false;

    public TextEditorAdapter(@NotNull EventSink source, @NotNull Editor history, @NotNull Settings context) {
        this.source = source;
        this.history = history;
        this.context = context;
    }

    @Override
    public void putChar(char character, int position) {
        modified = true;
        // Because getCurrentNode prefers the pending edit, successive edits build on one another
        // instead of restarting from the original line.
        Element element = getCurrentNode();

        Document3 bundle = context.getTextState().getDocument();
        element.insert(position, new CharSlice(character, 1), bundle);
        setCurrentNode(element);
    }

    @Override
    public void deleteChars(int start, int delta) {
        modified = true;
        Element element = getCurrentNode();
        // Applies Document3.DEFAULT over delta chars from start.
        element.applySpan(start, delta, Document3.DEFAULT);
        setCurrentNode(element);
    }

    @Override
    public void clear() {
        // Clears both the viewport and the history, in that order.
        history.getViewport().detachAll();
        history.getHistory().detachAll();
    }

    @Override
    public void moveCursor(int newIndex) {
    }

    @Override
    public void flush() {
        // the panel repaints on its own timer: there is nothing to tell it
        modified = false;
    }

    @Override
    public void lock() {
        history.beginUpdate();
    }

    @Override
    public void unlock() {
        history.endUpdate();
    }

    @Override
    public boolean isStale() {
        // the terminal keeps one screen (TerminalModel): never another one
        return false;
    }

    @Override
    public boolean isActive() {
        return this.context.getTextState().isBusy();
    }

    @Override
    public long getLatencyThreshold() {
        // The latency threshold is the text state's timestamp.
        return context.getTextState().getTimestamp();
    }

    @Override
    @NotNull
    public EditorState getWordSeparators() {
        // Returns the state from setState, which is Unknown until set.
        return this.state;
    }

    public void setState(EditorState state) {
        this.state = state;
    }

    @Override
    @NotNull
    public TextCursor getCursor() {
        Element element = history.getLine(source.getMode() - 1);
        StringBuffer sb = new StringBuffer(element.getText());
        return new TextCursor(sb, source.getPosition() - 1);
    }

    @Override
    public int getWidth() {
        return this.source.getCount();
    }

    @NotNull
    private Element getCurrentNode() {
        Element element = history.getLine(source.getMode() - 1);
        if (element.edited != null) {
            element = element.edited;
        }
        return element.copy();
    }

    private void setCurrentNode(@NotNull final Element node) {
        history.getLine(source.getMode() - 1).edited = node;
    }
}

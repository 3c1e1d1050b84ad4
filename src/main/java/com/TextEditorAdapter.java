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
    public void insertCharacter(char character, int position) {
        modified = true;
        Element element = getCurrentNode();

        Document3 bundle = context.getTextState().getDocument();
        element.insert(position, new CharSlice(character, 1), bundle);
        setCurrentNode(element);
    }

    @Override
    public void replaceSelection(int start, int delta) {
        modified = true;
        Element element = getCurrentNode();
        element.replace(start, delta, Document3.DEFAULT);
        setCurrentNode(element);
    }

    @Override
    public void moveCaretLeft() {
        history.moveCaretLeft();
    }

    @Override
    public void onIndexChanged(int newIndex) {
    }

    @Override
    public void finishEdit() {
        if (modified) {
            history.commitEdit();
        }
        modified = false;
    }

    @Override
    public void saveSnapshot() {
        history.saveSnapshot();
    }

    @Override
    public void undo() {
        history.undo();
    }

    @Override
    public boolean canUndo() {
        return this.history.canUndo();
    }

    @Override
    public boolean isBusy() {
        return this.context.getTextState().isBusy();
    }

    @Override
    public long getTimestamp() {
        return context.getTextState().getTimestamp();
    }

    @Override
    @NotNull
    public EditorState getState() {
        return this.state;
    }

    public void setState(EditorState state) {
        this.state = state;
    }

    @Override
    @NotNull
    public TextCursor getTextAtCaret() {
        Element element = history.lineAt(source.getCursorY() - 1);
        StringBuffer sb = new StringBuffer(element.getText());
        return new TextCursor(sb, source.getCursorX() - 1);
    }

    @Override
    public int getCaretColumn() {
        return this.source.getCaretColumn();
    }

    @NotNull
    private Element getCurrentNode() {
        Element element = history.lineAt(source.getCursorY() - 1);
        if (element.edited != null) {
            element = element.edited;
        }
        return element.copy();
    }

    private void setCurrentNode(@NotNull final Element node) {
        history.lineAt(source.getCursorY() - 1).edited = node;
    }
}

package com;

import java.util.concurrent.locks.ReentrantLock;

import org.jetbrains.annotations.NotNull;

/**
 * The terminal's text: the lines of the screen (the viewport) and the lines scrolled out above it
 * (the history), with the lock that writers and painters share. Row 0 is the screen's first line;
 * negative rows reach back into the history. The addresses written in it are found as links
 * ({@link LinkFinder}, through its {@link MatchHighlighter}) and drawn in the link colour.
 */
public class Editor {

    private final CommandHistory history;
    private final CommandHistory viewport;
    private final ReentrantLock lock = new ReentrantLock();
    private int width;
    private int height;

    public Editor(int width, int height, int historyLimit) {
        this.width = width;
        this.height = height;
        MatchHighlighter links = new MatchHighlighter(new Document3(ColorValue.ofIndex(4), null), SearchContext2.hover);
        links.setEditor(this);
        links.addIndexer(new LinkFinder());
        history = new CommandHistory(historyLimit, links);
        viewport = new CommandHistory(0, links);
    }

    public CommandHistory getHistory() {
        return history;
    }

    public CommandHistory getViewport() {
        return viewport;
    }

    /** The width of the screen, in characters. */
    public int getCharWidth() {
        return width;
    }

    /** The height of the screen, in lines. */
    public int getLineCount() {
        return height;
    }

    /** How many lines of history stand above the screen. */
    public int getLineOverscan() {
        return history.size();
    }

    @NotNull
    public Element getLine(int row) {
        if (row >= 0) {
            return viewport.getEntry(row);
        }
        return -row > history.size() ? Element.empty() : history.getEntry(history.size() + row);
    }

    public char charAt(int x, int y) {
        String text = getLine(y).getText();
        return x < text.length() ? text.charAt(x) : ' ';
    }

    public void beginUpdate() {
        lock.lock();
    }

    public void endUpdate() {
        lock.unlock();
    }

    /**
     * Gives the screen a new size: the lines are wrapped again to the new width, and the cursor (a
     * screen position) comes back where its character went.
     */
    public IntPoint2 resize(int width, int height, IntPoint2 cursor) {
        beginUpdate();
        try {
            TextLayout layout = new TextLayout(this, width, height);
            layout.addKeyFlagged(cursor, true);
            layout.layout();
            this.width = width;
            this.height = height;
            return layout.lookup(cursor);
        } finally {
            endUpdate();
        }
    }
}

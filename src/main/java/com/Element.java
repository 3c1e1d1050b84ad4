package com;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.jetbrains.annotations.NotNull;

/**
 * One line of the terminal: runs of styled characters, column after column. Cells never written
 * are runs of NUL characters; a wrapped line goes on in the next one.
 */
public class Element {

    private List<DocumentSlice> entries = new ArrayList<>();
    private boolean wrapped;
    private final List<TextSpan> spans = new ArrayList<>();
    /** The line as typed ahead, before the host echoes it. */
    Element edited;

    public Element() {
    }

    public Element(@NotNull DocumentSlice entry) {
        entries.add(entry);
    }

    @NotNull
    public static Element empty() {
        return new Element();
    }

    /** The spans of highlighting laid over the line. */
    static List<TextSpan> getSpans(Element line) {
        return line.spans;
    }

    public synchronized boolean isWrapped() {
        return wrapped;
    }

    public synchronized void setWrapped(boolean wrapped) {
        this.wrapped = wrapped;
    }

    /** The text up to the cells never written at the line's end; such cells before text read as blanks. */
    public synchronized String getText() {
        StringBuilder text = new StringBuilder();
        int written = 0;
        for (DocumentSlice entry : entries) {
            if (entry.isNul()) {
                text.append(new CharSlice(' ', entry.length()));
            } else {
                text.append(entry.getChars());
                written = text.length();
            }
        }
        return text.substring(0, written);
    }

    /** True when nothing was ever written on the line. */
    public synchronized boolean isRemovable() {
        for (DocumentSlice entry : entries) {
            if (!entry.isNul() && !entry.isEmpty()) {
                return false;
            }
        }
        return true;
    }

    private int length() {
        int length = 0;
        for (DocumentSlice entry : entries) {
            length += entry.length();
        }
        return length;
    }

    /** Writes the characters from column x on, over what stood there; a gap before x is filled with NULs. */
    public synchronized void update(int x, @NotNull CharSlice chars, @NotNull Document3 style) {
        List<DocumentSlice> result = cut(0, x);
        result.add(new DocumentSlice(style, chars));
        result.addAll(cut(x + chars.length(), Integer.MAX_VALUE));
        entries = nonEmpty(result);
    }

    /** Inserts the characters at column x; what stood from x on moves right. */
    public synchronized void insert(int x, @NotNull CharSlice chars, @NotNull Document3 style) {
        List<DocumentSlice> result = cut(0, x);
        result.add(new DocumentSlice(style, chars));
        result.addAll(cut(x, Integer.MAX_VALUE));
        entries = nonEmpty(result);
    }

    /** A copy of the line: its runs and whether it wraps on. */
    @NotNull
    public synchronized Element copy() {
        Element copy = new Element();
        copy.entries = new ArrayList<>(entries);
        copy.wrapped = wrapped;
        return copy;
    }

    /** Writes a found link's characters from column x on in the link's style. */
    public void highlight(int x, @NotNull CharSlice chars, @NotNull Highlight style) {
        update(x, chars, style);
    }

    /** Puts the filler in place of everything on the line. */
    public synchronized void fill(@NotNull DocumentSlice filler) {
        entries = new ArrayList<>();
        entries.add(filler);
        wrapped = false;
    }

    /** Deletes count characters at x; the rest moves left and blanks in the style come in at the end. */
    public synchronized void applySpan(int x, int count, @NotNull Document3 style) {
        int length = length();
        if (x >= length || count <= 0) {
            return;
        }
        count = Math.min(count, length - x);
        List<DocumentSlice> result = cut(0, x);
        result.addAll(cut(x + count, Integer.MAX_VALUE));
        result.add(new DocumentSlice(style, new CharSlice(' ', count)));
        entries = nonEmpty(result);
    }

    /** Inserts count blanks in the style at x; what passes maxLength is dropped. */
    public synchronized void applyAt(int x, int count, int maxLength, @NotNull Document3 style) {
        if (count <= 0) {
            return;
        }
        List<DocumentSlice> result = cut(0, x);
        result.add(new DocumentSlice(style, new CharSlice(' ', count)));
        result.addAll(cut(x, Integer.MAX_VALUE));
        entries = nonEmpty(result);
        if (length() > maxLength) {
            entries = nonEmpty(cut(0, maxLength));
        }
    }

    /** Blanks the columns from left up to right in the style. */
    public synchronized void applyFrom(int left, int right, @NotNull Document3 style) {
        if (right > left) {
            update(left, new CharSlice(' ', right - left), style);
        }
    }

    /** Hands each run to the consumer (NUL runs apart), then the column where the line's text ends. */
    public synchronized void layout(int y, @NotNull ItemLayoutListener consumer, int startRow) {
        int x = 0;
        int nulIndex = -1;
        for (DocumentSlice entry : entries) {
            if (entry.isNul()) {
                if (nulIndex < 0) {
                    nulIndex = x;
                }
                consumer.notifyMoveAll(x, y, nulIndex, entry.getLabel(), entry.getChars(), startRow);
            } else {
                consumer.notifyMove(x, y, entry.getLabel(), entry.getChars(), startRow);
            }
            x += entry.length();
        }
        consumer.notifyResize(x, y, nulIndex < 0 ? x : nulIndex, startRow);
    }

    public synchronized void appendSegment(@NotNull DocumentSlice entry) {
        entries.add(entry);
    }

    /** Hands each run to the action, up to the last written one: the cells never written at the line's end are left out. */
    public synchronized void forEachSegment(@NotNull Consumer<DocumentSlice> action) {
        int end = entries.size();
        while (end > 0 && entries.get(end - 1).isNul()) {
            end--;
        }
        new ArrayList<>(entries.subList(0, end)).forEach(action);
    }

    /** The runs of the columns from start up to end; a line that ends before the end of its first part is filled out with NULs. */
    private List<DocumentSlice> cut(int start, int end) {
        List<DocumentSlice> result = new ArrayList<>();
        int x = 0;
        for (DocumentSlice entry : entries) {
            int from = Math.max(start, x);
            int to = Math.min(end, x + entry.length());
            if (from < to) {
                result.add(new DocumentSlice(entry.getLabel(), entry.getChars().slice(from - x, to - from)));
            }
            x += entry.length();
        }
        if (start == 0 && end != Integer.MAX_VALUE && x < end) {
            result.add(new DocumentSlice(Document3.DEFAULT, new CharSlice('\0', end - x)));
        }
        return result;
    }

    private static List<DocumentSlice> nonEmpty(List<DocumentSlice> runs) {
        List<DocumentSlice> result = new ArrayList<>();
        for (DocumentSlice run : runs) {
            if (!run.isEmpty()) {
                result.add(run);
            }
        }
        return result;
    }
}

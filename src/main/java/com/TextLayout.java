package com;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class TextLayout {
    private static final Logger LOG;
    private final Editor source;
    private final int lineWidth;
    private final int pageSize;
    private final Map<ViewKey, IntPoint2> positions = new HashMap<>();
    private final List<Element> lines = new ArrayList<>();
    private Element currentLine;
    private int column;
    private static final String[] MESSAGES;

    // Encoded message table, decoded once when the class is loaded
    static {
        String[] decoded = new String[4];
        java.util.Arrays.fill(decoded, "");
        int count = 0;
        String data = "";
        int dataLength = "".length();
        int chunkLength = '\u0003';
        int pos = -1;
        int key = 102;
        boolean lastBlock = false;
        while (true) {
            pos++;
            char[] chars = data.substring(pos, Math.min(pos + chunkLength, data.length())).toCharArray();
            for (int j = 0; j < chars.length; j++) {
                int mask;
                switch (j % 7) {
                    case 0:
                        mask = 22;
                        break;
                    case 1:
                        mask = 96;
                        break;
                    case 2:
                        mask = 9;
                        break;
                    case 3:
                        mask = 93;
                        break;
                    case 4:
                        mask = 101;
                        break;
                    case 5:
                        mask = 118;
                        break;
                    default:
                        mask = 124;
                        break;
                }
                chars[j] = (char) (chars[j] ^ (key ^ mask));
            }
            decoded[count++] = new String(chars).intern();
            pos += chunkLength;
            if (pos < dataLength) {
                chunkLength = data.charAt(pos);
                continue;
            }
            if (lastBlock) {
                break;
            }
            data = "";
            dataLength = "".length();
            chunkLength = '\u0013';
            pos = -1;
            key = 92;
            lastBlock = true;
        }
        MESSAGES = decoded;
        LOG = LoggerFactory.getLogger(Editor.class);
    }

    TextLayout(@NotNull Editor source, int lineWidth, int pageSize) {
        this.source = source;
        this.lineWidth = lineWidth;
        this.pageSize = pageSize;
    }

    void addKey(@NotNull IntPoint2 pos) {
        positions.put(new ViewKey(pos, false), null);
    }

    void addKeyFlagged(@NotNull IntPoint2 pos, boolean enable) {
        positions.put(new ViewKey(pos, enable), null);
    }

    /**
     * Looks up the key without the flag on the given position, then the flagged key. Returns the
     * same position if no match is found.
     */
    @NotNull
    IntPoint2 lookup(@NotNull IntPoint2 oldRealPos) {
        IntPoint2 dst = positions.get(new ViewKey(oldRealPos, false));
        if (dst != null) {
            return dst;
        }
        dst = positions.get(new ViewKey(oldRealPos, true));
        if (dst != null) {
            return dst;
        }
        LOG.warn(MESSAGES[2] + oldRealPos);
        return oldRealPos;
    }

    void layout() {
        // Main algorithm
        CommandHistory scrolledOut = source.getHistory();
        int firstDisplayed;
        for (firstDisplayed = 0; firstDisplayed < scrolledOut.size(); firstDisplayed++) {
            appendLine(scrolledOut.getEntry(firstDisplayed));
        }
        firstDisplayed = lines.size() - 1;
        if (currentLine == null || column == lineWidth) {
            firstDisplayed++;
        }
        if (firstDisplayed < 0) {
            throw new IndexOutOfBoundsException(MESSAGES[3] + firstDisplayed);
        }
        CommandHistory viewport = source.getViewport();
        if (viewport.size() > source.getLineCount()) {
            LOG.warn(MESSAGES[1] + source.getLineCount() + MESSAGES[0] + viewport.size());
        }
        int last = Math.min(viewport.size(), source.getLineCount());
        int i = 0;
        Iterator<ViewKey> it = null;
        int state = 0;

    state_0:
        while (true) {
            switch (state) {
                case 0: // Main loop
                    if (i < last) {
                        it = keysOnRow(i).iterator();
                        state = 1;
                    } else {
                        i = last;
                        state = 3;
                        continue state_0;
                    }
                case 1:
                    if (it.hasNext()) { // Upper keys
                        ViewKey key = it.next();
                        int x = (column + key.getColumn()) % lineWidth;
                        int y = lines.size() + (column + key.getColumn()) / lineWidth;
                        if (currentLine != null) {
                            y--;
                        }
                        positions.put(key, new IntPoint2(x, y));
                    } else {
                        appendLine(viewport.getEntry(i));
                        i++;
                        state = 0;
                    }
                    continue state_0;
                case 2:
                    if (it.hasNext()) {
                        ViewKey key = it.next(); // Remaining keys (overflow)
                        int x = key.getColumn() % lineWidth;
                        int y = (i - last) + lines.size() + key.getColumn() / lineWidth;
                        positions.put(key, new IntPoint2(x, y));
                    } else {
                        i++;
                        state = 3;
                    }
                    continue state_0;
                case 3:
                    if (i < source.getLineCount()) {
                        it = keysOnRow(i).iterator(); // Process keys on rows past the viewport lines
                        state = 2;
                    } else {
                        break state_0;
                    }
                    continue state_0;
            }
        }
        int lastRow = countTrailingWrapped();

        int scrollPos;
        int desiredScrollPos = Math.min(Math.max(firstDisplayed, lines.size() - Math.min(lines.size(), pageSize) - lastRow), lines.size() - Math.min(lines.size(), pageSize));
        int minScrollPos = 0;
        for (Map.Entry<ViewKey, IntPoint2> entry : positions.entrySet()) {
            if (entry.getKey().isEnabled() && entry.getValue() != null) {
                minScrollPos = Math.max(minScrollPos, entry.getValue().y);
            }
        }
        minScrollPos = minScrollPos - pageSize + 1;
        scrollPos = Math.max(desiredScrollPos, minScrollPos);

        scrolledOut.clear();
        scrolledOut.appendAll(this.lines.subList(0, scrollPos));
        viewport.clear();
        viewport.appendAll(this.lines.subList(scrollPos, Math.min(scrollPos + pageSize, this.lines.size())));

        // Update position map
        for (Map.Entry<ViewKey, IntPoint2> entry : positions.entrySet()) {
            IntPoint2 p = entry.getValue();
            if (p == null) {
                ViewKey key = entry.getKey();
                p = new IntPoint2(key.getColumn(), key.getRow());
                entry.setValue(p);
            } else {
                p.y -= scrollPos;
            }
            p.x = Math.min(lineWidth, Math.max(0, p.x));
            p.y = Math.min(pageSize, Math.max(0, p.y));
        }
    }

    private int countTrailingWrapped() {
        int trailing;
        for (trailing = 0; trailing < lines.size(); trailing++) {
            if (!lines.get(lines.size() - trailing - 1).isRemovable()) {
                break;
            }
        }
        return trailing;
    }

    @NotNull
    private List<ViewKey> keysOnRow(int row) {
        List<ViewKey> list = Collections.emptyList();
        for (ViewKey key : positions.keySet()) {
            if (key.getRow() == row) {
                if (list.isEmpty()) {
                    list = new ArrayList<>();
                }
                list.add(key);
            }
        }
        return list;
    }

    private void appendLine(@NotNull Element element) {
        if (element.isRemovable()) {
            if (currentLine != null) {
                currentLine = null;
                column = 0;
            }
            lines.add(Element.empty());
            return;
        }

        element.forEachSegment(segment -> {
            if (segment.isEmpty()) {
                return;
            }
            for (int i = 0; i < segment.length(); ) {
                if (currentLine == null || column == lineWidth) {
                    if (currentLine != null) {
                        currentLine.setWrapped(true);
                    }
                    currentLine = null;
                    column = 0;
                }
                if (currentLine == null) {
                    currentLine = new Element();
                    column = 0;
                    lines.add(currentLine);
                }
                int len = Math.min(lineWidth - column, segment.length() - i);
                DocumentSlice subSegment = slice(segment, i, len);
                currentLine.appendSegment(subSegment);
                column += len;
                i += len;
            }
        });
        if (!element.isWrapped()) {
            currentLine = null;
            column = 0;
        }
    }

    /**
     * Slices a segment without creating a new object if parameters are {@code (0, segment.length())}.
     */
    @NotNull private static DocumentSlice slice(@NotNull DocumentSlice segment, int offset, int len) {
        if (offset != 0 || len != segment.length()) {
            return new DocumentSlice(segment.getLabel(), segment.getChars().slice(offset, len));
        }
        return segment;
    }
}

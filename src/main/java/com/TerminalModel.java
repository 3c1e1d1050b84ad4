package com;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.nio.charset.StandardCharsets;
import java.util.EnumSet;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The terminal: a cursor, modes and character sets over the screen and history of an
 * {@link Editor}. The escape-sequence reader ({@link Animator}) drives it through {@link EventSink},
 * whose method names say nothing of what they do; this is what each one does here. Rows and
 * columns given as arguments count from 1, as in the escape sequences; a count of 0 means 1.
 *
 * <table>
 * <caption>EventSink methods</caption>
 * <tr><th>Method</th><th>Operation</th><th>Sequence</th></tr>
 * <tr><td>writeString(s)</td><td>write characters at the cursor, through the character sets, wrapping</td><td>text</td></tr>
 * <tr><td>writeName(s)</td><td>write text as is (no character sets), wrapping; prompts and echo of local input</td><td>-</td></tr>
 * <tr><td>writeChars(c[])</td><td>as writeName</td><td>-</td></tr>
 * <tr><td>writeCharacter(c)</td><td>fill the screen with c, cursor home</td><td>ESC # 8</td></tr>
 * <tr><td>release()</td><td>bell (the display's reset)</td><td>BEL</td></tr>
 * <tr><td>beginObject()</td><td>backspace</td><td>BS</td></tr>
 * <tr><td>commit()</td><td>to the next tab stop</td><td>HT</td></tr>
 * <tr><td>begin()</td><td>carriage return</td><td>CR</td></tr>
 * <tr><td>end()</td><td>line feed (and CR in new-line mode)</td><td>LF VT FF</td></tr>
 * <tr><td>skip()</td><td>index: down, scrolling at the region's bottom</td><td>ESC D</td></tr>
 * <tr><td>unwind()</td><td>reverse index: up, scrolling at the region's top</td><td>ESC M</td></tr>
 * <tr><td>close()</td><td>next line: CR and index</td><td>ESC E</td></tr>
 * <tr><td>mark() / rewind()</td><td>save / restore cursor, style, wrap and origin modes, character sets</td><td>ESC 7 / ESC 8, CSI s / CSI u</td></tr>
 * <tr><td>beginArray()</td><td>set a tab stop at the cursor</td><td>ESC H</td></tr>
 * <tr><td>reset()</td><td>full reset: modes, style, sets, tabs, region; screen cleared</td><td>ESC c</td></tr>
 * <tr><td>clear()</td><td>erase the screen and home the cursor</td><td>-</td></tr>
 * <tr><td>clearBuffer()</td><td>erase the history</td><td>CSI 3 J</td></tr>
 * <tr><td>finishStream()</td><td>the host went away: the cursor is hidden</td><td>-</td></tr>
 * <tr><td>endObject(), endArray(), discard(), finishAll(), flushBuffer()</td><td>nothing</td><td>-</td></tr>
 * <tr><td>setPriority(n) / writeVarInt(n)</td><td>cursor up / down n, stopping at the region's edge</td><td>CSI A / CSI B</td></tr>
 * <tr><td>writeTag(n) / writeShort(n)</td><td>cursor forward / back n</td><td>CSI C / CSI D</td></tr>
 * <tr><td>seekTo(n) / setOffset(n)</td><td>cursor to column n / to row n</td><td>CSI G / CSI d</td></tr>
 * <tr><td>copyRange(row, col)</td><td>cursor to row, column (inside the region in origin mode)</td><td>CSI H, CSI f</td></tr>
 * <tr><td>writeRange(top, bottom)</td><td>scrolling region (0 = screen edge), cursor home</td><td>CSI r</td></tr>
 * <tr><td>writeInt(m) / writeUnsigned(m)</td><td>erase in display / in line (0 to end, 1 to start, 2 all)</td><td>CSI J / CSI K</td></tr>
 * <tr><td>pushDepth(n) / skipBytes(n)</td><td>insert / delete n lines at the cursor, inside the region</td><td>CSI L / CSI M</td></tr>
 * <tr><td>writeByte(n) / setLimit(n) / setTimeout(n)</td><td>insert / delete / erase n characters</td><td>CSI @ / CSI P / CSI X</td></tr>
 * <tr><td>setCapacity(n) / setHeight(n)</td><td>scroll the region up / down n lines</td><td>CSI S / CSI T</td></tr>
 * <tr><td>setMode(m)</td><td>clear the tab stop at the cursor (0) or all of them (3)</td><td>CSI g</td></tr>
 * <tr><td>setLevel(g) / writeFlags(g)</td><td>invoke G0-G3 into GL / GR</td><td>SI SO ESC n ESC o / ESC ~ } |</td></tr>
 * <tr><td>setWidth(g)</td><td>single shift: the next character from G2 or G3</td><td>ESC N / ESC O</td></tr>
 * <tr><td>writeCharAt(g, c)</td><td>designate the set named by c to G0-G3</td><td>ESC ( ) * + c</td></tr>
 * <tr><td>visit(style) / getContext()</td><td>set the style of written text / the current style</td><td>CSI m</td></tr>
 * <tr><td>encode(mode, on)</td><td>set or reset a mode</td><td>CSI h / CSI l, ESC = / ESC &gt;</td></tr>
 * <tr><td>setFlagged / setStrict / setVerbose / setChecked / setAutoFlush / setQuiet / writeBool</td>
 *     <td>encode with CursorKey / Keypad / AutoNewLine / CursorVisible / CursorBlinking / AltSendsEscape / BracketedPasteMode</td><td>-</td></tr>
 * <tr><td>setEnabled(on)</td><td>alternate screen: told to the display; the text stays on one screen</td><td>CSI ? 1049 h</td></tr>
 * <tr><td>accept(shape) / handleEvent(mode)</td><td>cursor shape / mouse reporting, told to the display</td><td>CSI SP q / CSI ? 1000 h</td></tr>
 * <tr><td>visitNode(format)</td><td>nothing: mouse reports are made by the panel</td><td>CSI ? 1006 h</td></tr>
 * <tr><td>setLabel(title)</td><td>window title</td><td>OSC 0, OSC 2</td></tr>
 * <tr><td>writeText(s) / writeBytes(b)</td><td>send a reply to the host</td><td>DSR, DA</td></tr>
 * <tr><td>writeKey(uri)</td><td>start of a hyperlink: nothing (links are not kept; the reader does not read OSC 8)</td><td>-</td></tr>
 * <tr><td>handleError(out)</td><td>where replies go</td><td>-</td></tr>
 * <tr><td>readBytes(key, modifiers)</td><td>the bytes a key sends (KeyEvent codes), or null</td><td>-</td></tr>
 * <tr><td>handle(size, origin) / handleAsync(size, origin, ready)</td><td>resize now / once ready completes</td><td>-</td></tr>
 * <tr><td>getPosition() / getMode()</td><td>cursor column / row on the screen, from 1 (also in origin mode)</td><td>-</td></tr>
 * <tr><td>getCount() / size() / getDepth()</td><td>columns / rows / lines of history</td><td>-</td></tr>
 * <tr><td>getFirst() / getLast()</td><td>window background / foreground: null (the defaults)</td><td>-</td></tr>
 * </table>
 *
 * The callers fix some of these: the session's connection calls handleError, handle, handleAsync,
 * readBytes and finishStream; the blocking line input calls writeName (prompt), writeString (echo),
 * beginObject with writeUnsigned(0) (rub out a character) and close (end of line). The others were
 * chosen by their signatures.
 *
 * Not handled: wide characters (each character takes one cell), a separate alternate screen,
 * left and right margins, and the change to 132 columns.
 */
public class TerminalModel implements EventSink {

    /** Style flag: bold or bright text (SGR 1). */
    public static final int BOLD = 1;
    /** Style flag: italic (SGR 3). */
    public static final int ITALIC = 2;
    /** Style flag: underlined (SGR 4). */
    public static final int UNDERLINE = 4;
    /** Style flag: foreground and background swapped (SGR 7). */
    public static final int INVERSE = 8;
    /** Style flag: faint (SGR 2). */
    public static final int DIM = 16;
    /** Style flag: blinking (SGR 5). */
    public static final int BLINK = 32;
    /** Style flag: hidden (SGR 8). */
    public static final int HIDDEN = 64;

    /** The last character of what the cursor keys send, after {@code ESC [} or, in application mode, {@code ESC O}. */
    private static final Map<Integer, Character> CURSOR_KEYS = Map.of(KeyEvent.VK_UP, 'A', KeyEvent.VK_DOWN, 'B',
            KeyEvent.VK_RIGHT, 'C', KeyEvent.VK_LEFT, 'D', KeyEvent.VK_HOME, 'H', KeyEvent.VK_END, 'F');
    /** What the other keys send. */
    private static final Map<Integer, String> KEYS = Map.of(KeyEvent.VK_INSERT, "\033[2~", KeyEvent.VK_DELETE, "\033[3~",
            KeyEvent.VK_PAGE_UP, "\033[5~", KeyEvent.VK_PAGE_DOWN, "\033[6~", KeyEvent.VK_F1, "\033OP",
            KeyEvent.VK_F2, "\033OQ", KeyEvent.VK_F3, "\033OR", KeyEvent.VK_F4, "\033OS",
            KeyEvent.VK_BACK_SPACE, "\177", KeyEvent.VK_TAB, "\t");

    private final Editor editor;
    @Nullable
    private final Widget display;
    private final StyleResolver styles;
    private final TrackSelector sets = new TrackSelector();
    private final EnumSet<Encoder> modes = EnumSet.noneOf(Encoder.class);
    private IntStateHandler tabs;
    @Nullable
    private DataSink out;
    @Nullable
    private TileSpec saved;
    /** Cursor column from 0; it equals the width after the last column was written (wrap pending). */
    private int x;
    private int y;
    /** Scrolling region, rows from 0, both inclusive. */
    private int top;
    private int bottom;
    private String title = "";

    public TerminalModel(@Nullable Widget display, @NotNull Editor editor, @NotNull StyleResolver styles) {
        this.display = display;
        this.editor = editor;
        this.styles = styles;
        resetState();
    }

    // ---- state that is not in EventSink ----

    public String getTitle() {
        return title;
    }

    public boolean isModeEnabled(Encoder mode) {
        return modes.contains(mode);
    }

    // ---- writing ----

    @Override
    public void writeString(String value) {
        update(() -> write(value, true));
    }

    @Override
    public void writeName(String name) {
        update(() -> write(name, false));
    }

    @Override
    public void writeChars(char[] data) {
        writeName(new String(data));
    }

    @Override
    public void writeCharacter(char value) {
        update(() -> {
            String row = String.valueOf(value).repeat(width());
            for (int i = 0; i < height(); i++) {
                lines().updateEntry(0, i, new CharSlice(row), Document3.DEFAULT);
            }
            x = 0;
            y = 0;
        });
    }

    /** Writes the text at the cursor; past the last column it wraps (auto-wrap) or stays on the last cell. */
    private void write(String text, boolean translate) {
        StringBuilder shown = new StringBuilder(text.length());
        for (char c : text.toCharArray()) {
            shown.append(translate ? sets.translate(c) : c);
        }
        Document3 style = styles.getStyle();
        int i = 0;
        while (i < shown.length()) {
            if (x >= width()) {
                if (modes.contains(Encoder.AutoWrap)) {
                    editor.getLine(y).setWrapped(true);
                    x = 0;
                    index();
                } else {
                    x = width() - 1;
                    i = shown.length() - 1;
                }
            }
            int n = Math.min(shown.length() - i, width() - x);
            if (modes.contains(Encoder.InsertMode)) {
                lines().applyAt(x, y, n, width(), style);
            }
            lines().updateEntry(x, y, new CharSlice(shown.substring(i, i + n)), style);
            x += n;
            i += n;
        }
    }

    // ---- controls ----

    @Override
    public void release() {
        if (display != null) {
            display.reset();
        }
    }

    @Override
    public void beginObject() {
        update(() -> x = Math.max(0, column() - 1));
    }

    @Override
    public void commit() {
        update(() -> x = tabs.getOffset(column()));
    }

    @Override
    public void begin() {
        update(() -> x = 0);
    }

    @Override
    public void end() {
        update(() -> {
            index();
            if (modes.contains(Encoder.AutoNewLine)) {
                x = 0;
            }
        });
    }

    @Override
    public void skip() {
        update(this::index);
    }

    @Override
    public void unwind() {
        update(() -> {
            if (y == top) {
                scrollDown(1);
            } else if (y > 0) {
                y--;
            }
        });
    }

    @Override
    public void close() {
        update(() -> {
            x = 0;
            index();
        });
    }

    @Override
    public void mark() {
        saved = new TileSpec(x, y, styles.getStyle(), modes.contains(Encoder.AutoWrap),
                modes.contains(Encoder.OriginMode), sets);
    }

    @Override
    public void rewind() {
        update(() -> {
            if (saved == null) {
                x = 0;
                y = 0;
                styles.reset();
                return;
            }
            x = Math.min(saved.getPrimaryIndex(), width() - 1);
            y = Math.min(saved.getSecondaryIndex(), height() - 1);
            styles.setBaseStyle(saved.getLayout());
            switchMode(Encoder.AutoWrap, saved.isEnabledA());
            switchMode(Encoder.OriginMode, saved.isEnabledB());
            for (int g = 0; g < 4; g++) {
                sets.sendEvent(g, saved.getEntries()[g]);
            }
            sets.setCurrent(saved.getFirstCount());
            sets.setNext(saved.getSecondCount());
            if (saved.getSampleCount() >= 0) {
                sets.setPending(saved.getSampleCount());
            }
        });
    }

    @Override
    public void beginArray() {
        tabs.select(column());
    }

    @Override
    public void reset() {
        update(() -> {
            resetState();
            lines().fillRange(0, height() - 1, blankLine());
        });
    }

    @Override
    public void clear() {
        update(() -> {
            eraseInDisplay(2);
            x = 0;
            y = 0;
        });
    }

    @Override
    public void clearBuffer() {
        update(() -> editor.getHistory().clear());
    }

    @Override
    public void finishStream() {
        encode(Encoder.CursorVisible, false);
    }

    @Override
    public void endObject() {
    }

    @Override
    public void endArray() {
    }

    @Override
    public void discard() {
    }

    @Override
    public void finishAll() {
    }

    @Override
    public void flushBuffer() {
    }

    // ---- cursor ----

    @Override
    public void setPriority(int count) {
        update(() -> {
            y = Math.max(y >= top ? top : 0, y - Math.max(1, count));
            x = column();
        });
    }

    @Override
    public void writeVarInt(int count) {
        update(() -> {
            y = Math.min(y <= bottom ? bottom : height() - 1, y + Math.max(1, count));
            x = column();
        });
    }

    @Override
    public void writeTag(int count) {
        update(() -> x = Math.min(width() - 1, column() + Math.max(1, count)));
    }

    @Override
    public void writeShort(int count) {
        update(() -> x = Math.max(0, column() - Math.max(1, count)));
    }

    @Override
    public void seekTo(int column) {
        update(() -> x = clamp(column - 1, 0, width() - 1));
    }

    @Override
    public void setOffset(int row) {
        update(() -> {
            y = toRow(row);
            x = column();
        });
    }

    @Override
    public void copyRange(int row, int column) {
        update(() -> {
            y = toRow(row);
            x = clamp(column - 1, 0, width() - 1);
        });
    }

    @Override
    public void writeRange(int first, int last) {
        update(() -> {
            int from = Math.max(1, first) - 1;
            int to = last <= 0 ? height() - 1 : Math.min(last, height()) - 1;
            if (from < to) {
                top = from;
                bottom = to;
                x = 0;
                y = modes.contains(Encoder.OriginMode) ? top : 0;
            }
        });
    }

    // ---- erasing and editing ----

    @Override
    public void writeInt(int mode) {
        update(() -> eraseInDisplay(mode));
    }

    @Override
    public void writeUnsigned(int mode) {
        update(() -> eraseInLine(mode));
    }

    @Override
    public void pushDepth(int count) {
        update(() -> {
            if (y >= top && y <= bottom) {
                padScreen();
                lines().replaceRange(y, Math.min(Math.max(1, count), bottom - y + 1), bottom, blankLine());
                x = 0;
            }
        });
    }

    @Override
    public void skipBytes(int count) {
        update(() -> {
            if (y >= top && y <= bottom) {
                padScreen();
                lines().copyRange(y, Math.min(Math.max(1, count), bottom - y + 1), bottom, blankLine());
                x = 0;
            }
        });
    }

    @Override
    public void writeByte(int count) {
        update(() -> lines().applyAt(column(), y, Math.max(1, count), width(), styles.getStyle()));
    }

    @Override
    public void setLimit(int count) {
        update(() -> lines().applyToEntry(column(), y, Math.max(1, count), styles.getStyle()));
    }

    @Override
    public void setTimeout(int count) {
        update(() -> {
            int from = column();
            lines().applyRange(from, y, Math.min(width(), from + Math.max(1, count)), y + 1, styles.getStyle());
        });
    }

    @Override
    public void setCapacity(int count) {
        update(() -> scrollUp(Math.max(1, count)));
    }

    @Override
    public void setHeight(int count) {
        update(() -> scrollDown(Math.max(1, count)));
    }

    private void eraseInLine(int mode) {
        int from = column();
        if (mode == 0) {
            lines().updateEntry(from, y, new CharSlice('\0', width() - from), styles.getStyle());
        } else if (mode == 1) {
            lines().applyRange(0, y, from + 1, y + 1, styles.getStyle());
        } else if (mode == 2) {
            lines().fillRange(y, y, blankLine());
        }
    }

    private void eraseInDisplay(int mode) {
        if (mode == 0) {
            eraseInLine(0);
            lines().fillRange(y + 1, height() - 1, blankLine());
        } else if (mode == 1) {
            lines().fillRange(0, y - 1, blankLine());
            eraseInLine(1);
        } else if (mode == 2) {
            lines().fillRange(0, height() - 1, blankLine());
        } else if (mode == 3) {
            editor.getHistory().clear();
        }
    }

    // ---- scrolling ----

    /** Moves the cursor down a line, scrolling the region up when it stands on the region's bottom line. */
    private void index() {
        if (y == bottom) {
            scrollUp(1);
        } else if (y < height() - 1) {
            y++;
        }
    }

    /** Scrolls the region up; when it starts at the screen's top, the lines leaving it go into the history. */
    private void scrollUp(int count) {
        padScreen();
        CommandHistory removed = lines().copyRange(top, Math.min(count, bottom - top + 1), bottom, blankLine());
        if (top == 0) {
            removed.moveHead(removed.size(), editor.getHistory());
        }
        if (display != null) {
            display.setRgb(top + 1, bottom - top + 1, -count);
        }
    }

    private void scrollDown(int count) {
        padScreen();
        lines().replaceRange(top, Math.min(count, bottom - top + 1), bottom, blankLine());
        if (display != null) {
            display.setRgb(top + 1, bottom - top + 1, count);
        }
    }

    /** Gives the viewport all its rows: inserting and deleting lines drop rows when some are missing. */
    private void padScreen() {
        lines().getEntry(height() - 1);
    }

    // ---- character sets, styles and modes ----

    @Override
    public void writeCharAt(int set, char name) {
        sets.sendChar(sets.channel(set), name);
    }

    @Override
    public void setLevel(int set) {
        sets.setCurrent(set);
    }

    @Override
    public void writeFlags(int set) {
        sets.setNext(set);
    }

    @Override
    public void setWidth(int set) {
        sets.setPending(set);
    }

    @Override
    public void setMode(int mode) {
        if (mode == 0) {
            tabs.setMode(column());
        } else if (mode == 3) {
            tabs.reset();
        }
    }

    @Override
    public void visit(Document3 style) {
        styles.setBaseStyle(style);
    }

    @Override
    public StyleResolver getContext() {
        return styles;
    }

    @Override
    public void encode(Encoder mode, boolean on) {
        switchMode(mode, on);
        if (mode == Encoder.OriginMode) {
            update(() -> {
                x = 0;
                y = on ? top : 0;
            });
        }
        if (display == null) {
            return;
        }
        if (mode == Encoder.CursorVisible) {
            display.setVisible(on);
        } else if (mode == Encoder.CursorBlinking) {
            display.setSelected(on);
        }
    }

    private void switchMode(Encoder mode, boolean on) {
        if (on) {
            modes.add(mode);
        } else {
            modes.remove(mode);
        }
    }

    @Override
    public void setFlagged(boolean flagged) {
        encode(Encoder.CursorKey, flagged);
    }

    @Override
    public void setStrict(boolean strict) {
        encode(Encoder.Keypad, strict);
    }

    @Override
    public void setVerbose(boolean verbose) {
        encode(Encoder.AutoNewLine, verbose);
    }

    @Override
    public void setChecked(boolean checked) {
        encode(Encoder.CursorVisible, checked);
    }

    @Override
    public void setAutoFlush(boolean autoFlush) {
        encode(Encoder.CursorBlinking, autoFlush);
    }

    @Override
    public void setQuiet(boolean quiet) {
        encode(Encoder.AltSendsEscape, quiet);
    }

    @Override
    public void writeBool(boolean value) {
        encode(Encoder.BracketedPasteMode, value);
    }

    @Override
    public void setEnabled(boolean enabled) {
        if (display != null) {
            display.setEnabled(enabled);
        }
    }

    @Override
    public void accept(Handler handler) {
        if (display != null) {
            display.setHandler(handler);
        }
    }

    @Override
    public void handleEvent(@NotNull LayoutManager3 event) {
        if (display != null) {
            display.setLayout(event);
        }
    }

    @Override
    public void visitNode(MouseFormat node) {
    }

    @Override
    public void setLabel(String label) {
        title = label;
        if (display != null) {
            display.setName(label);
        }
    }

    @Override
    public void writeKey(@NotNull String key) {
    }

    // ---- host and keyboard ----

    @Override
    public void handleError(@Nullable DataSink buffer) {
        out = buffer;
    }

    @Override
    public void writeText(String text) {
        if (out != null) {
            out.writeText(text, false);
        }
    }

    @Override
    public void writeBytes(byte[] data) {
        if (out != null) {
            out.writeBytes(data, false);
        }
    }

    @Override
    public byte[] readBytes(int key, int modifiers) {
        String code;
        if (CURSOR_KEYS.containsKey(key)) {
            code = (modes.contains(Encoder.CursorKey) ? "\033O" : "\033[") + CURSOR_KEYS.get(key);
        } else if (key == KeyEvent.VK_ENTER) {
            code = modes.contains(Encoder.AutoNewLine) ? "\r\n" : "\r";
        } else if (key == KeyEvent.VK_TAB && (modifiers & InputEvent.SHIFT_DOWN_MASK) != 0) {
            code = "\033[Z";
        } else {
            code = KEYS.get(key);
        }
        return code == null ? null : code.getBytes(StandardCharsets.US_ASCII);
    }

    // ---- size and queries ----

    @Override
    public void handle(@NotNull Size request, @NotNull Clip func) {
        update(() -> {
            IntPoint2 cursor = editor.resize(request.getWidth(), request.getHeight(), new IntPoint2(x, y));
            tabs.deselect(request.getWidth());
            top = 0;
            bottom = height() - 1;
            x = Math.min(cursor.x, width() - 1);
            y = Math.min(cursor.y, height() - 1);
        });
    }

    @Override
    public void handleAsync(@NotNull Size request, @NotNull Clip func, @NotNull CompletableFuture<?> future) {
        future.whenComplete((result, error) -> handle(request, func));
    }

    @Override
    public int getPosition() {
        return column() + 1;
    }

    @Override
    public int getMode() {
        return y + 1;
    }

    @Override
    public int getCount() {
        return width();
    }

    @Override
    public int size() {
        return height();
    }

    @Override
    public int getDepth() {
        return editor.getHistory().size();
    }

    @Override
    public @Nullable ArgbColor getFirst() {
        return null;
    }

    @Override
    public @Nullable ArgbColor getLast() {
        return null;
    }

    // ---- helpers ----

    private void resetState() {
        x = 0;
        y = 0;
        top = 0;
        bottom = height() - 1;
        saved = null;
        modes.clear();
        modes.add(Encoder.AutoWrap);
        modes.add(Encoder.CursorVisible);
        styles.reset();
        sets.reset();
        tabs = new SparseMarkSet(width());
    }

    /** Runs one step with the buffer locked, then shows the display where the cursor is. */
    private void update(Runnable step) {
        editor.beginUpdate();
        try {
            step.run();
        } finally {
            editor.endUpdate();
        }
        if (display != null) {
            display.setBounds(column(), y);
        }
    }

    private CommandHistory lines() {
        return editor.getViewport();
    }

    /** A whole blank line: cells never written, in the current colours. */
    private DocumentSlice blankLine() {
        return new DocumentSlice(styles.getStyle(), new CharSlice('\0', width()));
    }

    /** The cursor column, on the last cell while a wrap is pending. */
    private int column() {
        return Math.min(x, width() - 1);
    }

    /** The row from 1 as a screen row from 0: inside the region in origin mode. */
    private int toRow(int row) {
        int r = Math.max(1, row) - 1;
        if (modes.contains(Encoder.OriginMode)) {
            return clamp(r + top, top, bottom);
        }
        return clamp(r, 0, height() - 1);
    }

    private int width() {
        return editor.getCharWidth();
    }

    private int height() {
        return editor.getLineCount();
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }
}

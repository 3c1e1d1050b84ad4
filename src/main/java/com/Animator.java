package com;

import java.awt.GraphicsEnvironment;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.ObjIntConsumer;

import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Reads what the host sends and drives the terminal through {@link EventSink} (see
 * {@link TerminalModel} for what each method does). Each {@link #connect()} reads one unit: a run
 * of printable characters, a control character, or a whole escape sequence (ESC, CSI or OSC).
 * Unknown sequences are read to their end and dropped.
 *
 * The class also holds a static guard array ({@link #getFlags()}, {@link #flags()},
 * {@link #setFlags(int[])}) and the repaint times that other classes of this name read: callers
 * take their normal path while the guard is unset.
 *
 * Where the host's sz starts a ZMODEM send, the reader receives the files on the session's own byte
 * streams ({@link #receive()}), each one a transfer ({@link #job}) of the client's queue.
 */
public class Animator implements Connection2 {

    /** How long a resize waits at most for the reader to finish the unit it is in, in ms. */
    private static final long RESIZE_WAIT = 100L;
    /** The longest OSC string kept; the rest is dropped. */
    private static final int MAX_OSC = 4096;

    /** The flag of SGR 1 to 8 (and, from 3 up, of 23 to 28 less 20); 0 where none is kept. */
    private static final int[] ATTRIBUTE_FLAGS = {
        0, TerminalModel.BOLD, TerminalModel.DIM, TerminalModel.ITALIC, TerminalModel.UNDERLINE,
        TerminalModel.BLINK, 0, TerminalModel.INVERSE, TerminalModel.HIDDEN
    };

    /** The C0 controls other than SO, SI and ESC. */
    private static final Map<Character, Consumer<EventSink>> CONTROLS = Map.of((char) 7, EventSink::release,
            (char) 8, EventSink::beginObject, (char) 9, EventSink::commit, (char) 10, EventSink::end,
            (char) 11, EventSink::end, (char) 12, EventSink::end, (char) 13, EventSink::begin);

    /** The escape sequences of one character after ESC that take no argument. */
    private static final Map<Character, Consumer<EventSink>> ESCAPES = Map.of('7', EventSink::mark,
            '8', EventSink::rewind, 'D', EventSink::skip, 'E', EventSink::close, 'H', EventSink::beginArray,
            'M', EventSink::unwind, 'c', EventSink::reset);

    /** The CSI sequences that take a count (missing or 0 counts as 1), by final character. */
    private static final Map<Character, ObjIntConsumer<EventSink>> COUNTED = Map.ofEntries(
            Map.entry('A', EventSink::setPriority), Map.entry('B', EventSink::writeVarInt),
            Map.entry('C', EventSink::writeTag), Map.entry('D', EventSink::writeShort),
            Map.entry('G', EventSink::seekTo), Map.entry('`', EventSink::seekTo), Map.entry('d', EventSink::setOffset),
            Map.entry('L', EventSink::pushDepth), Map.entry('M', EventSink::skipBytes),
            Map.entry('@', EventSink::writeByte), Map.entry('P', EventSink::setLimit),
            Map.entry('X', EventSink::setTimeout), Map.entry('S', EventSink::setCapacity),
            Map.entry('T', EventSink::setHeight));

    /** The private modes (CSI ? n h / l) that are plain modes. */
    private static final Map<Integer, Encoder> PRIVATE_MODES = Map.of(1, Encoder.CursorKey, 3, Encoder.WideColumn,
            5, Encoder.ReverseVideo, 6, Encoder.OriginMode, 7, Encoder.AutoWrap, 12, Encoder.CursorBlinking,
            25, Encoder.CursorVisible, 1039, Encoder.AltSendsEscape, 2004, Encoder.BracketedPasteMode);

    private static int[] flags;

    /** Set while the panel should repaint (read by the repaint loop). */
    volatile boolean running = true;
    /** When input last changed the screen, and when the screen was last repainted (ms). */
    volatile long lastUpdateTime;
    volatile long lastRefreshTime;
    /** The same state under the names the periodic repaint task uses. */
    volatile boolean animating = true;
    volatile long lastChange;
    volatile long lastRepaint;

    private final CharSource3 in;
    private final EventSink terminal;
    /** Where replies to the host go (the terminal's connection), or null. */
    private final DataSink out;
    /** The transfer of the file that the host sends now ({@link FileDownloadListener}), and whether saving went well ({@link FileSaveTask}). */
    unnamed.DownloadJob job;
    boolean saveOk;
    /** The session the characters come from, and the panel that shows them (either may be null). */
    final Object session;
    final ActionTarget panel;
    private boolean done;
    @Nullable
    private volatile CompletableFuture<Void> resizeReady;

    public Animator(@NotNull CharSource3 in, @NotNull EventSink terminal) {
        this(null, in, null, terminal, null);
    }

    /**
     * The reader of a session's output. Replies to the host go through the terminal, which is
     * given {@code out} as the place to send them.
     *
     * @param session the session the characters come from (kept for the session switching of later readers)
     * @param out where replies go, or null
     * @param panel the panel that shows the terminal, or null
     */
    public Animator(@Nullable Object session, @NotNull CharSource3 in, @Nullable DataSink out,
                    @NotNull EventSink terminal, @Nullable ActionTarget panel) {
        this.session = session;
        this.in = in;
        this.terminal = terminal;
        this.panel = panel;
        this.out = out;
        if (out != null) {
            terminal.handleError(out);
        }
    }

    public static int[] getFlags() {
        return flags;
    }

    public static int[] flags() {
        return flags;
    }

    public static void setFlags(int[] value) {
        flags = value;
    }

    /** True until the input has ended. */
    @Override
    public boolean isConnected() {
        return !done;
    }

    /** Reads and carries out the next unit of input; at the end of the input, {@link #isConnected()} turns false. */
    @Override
    public void connect() throws IOException {
        try {
            processChar(in.read(), terminal);
            lastUpdateTime = System.currentTimeMillis();
            lastChange = lastUpdateTime;
        } catch (EndOfInputException e) {
            done = true;
        } finally {
            releaseResize();
        }
    }

    /** {@link #connect()} for a task that may throw nothing ({@link Invoker}): a read error ends the input. */
    public void advance() {
        try {
            connect();
        } catch (IOException e) {
            done = true;
        }
    }

    /** Marks the reader as not finished, as the token-reader base does. */
    @Override
    public void disconnect() {
        done = false;
    }

    /** Lets a waiting resize go on. */
    @Override
    public void reset() {
        releaseResize();
    }

    /** Stops reading and repainting. */
    public void stop() {
        running = false;
        animating = false;
        done = true;
        releaseResize();
    }

    /**
     * A future that completes when the reader is between two units of input, or after a short
     * wait through the scheduler (delay in ms, task), so that a resize does not cut a sequence.
     */
    public CompletableFuture<?> prepareResize(@NotNull BiConsumer<Long, Runnable> scheduler) {
        CompletableFuture<Void> ready = new CompletableFuture<>();
        resizeReady = ready;
        scheduler.accept(RESIZE_WAIT, () -> ready.complete(null));
        return ready;
    }

    private void releaseResize() {
        CompletableFuture<Void> ready = resizeReady;
        if (ready != null) {
            resizeReady = null;
            ready.complete(null);
        }
    }

    /** Carries out one character of input: a control, the start of an escape sequence, or text. */
    protected void processChar(char c, EventSink t) throws IOException {
        if (CONTROLS.containsKey(c)) {
            CONTROLS.get(c).accept(t);
        } else if (c == 14 || c == 15) {
            t.setLevel(c == 14 ? 1 : 0);
        } else if (c == 27) {
            handleChar(in.read(), t);
        } else if (c == 24 && out instanceof ProxyConnection && zmodemRequest()) {
            receive();
        } else if (c >= ' ' && c != 127) {
            in.unread(c);
            t.writeString(in.readString(Integer.MAX_VALUE));
        }
    }

    /**
     * Whether ZDLE (CAN, just read) starts the hex header of a ZMODEM ZRQINIT ({@code B00}): the host's sz
     * asks the terminal to receive. The rest of the header, up to its XON, is dropped; other characters are
     * put back.
     */
    private boolean zmodemRequest() throws IOException {
        char[] read = new char[3];
        for (int n = 0; n < 3; n++) {
            read[n] = in.read();
            if (read[n] != "B00".charAt(n)) {
                in.unreadAll(read, n + 1);
                return false;
            }
        }
        while (in.read() != 17) {
            // the header's flags, CRC and line end
        }
        return true;
    }

    /**
     * Receives what the host's sz sends on the session's own byte streams while this reader waits: into the
     * folder that the user picks, each file a transfer of the client's queue ({@link FileDownloadListener}).
     * A refused folder or a failed save cancels the sender.
     */
    private void receive() throws IOException {
        unnamed.Config2 saver = new unnamed.Config2(((AbstractTerminalSession<?>) session).getBuffer(),
                new ByteSinkStream((ProxyConnection) out));
        File folder = chooseFolder();
        saveOk = folder != null;
        if (saveOk) {
            saver.setListener(new FileDownloadListener(this, folder, saver));
            new FileSaveTask(this, saver, folder).run();
        }
        if (!saveOk) {
            saver.cancel();
        }
    }

    /**
     * The folder that the user picks, from the download folder ({@link unnamed.Config4#localDir}); that folder
     * itself where no one can be asked; null once the user says no.
     */
    private static File chooseFolder() {
        File downloads = new File(unnamed.Config4.localDir);
        if (GraphicsEnvironment.isHeadless()) {
            return downloads;
        }
        JFileChooser chooser = new JFileChooser(downloads);
        chooser.setName("zmodemFolder");
        chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        int[] answer = {JFileChooser.CANCEL_OPTION};
        try {
            SwingUtilities.invokeAndWait(() -> answer[0] = chooser.showSaveDialog(null));
        } catch (InterruptedException | InvocationTargetException e) {
            return null;
        }
        return answer[0] == JFileChooser.APPROVE_OPTION ? chooser.getSelectedFile() : null;
    }

    /** Carries out the escape sequence whose first character after ESC is c. */
    protected void handleChar(char c, EventSink t) throws IOException {
        if (c == '[') {
            controlSequence(t);
        } else if (c == ']') {
            operatingSystemCommand(t);
        } else if (c >= '(' && c <= '+') {
            t.writeCharAt(c - '(', in.read());
        } else if (ESCAPES.containsKey(c)) {
            ESCAPES.get(c).accept(t);
        } else if (c == 'N' || c == 'O') {
            t.setWidth(c == 'N' ? 2 : 3);
        } else if (c == 'n' || c == 'o') {
            t.setLevel(c == 'n' ? 2 : 3);
        } else if ("~}|".indexOf(c) >= 0) {
            t.writeFlags("~}|".indexOf(c) + 1);
        } else if (c == '=' || c == '>') {
            t.encode(Encoder.Keypad, c == '=');
        } else if (c == '#' && in.read() == '8') {
            t.writeCharacter('E');
        }
    }

    /** CSI: reads the parameters, a private mark, an intermediate and the final character, then acts. */
    private void controlSequence(EventSink t) throws IOException {
        StringBuilder text = new StringBuilder();
        char mark = 0;
        char intermediate = 0;
        boolean subParameter = false;
        char c;
        while (true) {
            c = in.read();
            if (c == ':' || c == ';') {
                // Sub-parameters after a colon are not used: they are dropped up to the next semicolon.
                subParameter = c == ':';
                if (c == ';') {
                    text.append(c);
                }
            } else if (c >= '0' && c <= '9') {
                if (!subParameter) {
                    text.append(c);
                }
            } else if (c >= '<' && c <= '?') {
                mark = c;
            } else if (c >= ' ' && c <= '/') {
                intermediate = c;
            } else if (c >= '@' && c <= '~') {
                break;
            } else if (c == 27 || c == 24 || c == 26) {
                // ESC starts a new sequence; CAN and SUB cancel this one.
                if (c == 27) {
                    in.unread(c);
                }
                return;
            } else {
                processChar(c, t);
            }
        }
        int[] p = parameters(text);
        int n = Math.max(1, arg(p, 0, 1));
        if (mark == '?' && (c == 'h' || c == 'l')) {
            privateModes(p, c == 'h', t);
        } else if (mark != 0) {
            return;
        } else if (COUNTED.containsKey(c)) {
            COUNTED.get(c).accept(t, n);
        } else if (c == 'E' || c == 'F') {
            if (c == 'E') {
                t.writeVarInt(n);
            } else {
                t.setPriority(n);
            }
            t.begin();
        } else if (c == 'H' || c == 'f') {
            t.copyRange(arg(p, 0, 1), arg(p, 1, 1));
        } else if (c == 'J' && arg(p, 0, 0) == 3) {
            t.clearBuffer();
        } else if (c == 'J') {
            t.writeInt(arg(p, 0, 0));
        } else if (c == 'K') {
            t.writeUnsigned(arg(p, 0, 0));
        } else if (c == 'g') {
            t.setMode(arg(p, 0, 0));
        } else if (c == 'r') {
            t.writeRange(arg(p, 0, 0), arg(p, 1, 0));
        } else if (c == 's' || c == 'u') {
            ESCAPES.get(c == 's' ? '7' : '8').accept(t);
        } else if (c == 'm') {
            t.visit(attributes(t.getContext().getStyle(), p));
        } else if (c == 'h' || c == 'l') {
            ansiModes(p, c == 'h', t);
        } else if (c == 'n') {
            statusReport(arg(p, 0, 0), t);
        } else if (c == 'c') {
            // Primary device attributes: level 1 with the advanced video option.
            t.writeBytes("\033[?1;2c".getBytes(StandardCharsets.US_ASCII));
        } else if (c == 'q' && intermediate == ' ') {
            t.accept(Handler.values()[Math.min(6, n) - 1]);
        }
    }

    private static void ansiModes(int[] p, boolean on, EventSink t) {
        for (int mode : p) {
            if (mode == 4) {
                t.encode(Encoder.InsertMode, on);
            } else if (mode == 20) {
                t.encode(Encoder.AutoNewLine, on);
            }
        }
    }

    private static void privateModes(int[] p, boolean on, EventSink t) {
        for (int mode : p) {
            if (PRIVATE_MODES.containsKey(mode)) {
                t.encode(PRIVATE_MODES.get(mode), on);
            } else if (mode == 1006) {
                t.visitNode(on ? MouseFormat.SGR : MouseFormat.DEFAULT);
            } else if (mode >= 1000 && mode <= 1003) {
                t.handleEvent(on ? LayoutManager3.values()[mode - 999] : LayoutManager3.NONE);
            } else if (mode == 47 || mode == 1047 || mode == 1049) {
                // 1049 also saves the cursor on the way in and restores it on the way out.
                if (mode == 1049 && on) {
                    t.mark();
                }
                t.setEnabled(on);
                if (mode == 1049 && !on) {
                    t.rewind();
                }
            }
        }
    }

    /** DSR: 5 asks whether the terminal is well, 6 where the cursor is. */
    private static void statusReport(int what, EventSink t) {
        if (what == 5) {
            t.writeText("\033[0n");
        } else if (what == 6) {
            t.writeText("\033[" + t.getMode() + ";" + t.getPosition() + "R");
        }
    }

    /** SGR: the style after the attributes p, from the current style. */
    static Document3 attributes(Document3 current, int[] p) {
        if (p.length == 0) {
            p = new int[] {0};
        }
        StyleBuilder style = current.toBuilder();
        int bits = current.getFlags();
        for (int i = 0; i < p.length; i++) {
            int a = p[i];
            if (a == 0) {
                style = Document3.DEFAULT.toBuilder();
                bits = 0;
            } else if (a >= 1 && a <= 8) {
                bits |= ATTRIBUTE_FLAGS[a];
            } else if (a == 22) {
                bits &= ~(TerminalModel.BOLD | TerminalModel.DIM);
            } else if (a >= 23 && a <= 28) {
                bits &= ~ATTRIBUTE_FLAGS[a - 20];
            } else if (a >= 30 && a <= 37) {
                style.setForeground(ColorValue.ofIndex(a - 30));
            } else if (a == 39) {
                style.setForeground(null);
            } else if (a >= 40 && a <= 47) {
                style.setBackground(ColorValue.ofIndex(a - 40));
            } else if (a == 49) {
                style.setBackground(null);
            } else if (a >= 90 && a <= 97) {
                style.setForeground(ColorValue.ofIndex(a - 90 + 8));
            } else if (a >= 100 && a <= 107) {
                style.setBackground(ColorValue.ofIndex(a - 100 + 8));
            } else if (a == 38 || a == 48) {
                int used = extendedColor(p, i + 1, a == 38, style);
                i += used;
            }
        }
        return Document3.copyOf(style.setFlags(bits).build());
    }

    /** SGR 38/48: {@code 5;n} (palette) or {@code 2;r;g;b}; returns how many parameters it used. */
    private static int extendedColor(int[] p, int at, boolean foreground, StyleBuilder style) {
        ColorValue color;
        int used;
        if (at + 1 < p.length && p[at] == 5) {
            color = TerminalColorMapper.fromIndex(Math.min(255, p[at + 1]));
            used = 2;
        } else if (at + 3 < p.length && p[at] == 2) {
            color = new ColorValue(p[at + 1] & 255, p[at + 2] & 255, p[at + 3] & 255);
            used = 4;
        } else {
            return p.length - at;
        }
        if (foreground) {
            style.setForeground(color);
        } else {
            style.setBackground(color);
        }
        return used;
    }

    /** OSC: {@code ESC ] Ps ; Pt} ended by BEL or ST; 0 and 2 set the window title. */
    private void operatingSystemCommand(EventSink t) throws IOException {
        StringBuilder text = new StringBuilder();
        while (true) {
            char c = in.read();
            if (c == 7 || c == 0x9C) {
                break;
            }
            if (c == 27) {
                char next = in.read();
                if (next != '\\') {
                    // An ESC that does not start ST ends the string and begins a new sequence.
                    in.unread(next);
                    in.unread(c);
                }
                break;
            }
            if (text.length() < MAX_OSC) {
                text.append(c);
            }
        }
        int semicolon = text.indexOf(";");
        if (semicolon < 0) {
            return;
        }
        String kind = text.substring(0, semicolon);
        if (kind.equals("0") || kind.equals("2")) {
            t.setLabel(text.substring(semicolon + 1));
        }
    }

    private static int[] parameters(CharSequence text) {
        if (text.length() == 0) {
            return new int[0];
        }
        String[] parts = text.toString().split(";", -1);
        int[] values = new int[parts.length];
        for (int i = 0; i < parts.length; i++) {
            values[i] = parts[i].isEmpty() ? 0 : parts[i].length() > 5 ? 65535 : Math.min(65535, Integer.parseInt(parts[i]));
        }
        return values;
    }

    /** The parameter at i, or the default when it is missing or 0. */
    private static int arg(int[] p, int i, int fallback) {
        return i < p.length && p[i] != 0 ? p[i] : fallback;
    }
}

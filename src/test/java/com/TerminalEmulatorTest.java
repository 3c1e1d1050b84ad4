package com;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The escape-sequence reader and the terminal model on a 10 by 3 screen. */
class TerminalEmulatorTest {

    private Editor editor;
    private TerminalModel term;

    @BeforeEach
    void setUp() {
        editor = new Editor(10, 3, 100);
        term = new TerminalModel(null, editor, new StyleResolver());
    }

    private void feed(String input) throws IOException {
        Animator reader = new Animator(new CharArrayBuffer(input.toCharArray()), term);
        while (reader.isConnected()) {
            reader.connect();
        }
    }

    private String screen() {
        return editor.getLine(0).getText() + "|" + editor.getLine(1).getText() + "|" + editor.getLine(2).getText();
    }

    /** The style of the cell at the column of the row. */
    private Document3 styleAt(int row, int column) {
        Document3[] found = new Document3[1];
        int[] x = new int[1];
        editor.getLine(row).forEachSegment(run -> {
            if (column >= x[0] && column < x[0] + run.length()) {
                found[0] = run.getLabel();
            }
            x[0] += run.length();
        });
        return found[0];
    }

    @Test
    void writesLinesWithColour() throws IOException {
        feed("ab\r\n\u001b[31mred\u001b[0m");
        assertEquals("ab", editor.getLine(0).getText());
        assertEquals("red", editor.getLine(1).getText());
        assertEquals(ColorValue.ofIndex(1), styleAt(1, 0).getForeground());
        assertEquals(ColorValue.ofIndex(1), styleAt(1, 2).getForeground());
        assertNull(styleAt(0, 0).getForeground());
        assertEquals(Document3.DEFAULT, term.getContext().getStyle());
        assertEquals(4, term.getPosition());
        assertEquals(2, term.getMode());
    }

    @Test
    void eraseDisplayClears() throws IOException {
        feed("one\r\ntwo\u001b[2J");
        assertEquals("||", screen());
        assertEquals(0, editor.getHistory().size());
        feed("\u001b[Hab\u001b[1;2H\u001b[K");
        assertEquals("a||", screen());
    }

    @Test
    void linesPastTheBottomGoIntoHistory() throws IOException {
        feed("1\r\n2\r\n3\r\n4\r\n5");
        assertEquals("1\n2", editor.getHistory().dump());
        assertEquals("3|4|5", screen());
        feed("\u001b[3;1H0123456789AB");
        assertEquals("AB", editor.getLine(2).getText());
        assertTrue(editor.getLine(1).isWrapped());
        assertEquals(3, term.getPosition());
    }

    @Test
    void characterSets() throws IOException {
        feed("\u001b(0qx\u001b(Bq");
        assertEquals("\u2500\u2502q", editor.getLine(0).getText());
        feed("\r\n\u001b)A#\u000e#\u000f#");
        assertEquals("#\u00a3#", editor.getLine(1).getText());
    }

    @Test
    void insertAndDeleteLinesInScrollRegion() throws IOException {
        editor = new Editor(10, 5, 100);
        term = new TerminalModel(null, editor, new StyleResolver());
        feed("a\r\nb\r\nc\r\nd\r\ne\u001b[2;4r");
        assertEquals(1, term.getMode());
        feed("\u001b[2H\u001b[L");
        assertEquals("a||b|c|e", lines(5));
        feed("\u001b[2M");
        assertEquals("a|c|||e", lines(5));
        feed("\u001b[4H\nx\nz");
        assertEquals("a||x| z|e", lines(5));
        assertEquals(0, editor.getHistory().size());
    }

    private String lines(int count) {
        List<String> text = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            text.add(editor.getLine(i).getText());
        }
        return String.join("|", text);
    }

    @Test
    void tabStopsAndInsertedAndDeletedCharacters() throws IOException {
        // stops every 8 columns at first; with all cleared and one set at column 2, a tab past it goes to the last column
        feed("a\tb\r\n\u001b[3g  \u001bH\rx\ty\tz\r\n");
        assertEquals("a       b", editor.getLine(0).getText());
        assertEquals("x y      z", editor.getLine(1).getText());
        // two deleted at column 3, then two blanks inserted at column 1
        feed("abcdef\u001b[3G\u001b[2P\u001b[1G\u001b[2@");
        assertEquals("  abef", editor.getLine(2).getText().stripTrailing());
    }

    @Test
    void extendedColours() throws IOException {
        feed("\u001b[1;4;38;5;196;48;2;1;2;3mZ\u001b[22;38;5;3mY");
        Document3 z = styleAt(0, 0);
        assertEquals(TerminalColorMapper.fromIndex(196), z.getForeground());
        assertFalse(z.getForeground().isIndexed());
        assertEquals(new ColorValue(1, 2, 3), z.getBackground());
        assertEquals(TerminalModel.BOLD | TerminalModel.UNDERLINE, z.getFlags());
        Document3 y = styleAt(0, 1);
        assertEquals(ColorValue.ofIndex(3), y.getForeground());
        assertEquals(TerminalModel.UNDERLINE, y.getFlags());
    }

    @Test
    void cursorReportAndSavedCursor() throws IOException {
        StringBuilder replies = new StringBuilder();
        term.handleError(new DataSink() {
            @Override
            public void writeBytes(byte[] data) {
                replies.append(new String(data));
            }

            @Override
            public void writeText(String text) {
                replies.append(text);
            }
        });
        feed("\u001b[2;5H\u001b7\u001b[31m\u001b[H\u001b8\u001b[6n\u001b]2;title\u0007");
        assertEquals("\u001b[2;5R", replies.toString());
        assertEquals("title", term.getTitle());
        assertEquals(Document3.DEFAULT, term.getContext().getStyle());
    }

    @Test
    void aLocalShellsOutputIsEmulated() throws Exception {
        Process bash = new ProcessBuilder("bash", "-c", "printf 'one\\r\\n\\e[32mtwo\\e[0m'").start();
        AbstractProcessChannel channel = new AbstractProcessChannel(bash, java.nio.charset.StandardCharsets.UTF_8) {
            @Override
            public String getName() {
                return "bash";
            }
        };
        Animator reader = new Animator(new RefillingCharBuffer(channel), term);
        while (reader.isConnected()) {
            reader.connect();
        }
        assertEquals("one|two|", screen());
        assertEquals(ColorValue.ofIndex(2), styleAt(1, 0).getForeground());
    }

    @Test
    void aPromptReadsTheTypedLineWithoutShowingIt() throws Exception {
        BlockingKeyInput input = new BlockingKeyInput(term);
        java.util.concurrent.CompletableFuture<String> line = new java.util.concurrent.CompletableFuture<>();
        Thread reader = new Thread(() -> line.complete(input.readLine("pw:")));
        reader.setDaemon(true);
        reader.start();
        // keys count only once the reader has shown the prompt, made its buffer and waits for the line
        for (int i = 0; i < 1000 && reader.getState() != Thread.State.WAITING; i++) {
            Thread.sleep(10);
        }
        assertEquals(Thread.State.WAITING, reader.getState());
        assertEquals("pw:", editor.getLine(0).getText());
        javax.swing.JLabel source = new javax.swing.JLabel();
        for (char c : "abx".toCharArray()) {
            input.keyTyped(new java.awt.event.KeyEvent(source, java.awt.event.KeyEvent.KEY_TYPED, 0, 0,
                    java.awt.event.KeyEvent.VK_UNDEFINED, c));
        }
        input.keyPressed(new java.awt.event.KeyEvent(source, java.awt.event.KeyEvent.KEY_PRESSED, 0, 0,
                java.awt.event.KeyEvent.VK_BACK_SPACE, '\b'));
        input.keyPressed(new java.awt.event.KeyEvent(source, java.awt.event.KeyEvent.KEY_PRESSED, 0, 0,
                java.awt.event.KeyEvent.VK_ENTER, '\n'));
        assertEquals("ab", line.get(5, java.util.concurrent.TimeUnit.SECONDS));
        // nothing typed shows (the rub-out still steps back over the prompt's last character)
        assertEquals("pw", editor.getLine(0).getText());
    }
}

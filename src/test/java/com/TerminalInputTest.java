package com;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The terminal's input: typed characters are drawn ahead of the shell's echo once the echo is slow;
 * copy and paste go through the system clipboard or the selection (needs Xvfb); a tab's title is
 * edited in place; the autocomplete's similarity of two texts; the connection's output is read
 * through a buffer that refills from it; a key stroke finds its command among the settings' key
 * bindings.
 */
class TerminalInputTest {

    /** A shell line that records what the predictor draws on it. */
    static class Line implements Screen {
        TextCursor cursor = new TextCursor(new StringBuffer("$ "), 2);
        final List<String> drawn = java.util.Collections.synchronizedList(new ArrayList<>());

        public boolean isActive() { return true; }
        public void lock() { }
        public void unlock() { }
        public boolean isStale() { return false; }
        public TextCursor getCursor() { return cursor.copy(); }
        public void clear() { drawn.clear(); }
        public long getLatencyThreshold() { return 0; }
        public void putChar(char character, int position) { drawn.add(character + "@" + position); }
        public void moveCursor(int position) { drawn.add("cursor " + position); }
        public void deleteChars(int position, int count) { drawn.add("delete " + count + "@" + position); }
        public void flush() { }
        public int getWidth() { return 80; }
        public EditorState getWordSeparators() { return EditorState.Unknown; }

        void echo(String text) {
            cursor = new TextCursor(new StringBuffer(text), text.length());
        }
    }

    @Test
    void typeaheadDrawsACharacterBeforeItsEchoOnceTheEchoIsSlowAndDropsAWrongGuess() {
        Line line = new Line();
        LineEditor editor = new LineEditor(line);
        int[] predicting = new int[1];
        editor.setListener(new LifecycleListener() {
            public void start() { predicting[0]++; }
            public void stop() { predicting[0] = -1; }
        });
        for (String typed : new String[] {"a", "b"}) {
            editor.handleKey(new KeyEvent2(Key2.Character, typed.charAt(0)));
            assertEquals(List.of(), line.drawn);
            line.echo(line.cursor.text + typed);
            editor.sync();
        }
        editor.handleKey(new KeyEvent2(Key2.Character, 'c'));
        assertEquals(List.of("c@4", "cursor 5"), line.drawn);
        editor.handleKey(new KeyEvent2(Key2.Backspace, null));
        assertEquals(List.of("c@4", "cursor 5", "cursor 4", "delete 1@4"), line.drawn);
        assertEquals(5, editor.getCursor());

        line.echo("$ abX");
        editor.sync();
        assertEquals(List.of(), line.drawn);
        assertEquals(-1, predicting[0]);
        // the same line, read twice (and once with a trailing blank), is one cursor in a set
        assertTrue(new java.util.HashSet<>(List.of(line.getCursor())).contains(line.getCursor()));
        assertTrue(new java.util.HashSet<>(List.of(line.getCursor())).contains(new TextCursor(new StringBuffer("$ abX "), 5)));
    }

    @Test
    void aWordStepLeftFromPastTheEndOfTheTextSkipsTheBlanksToTheLastWord() {
        TextCursor cursor = new TextCursor(new StringBuffer("$ ab"), 6);
        cursor.step(false, EditorState.Words);
        assertEquals(2, cursor.position);
    }

    @Test
    void keysTypedThroughTheTerminalsConnectionReachThePredictorAsKeys() throws Exception {
        Line line = new Line();
        LineEditor editor = new LineEditor(line);
        for (String typed : new String[] {"a", "b"}) {
            editor.handleKey(new KeyEvent2(Key2.Character, typed.charAt(0)));
            line.echo(line.cursor.text + typed);
            editor.sync();
        }
        // a session not connected: what is typed goes nowhere but to the predictor
        ProxyConnection connection = new ProxyConnection(new TerminalModel(null, new Editor(80, 24, 0), new StyleResolver()),
                new TerminalSession(), new CharArrayBuffer(new char[0]), editor, null);
        connection.writeBytes("c\u007f\u001b[D".getBytes(), true);
        for (int i = 0; i < 100 && line.drawn.size() < 5; i++) {
            Thread.sleep(20);
        }
        assertEquals(List.of("c@4", "cursor 5", "cursor 4", "delete 1@4", "cursor 3"), line.drawn);
        connection.close();
    }

    @Test
    void clipboardKeepsCopiedTextApartFromTheSelection() {
        ClipboardAccess clipboard = new ClipboardAccess();
        clipboard.setText("copied", false);
        clipboard.setText("selected", true);
        assertEquals("copied", clipboard.getText(false));
        assertEquals("selected", clipboard.getText(true));
    }

    @Test
    void aTabTitleIsRenamedOnEnterOrLeavingTheFieldAndKeptOnEscape() {
        List<String> heard = new ArrayList<>();
        StatusListener tab = new StatusListener() {
            public void attach(java.awt.Component component) {
                heard.add(component instanceof javax.swing.JTextField ? "field" : "label");
            }

            public void report(int index, String title) {
                heard.add(index + " " + title);
            }
        };
        javax.swing.JLabel label = new javax.swing.JLabel("old");
        FieldEditor editor = new FieldEditor() {
            @Override
            protected javax.swing.JTextField createField() {
                fields.add(super.createField());
                return fields.get(fields.size() - 1);
            }
        };
        for (int key : new int[] {java.awt.event.KeyEvent.VK_ENTER, java.awt.event.KeyEvent.VK_ESCAPE}) {
            editor.showEditor(2, "old", label, tab);
            javax.swing.JTextField field = fields.get(fields.size() - 1);
            assertEquals("old", field.getSelectedText());
            field.setText("new");
            java.awt.event.KeyEvent press = new java.awt.event.KeyEvent(field, java.awt.event.KeyEvent.KEY_PRESSED, 0, 0, key, (char) key);
            for (java.awt.event.KeyListener listener : field.getKeyListeners()) {
                listener.keyPressed(press);
            }
            for (java.awt.event.FocusListener listener : field.getFocusListeners()) {
                listener.focusLost(new java.awt.event.FocusEvent(field, java.awt.event.FocusEvent.FOCUS_LOST));
            }
        }
        editor.showEditor(3, "kept", label, tab);
        javax.swing.JTextField field = fields.get(fields.size() - 1);
        for (java.awt.event.FocusListener listener : field.getFocusListeners()) {
            listener.focusLost(new java.awt.event.FocusEvent(field, java.awt.event.FocusEvent.FOCUS_LOST));
        }
        assertEquals(List.of("field", "2 new", "label", "field", "label", "field", "3 kept", "label"), heard);
        field.setDocument(new LimitedDocument());
        field.setText("no limit");
        assertEquals("no limit", field.getText());
    }

    @Test
    void similarityWeighsSharedCharactersAndTheirPlaces() {
        unnamed.SimilarityMetric metric = new unnamed.SimilarityMetric();
        assertEquals(1.0, metric.similarity("same", "same"), 1e-9);
        assertEquals(0.42, metric.similarity("abcd", "abxy"), 1e-9);
        assertEquals(0.0, metric.similarity("abc", "xyz"), 1e-9);
        assertEquals(1.0, metric.similarity(" ", null), 1e-9);
        assertEquals(0.0, metric.similarity("abc", ""), 1e-9);
    }

    @Test
    void theOutputBufferRefillsFromTheConnectionAndEndsWithIt() throws Exception {
        List<String> chunks = new ArrayList<>(List.of("ab", "\u001bc"));
        int[] waits = new int[1];
        CharSource2 connection = new CharSource2() {
            public String getName() { return "test"; }
            public int read(char[] buffer, int offset, int length) {
                if (chunks.isEmpty()) {
                    return -1;
                }
                String chunk = chunks.remove(0);
                chunk.getChars(0, chunk.length(), buffer, offset);
                return chunk.length();
            }
            public void write(byte[] bytes) { }
            public void writeString(String text) { }
            public boolean isAlive() { return true; }
            public void close() { }
            public int waitFor() { return 0; }
            // more is ready while the buffer still holds characters: they are read first, none is lost
            public boolean isReady() { return !chunks.isEmpty(); }
        };
        RefillingCharBuffer buffer = new RefillingCharBuffer(connection, () -> waits[0]++);
        assertEquals('a', buffer.read());
        assertEquals("b", buffer.toString());
        assertEquals('b', buffer.read());
        assertEquals('\u001b', buffer.read());
        assertEquals("c", buffer.toString());
        assertEquals('c', buffer.read());
        org.junit.jupiter.api.Assertions.assertThrows(EndOfInputException.class, buffer::read);
        // only the read at the end had to wait
        assertEquals(1, waits[0]);
    }

    @Test
    void aKeyStrokeFindsItsBindingAndNamesItsKeys() {
        java.util.HashMap<Integer, unnamed.KeyBinding> bindings = unnamed.AppContext.getInstance().getSettings().getBindings();
        java.util.Map<Integer, unnamed.KeyBinding> defaults = new java.util.HashMap<>(bindings);
        bindings.clear();
        int ctrlShift = java.awt.event.InputEvent.CTRL_DOWN_MASK | java.awt.event.InputEvent.SHIFT_DOWN_MASK;
        unnamed.KeyBinding find = new unnamed.KeyBinding(7, "find", ctrlShift, java.awt.event.KeyEvent.VK_F);
        bindings.put(7, find);
        bindings.put(8, new unnamed.KeyBinding(8, "copy", ctrlShift, java.awt.event.KeyEvent.VK_C));
        try {
            javax.swing.KeyStroke stroke = javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_F, ctrlShift);
            assertEquals(find, unnamed.ShortcutKeys.findByStroke(stroke));
            assertEquals(null, unnamed.ShortcutKeys.findByStroke(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_G, ctrlShift)));
            javax.swing.JMenuItem item = unnamed.ShortcutKeys.createMenuItem(7, new javax.swing.AbstractAction() {
                public void actionPerformed(java.awt.event.ActionEvent e) { }
            });
            assertEquals(stroke, item.getAccelerator());
            // the separators between the key names are blank
            assertEquals("CtrlShiftF", unnamed.ShortcutKeys.buildKeyText(stroke));
            assertEquals("Ctrl", unnamed.ShortcutKeys.buildKeyText(javax.swing.KeyStroke.getKeyStroke(
                    java.awt.event.KeyEvent.VK_CONTROL, java.awt.event.InputEvent.CTRL_DOWN_MASK)));
        } finally {
            bindings.clear();
            bindings.putAll(defaults);
        }
    }

    private final List<javax.swing.JTextField> fields = new ArrayList<>();
}

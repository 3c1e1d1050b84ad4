package com;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The terminal's input: typed characters are drawn ahead of the shell's echo once the echo is slow;
 * copy and paste go through the system clipboard or the selection (needs Xvfb).
 */
class TerminalInputTest {

    /** A shell line that records what the predictor draws on it. */
    static class Line implements Screen {
        TextCursor cursor = new TextCursor(new StringBuffer("$ "), 2);
        final List<String> drawn = new ArrayList<>();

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
    }

    @Test
    void clipboardKeepsCopiedTextApartFromTheSelection() {
        ClipboardAccess clipboard = new ClipboardAccess();
        clipboard.setText("copied", false);
        clipboard.setText("selected", true);
        assertEquals("copied", clipboard.getText(false));
        assertEquals("selected", clipboard.getText(true));
    }
}

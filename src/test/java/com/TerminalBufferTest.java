package com;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** The terminal's text: lines of styled runs, the screen with its history, reflow and selection text. */
class TerminalBufferTest {
    private static final Document3 STYLE = new Document3(ColorValue.ofIndex(2), null);

    private static Editor screen(String... lines) {
        Editor editor = new Editor(10, 3, 100);
        for (int y = 0; y < lines.length; y++) {
            editor.getViewport().updateEntry(0, y, new CharSlice(lines[y]), STYLE);
        }
        return editor;
    }

    @Test
    void aWrappedLineIsWrappedAgainToANewWidthAndSelectedAsOneLine() {
        Editor editor = screen("0123456789", "abc", "xyz");
        editor.getLine(0).setWrapped(true);

        editor.resize(5, 3, new IntPoint2());
        assertEquals(1, editor.getLineOverscan());
        assertEquals("01234", editor.getLine(-1).getText());
        assertEquals("56789", editor.getLine(0).getText());
        assertTrue(editor.getLine(0).isWrapped());
        assertEquals("abc", editor.getLine(1).getText());
        assertFalse(editor.getLine(1).isWrapped());
        assertEquals("0123456789abc\nxy", TextUtils.extractTextBetween(new IntPoint2(0, -1), new IntPoint2(2, 2), editor));

        editor.resize(10, 3, new IntPoint2());
        assertEquals(0, editor.getLineOverscan());
        assertEquals("0123456789", editor.getLine(0).getText());
        assertEquals("abc", editor.getLine(1).getText());
        // a cursor on the row below the screen keeps its place
        IntPoint2 below = editor.resize(10, 3, new IntPoint2(4, 3));
        assertEquals("4,3", below.x + "," + below.y);
    }

    @Test
    void editsDeleteInsertAndBlankColumns() {
        Editor editor = screen("hello");
        CommandHistory lines = editor.getViewport();
        lines.updateEntry(8, 1, new CharSlice("x"), STYLE);
        assertEquals("        x", lines.getText(1));
        lines.applyToEntry(1, 0, 2, STYLE);
        assertEquals("hlo  ", lines.getText(0));
        lines.applyAt(0, 0, 1, 5, STYLE);
        assertEquals(" hlo ", lines.getText(0));
        lines.applyRange(1, 0, 3, 1, STYLE);
        assertEquals("   o ", lines.getText(0));
        assertEquals(STYLE, Document3.copyOf(new Document3(ColorValue.ofIndex(2), null)));
    }

    @Test
    void historyKeepsItsLimitAndWordsEndAtBreakCharacters() {
        CommandHistory history = new CommandHistory(2, null);
        history.add(STYLE, new CharSlice("one"));
        history.add(STYLE, new CharSlice("two"));
        history.add(STYLE, new CharSlice("three"));
        assertEquals("two\nthree", history.dump());

        Editor editor = screen("ls -la /tm");
        assertEquals(new IntPoint2(3, 0), TextUtils.findPrevWordBoundary(new IntPoint2(4, 0), editor));
        assertEquals(new IntPoint2(5, 0), TextUtils.findNextWordBoundary(new IntPoint2(4, 0), editor));
    }

    @Test
    void inputGivesPlainRunsUpToAControlCharacterAndTakesCharactersBack() throws Exception {
        CharArrayBuffer input = new CharArrayBuffer("ls\r\nok".toCharArray());
        assertEquals("ls", input.readString(10));
        assertEquals('\r', input.read());
        input.unread('\r');
        input.unreadAll("xy".toCharArray(), 2);
        assertEquals("xy", input.readString(10));
        assertEquals('\r', input.read());
        assertEquals('\n', input.read());
        assertEquals("o", input.readString(1));
        assertEquals('k', input.read());
        assertTrue(input.isEmpty());
        org.junit.jupiter.api.Assertions.assertThrows(EndOfInputException.class, input::read);
    }

    @Test
    void aProcessConnectionReadsItsOutputAndHandsItsExitCodeToTheWaitingPredicate() throws Exception {
        Process process = new ProcessBuilder("sh", "-c", "printf ok; exit 3").start();
        AbstractProcessChannel channel = new AbstractProcessChannel(process, java.nio.charset.StandardCharsets.UTF_8) {
            @Override
            public String getName() {
                return "sh";
            }
        };
        char[] chars = new char[8];
        assertEquals("ok", new String(chars, 0, channel.read(chars, 0, chars.length)));
        java.util.concurrent.ExecutorService executor = java.util.concurrent.Executors.newSingleThreadExecutor();
        java.util.concurrent.CompletableFuture<Integer> exit = new java.util.concurrent.CompletableFuture<>();
        new PredicateWorker(channel, executor).enqueuePredicate(exit::complete);
        assertEquals(3, exit.get(10, java.util.concurrent.TimeUnit.SECONDS));
        executor.shutdown();
        assertFalse(channel.isAlive());
    }

    @Test
    void characterSetsMapLineDrawingShiftsAndTheBritishPound() {
        TrackSelector sets = new TrackSelector();
        assertEquals('q', sets.translate('q'));
        sets.setCurrent(1);
        assertEquals('\u2500', sets.translate('q'));
        sets.setCurrent(0);
        sets.setPending(1);
        assertEquals(1, new TileSpec(0, 0, STYLE, false, false, sets).getFirstCount());
        sets.setPending(1);
        assertEquals('\u2502', sets.translate('x'));
        assertEquals('x', sets.translate('x'));
        sets.sendEvent(0, KeyStroke2.forChar('A'));
        assertEquals('\u00A3', sets.translate('#'));
    }

    @Test
    void searchFindsTextInHistoryAndScreenAcrossStyledRunsButNotAcrossRows() {
        Editor editor = screen("echo foo", "foo bar FOO", "xfo");
        editor.getViewport().updateEntry(3, 2, new CharSlice("o"), Document3.DEFAULT);
        editor.getHistory().add(STYLE, new CharSlice("fo"));
        editor.getViewport().updateEntry(0, 0, new CharSlice("o"), STYLE);

        MatchIndex found = new SearchMonitor(editor).find("foo", true);
        assertEquals(4, found.getEntries().size());
        assertEquals(new IntPoint2(5, 0), found.current().getStart());
        assertEquals(new IntPoint2(0, 1), found.next().getStart());
        assertEquals(new IntPoint2(10, 1), found.next().getEnd());
        Tick twoRuns = found.next();
        assertEquals(new IntPoint2(1, 2), twoRuns.getStart());
        assertEquals(new IntPoint2(3, 2), twoRuns.getEnd());
        found.clear();
        found.addEntry(new java.util.ArrayList<>(java.util.List.of(new TextStep(new CharSlice("foo"), 0, 5))), 0, 2);
        assertEquals(new IntPoint2(0, 5), found.current().getStart());
        assertEquals(3, new SearchMonitor(editor).find("foo", false).getEntries().size());
    }

    private static java.awt.event.KeyEvent ctrl(int key) {
        return new java.awt.event.KeyEvent(new javax.swing.JPanel(), java.awt.event.KeyEvent.KEY_PRESSED, 0,
                java.awt.event.InputEvent.CTRL_DOWN_MASK, key, java.awt.event.KeyEvent.CHAR_UNDEFINED);
    }

    private static MenuAction2 action(String name, int key, java.util.List<String> ran) {
        return new MenuAction2(new KeyBinding(name, javax.swing.KeyStroke.getKeyStroke(key, java.awt.event.InputEvent.CTRL_DOWN_MASK)),
                e -> ran.add(name));
    }

    private static TreeNode2 group(TreeNode2 parent, MenuAction2... actions) {
        return new TreeNode2() {
            public java.util.List<MenuAction2> getChildren() { return java.util.List.of(actions); }
            public TreeNode2 getParent() { return parent; }
            public void setParent(TreeNode2 p) { }
        };
    }

    @Test
    void keyActionsRunFromTheirGroupOrItsParentsAndFillTheMenuGroupByGroup() {
        java.util.List<String> ran = new java.util.ArrayList<>();
        MenuAction2 clear = action("Clear", java.awt.event.KeyEvent.VK_L, ran).setCheckable(true);
        MenuAction2 copy = action("Copy", java.awt.event.KeyEvent.VK_C, ran);
        MenuAction2 paste = action("Paste", java.awt.event.KeyEvent.VK_V, ran).setEnabledCondition(() -> false);
        TreeNode2 panel = group(group(null, clear), copy, paste);
        assertTrue(MenuAction2.handleKey(panel, ctrl(java.awt.event.KeyEvent.VK_C)));
        assertTrue(MenuAction2.handleKey(panel, ctrl(java.awt.event.KeyEvent.VK_L)));
        assertFalse(MenuAction2.handleKey(panel, ctrl(java.awt.event.KeyEvent.VK_V)));
        assertFalse(MenuAction2.handleKey(panel, ctrl(java.awt.event.KeyEvent.VK_X)));
        assertEquals(java.util.List.of("Copy", "Clear"), ran);
        javax.swing.JPopupMenu menu = new javax.swing.JPopupMenu();
        MenuAction2.populateMenu(menu, panel);
        StringBuilder items = new StringBuilder();
        for (java.awt.Component item : menu.getComponents()) {
            items.append(item instanceof javax.swing.JMenuItem ? ((javax.swing.JMenuItem) item).getText()
                    + (item.isEnabled() ? "" : "(off)") : "|").append(' ');
        }
        assertEquals("| Clear | Copy Paste(off) ", items.toString());
    }
}

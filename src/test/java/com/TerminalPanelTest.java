package com;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The terminal panel over a 20 by 5 screen, driven by the mouse as a user would (under Xvfb). */
class TerminalPanelTest {

    private ActionTarget panel;

    @BeforeEach
    void setUp() throws Exception {
        SwingUtilities.invokeAndWait(() -> panel = new ActionTarget(new Editor(20, 5, 100)));
        ActionTarget.getSettings(panel).setCopyOnSelect(true);
    }

    private void feed(String input) throws IOException {
        Animator reader = new Animator(new CharArrayBuffer(input.toCharArray()), panel.getTerminal());
        while (reader.isConnected()) {
            reader.connect();
        }
    }

    /** Twelve lines on the five-row screen: eight of them go into the history. */
    private void feedTwelveLines() throws IOException {
        StringBuilder lines = new StringBuilder();
        for (int i = 1; i <= 12; i++) {
            lines.append("line ").append(i).append("\r\n");
        }
        feed(lines.toString());
    }

    private void mouse(int id, int column, int row, int clicks, int button) throws Exception {
        int x = column * panel.cellSize.width + 1;
        int y = row * panel.cellSize.height + 1;
        MouseEvent event = new MouseEvent(panel, id, 0, 0, x, y, clicks, false, button);
        SwingUtilities.invokeAndWait(() -> panel.dispatchEvent(event));
    }

    private static String clipboard() throws Exception {
        return (String) Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor);
    }

    @Test
    void aLineIsCopiedByATripleClickAndAWordByADoubleClick() throws Exception {
        feed("one two three\r\nfour five");
        mouse(MouseEvent.MOUSE_PRESSED, 5, 0, 3, MouseEvent.BUTTON1);
        assertEquals("one two three\n", clipboard());
        mouse(MouseEvent.MOUSE_PRESSED, 1, 1, 1, MouseEvent.BUTTON1);
        mouse(MouseEvent.MOUSE_PRESSED, 1, 1, 2, MouseEvent.BUTTON1);
        mouse(MouseEvent.MOUSE_RELEASED, 1, 1, 2, MouseEvent.BUTTON1);
        assertEquals("four", clipboard());
    }

    @Test
    void theWheelScrollsBackAndADragSelectsInTheHistory() throws Exception {
        feedTwelveLines();
        MouseWheelEvent wheel = new MouseWheelEvent(panel, MouseEvent.MOUSE_WHEEL, 0, 0, 1, 1, 0, false,
                MouseWheelEvent.WHEEL_UNIT_SCROLL, 1, -3);
        SwingUtilities.invokeAndWait(() -> panel.dispatchEvent(wheel));
        // eight lines went into the history; three back, line 6 stands on the top row
        mouse(MouseEvent.MOUSE_PRESSED, 0, 0, 1, MouseEvent.BUTTON1);
        mouse(MouseEvent.MOUSE_DRAGGED, 5, 1, 1, MouseEvent.BUTTON1);
        mouse(MouseEvent.MOUSE_RELEASED, 5, 1, 1, MouseEvent.BUTTON1);
        assertEquals("line 6\nline 7", clipboard());
    }

    @Test
    void aViewScrolledBackStillPaintsOnceTheHostClearsTheHistory() throws Exception {
        feedTwelveLines();
        ActionTarget.scroll(panel, -6);
        feed("\033[3J");
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(200, 100, java.awt.image.BufferedImage.TYPE_INT_RGB);
        SwingUtilities.invokeAndWait(() -> {
            panel.setSize(200, 100);
            panel.paint(image.getGraphics());
        });
        assertEquals(0, panel.yOffset);
    }

    private StringBuilder hostInput() {
        StringBuilder sent = new StringBuilder();
        panel.getTerminal().handleError(new DataSink() {
            @Override
            public void writeBytes(byte[] data) {
                sent.append(new String(data, StandardCharsets.UTF_8));
            }

            @Override
            public void writeText(String text) {
                sent.append(text);
            }
        });
        return sent;
    }

    /** A key pressed, what it types, and released, handed to the panel's key listeners as the focused panel gets them. */
    private void key(int code, char typed, int modifiers) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            for (java.awt.event.KeyListener listener : panel.getKeyListeners()) {
                listener.keyPressed(new KeyEvent(panel, KeyEvent.KEY_PRESSED, 0, modifiers, code, typed));
                if (typed != KeyEvent.CHAR_UNDEFINED) {
                    listener.keyTyped(new KeyEvent(panel, KeyEvent.KEY_TYPED, 0, modifiers, KeyEvent.VK_UNDEFINED, typed));
                }
                listener.keyReleased(new KeyEvent(panel, KeyEvent.KEY_RELEASED, 0, modifiers, code, typed));
            }
        });
    }

    @Test
    void onceShownThePanelTakesTheFocusFromTheWindowsFirstField() throws Exception {
        javax.swing.JFrame[] frame = new javax.swing.JFrame[1];
        SwingUtilities.invokeAndWait(() -> {
            frame[0] = new javax.swing.JFrame();
            frame[0].add(new javax.swing.JTextField(10), java.awt.BorderLayout.NORTH);
            frame[0].add(panel);
            frame[0].setSize(400, 300);
            frame[0].setVisible(true);
        });
        try {
            boolean focused = false;
            for (int i = 0; i < 50 && !focused; i++) {
                Thread.sleep(100);
                focused = panel.isFocusOwner();
            }
            assertEquals(true, focused);
        } finally {
            SwingUtilities.invokeAndWait(() -> frame[0].dispose());
        }
    }

    @Test
    void keysGoToTheHostAndABoundKeyRunsItsActionInstead() throws Exception {
        StringBuilder sent = hostInput();
        key(KeyEvent.VK_L, 'l', 0);
        key(KeyEvent.VK_C, '\u0003', InputEvent.CTRL_DOWN_MASK);
        key(KeyEvent.VK_ENTER, '\n', 0);
        key(KeyEvent.VK_TAB, '\t', 0);
        key(KeyEvent.VK_UP, KeyEvent.CHAR_UNDEFINED, 0);
        feed("\033[?1h");
        key(KeyEvent.VK_UP, KeyEvent.CHAR_UNDEFINED, 0);
        assertEquals("l\u0003\r\t\033[A\033OA", sent.toString());
        feed("ab");
        int shortcut = Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx() | InputEvent.SHIFT_DOWN_MASK;
        // copy is bound, though nothing is selected to copy: its key does not reach the host either
        key(KeyEvent.VK_C, '\u0003', shortcut);
        key(KeyEvent.VK_A, '\u0001', shortcut);
        key(KeyEvent.VK_C, '\u0003', shortcut);
        assertEquals("l\u0003\r\t\033[A\033OA", sent.toString());
        assertEquals("ab", clipboard().trim());
    }

    @Test
    void theFindKeyOpensTheFindBarWhoseTextIsMarkedAndEscapeClosesIt() throws Exception {
        Document2[] widget = new Document2[1];
        SwingUtilities.invokeAndWait(() -> widget[0] = new Document2(new Editor(20, 5, 100)));
        panel = widget[0].view;
        StringBuilder sent = hostInput();
        feed("hello 1\r\n\r\n\r\n\r\n\r\n\r\nhello 2\r\nbye");
        javax.swing.KeyStroke find = unnamed.AppContext.getInstance().getSettings().getBinding(unnamed.Language.keyF).getKeyStroke();
        key(find.getKeyCode(), Character.toLowerCase((char) find.getKeyCode()), find.getModifiers());
        SearchFieldPanel bar = (SearchFieldPanel) widget[0].getComponent(0);
        SwingUtilities.invokeAndWait(() -> bar.setText("hello"));
        assertEquals(true, bar.isVisible());
        assertEquals(2, panel.getMatches().getEntries().size());
        // the second place is on the screen; the first, in the history, comes after it, and the view scrolls back to it
        SwingUtilities.invokeAndWait(bar::showNext);
        assertEquals(0, panel.yOffset);
        SwingUtilities.invokeAndWait(bar::showNext);
        assertEquals(-3, panel.yOffset);
        SwingUtilities.invokeAndWait(() -> {
            for (java.awt.event.KeyListener listener : bar.getTextField().getKeyListeners()) {
                listener.keyPressed(new KeyEvent(bar.getTextField(), KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ESCAPE, '\u001b'));
            }
        });
        assertEquals(false, bar.isVisible());
        assertEquals(null, panel.getMatches());
        // opened again, it looks for its text again
        key(find.getKeyCode(), Character.toLowerCase((char) find.getKeyCode()), find.getModifiers());
        assertEquals(2, panel.getMatches().getEntries().size());
        assertEquals("", sent.toString());
    }

    @Test
    void theMiddleButtonPastesToTheHostInsideBracketsOnceTheHostAsksForThem() throws Exception {
        StringBuilder sent = hostInput();
        Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection("ls"), null);
        mouse(MouseEvent.MOUSE_PRESSED, 0, 0, 1, MouseEvent.BUTTON2);
        assertEquals("ls", sent.toString());
        feed("\033[?2004h");
        mouse(MouseEvent.MOUSE_PRESSED, 0, 0, 1, MouseEvent.BUTTON2);
        assertEquals("ls\033[200~ls\033[201~", sent.toString());
    }

    @Test
    void theRightButtonOpensAMenuWhoseItemsSelectEverythingAndCopyIt() throws Exception {
        javax.swing.JFrame frame = new javax.swing.JFrame();
        try {
            SwingUtilities.invokeAndWait(() -> {
                frame.add(panel);
                frame.pack();
                frame.setVisible(true);
            });
            feed("one\r\ntwo");
            SwingUtilities.invokeAndWait(() -> menuItems().get(javax.swing.text.DefaultEditorKit.selectAllAction).doClick());
            // copy is offered once something is selected
            SwingUtilities.invokeAndWait(() -> menuItems().get(javax.swing.text.DefaultEditorKit.copyAction).doClick());
            assertEquals("one\ntwo", clipboard().stripTrailing());
            // the selection goes on over the blank cells after a line's text
            java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(panel.getWidth(), panel.getHeight(), java.awt.image.BufferedImage.TYPE_INT_RGB);
            SwingUtilities.invokeAndWait(() -> panel.paint(image.getGraphics()));
            assertEquals(java.awt.Color.BLACK.getRGB(), image.getRGB(10 * panel.cellSize.width, panel.cellSize.height / 2));
        } finally {
            SwingUtilities.invokeAndWait(frame::dispose);
        }
    }

    /** The items of the menu that a right click opens, by their texts. */
    private java.util.Map<String, javax.swing.JMenuItem> menuItems() {
        panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_PRESSED, 0, 0, 1, 1, 1, false, MouseEvent.BUTTON3));
        java.util.Map<String, javax.swing.JMenuItem> items = new java.util.HashMap<>();
        javax.swing.JPopupMenu menu = (javax.swing.JPopupMenu) javax.swing.MenuSelectionManager.defaultManager().getSelectedPath()[0];
        for (java.awt.Component c : menu.getComponents()) {
            items.put(((javax.swing.JMenuItem) c).getText(), (javax.swing.JMenuItem) c);
        }
        return items;
    }

    @Test
    void theScreenTakesThePanelsSizeInCharactersAndItsLinesAreWrappedAgain() throws Exception {
        // lines that scrolling brings onto the screen hold never-written cells up to the screen's width
        feed("1\r\n2\r\n3\r\n4\r\n5\r\nfirst line of text\r\nsecond\r\nthird");
        Editor buffer = ActionTarget.getBuffer(panel);
        SwingUtilities.invokeAndWait(() -> panel.setSize(panel.cellSize.width * 10 + 3, panel.cellSize.height * 8 + 2));
        SwingUtilities.invokeAndWait(() -> { });
        assertEquals(10, buffer.getCharWidth());
        assertEquals(8, buffer.getLineCount());
        assertEquals("first line| of text|second|third", buffer.getLine(4).getText() + "|" + buffer.getLine(5).getText() + "|"
                + buffer.getLine(6).getText() + "|" + buffer.getLine(7).getText());
        feed("!");
        assertEquals("third!", buffer.getLine(7).getText());
        SwingUtilities.invokeAndWait(() -> panel.setSize(panel.cellSize.width * 30, panel.cellSize.height * 8));
        SwingUtilities.invokeAndWait(() -> { });
        assertEquals("first line of text|second|third!", buffer.getLine(5).getText() + "|" + buffer.getLine(6).getText() + "|"
                + buffer.getLine(7).getText());
    }

    @Test
    void anAddressIsALinkThatThePointerUnderlinesOverItsWrappedLinesAndThatADoubleClickDoesNotSelect() throws Exception {
        feed("see https://example.org/path/x, now");
        Editor buffer = ActionTarget.getBuffer(panel);
        assertEquals("see https://example.|org/path/x, now", buffer.getLine(0).getText() + "|" + buffer.getLine(1).getText());
        mouse(MouseEvent.MOUSE_MOVED, 2, 1, 0, MouseEvent.NOBUTTON);
        TokenRange link = ActionTarget.getHighlight(panel);
        // the comma after the address is not part of it
        assertEquals("4,0 9,1", link.getStart().x + "," + link.getStart().y + " " + link.getEnd().x + "," + link.getEnd().y);
        mouse(MouseEvent.MOUSE_MOVED, 1, 0, 0, MouseEvent.NOBUTTON);
        assertEquals(null, ActionTarget.getHighlight(panel));
        mouse(MouseEvent.MOUSE_PRESSED, 6, 0, 2, MouseEvent.BUTTON1);
        assertEquals(null, ActionTarget.getSelection(panel));
        mouse(MouseEvent.MOUSE_PRESSED, 1, 0, 2, MouseEvent.BUTTON1);
        assertNotNull(ActionTarget.getSelection(panel));
    }

    @Test
    void aTabsSecondTerminalPutsBothInTabsWhoseHeaderRenamesItsTabAndTheLastOneLeftShowsAlone() throws Exception {
        Document2 first = new Document2(new Editor(80, 24, 100));
        Document2 second = new Document2(new Editor(80, 24, 100));
        Controller terminals = new Controller(first);
        SwingUtilities.invokeAndWait(() -> terminals.addTerminal("", second));
        ContainerHolder tabs = Controller.findController(terminals);
        assertEquals(2, tabs.getTabCount());
        assertEquals(second, terminals.getSelected());

        SwingUtilities.invokeAndWait(() -> {
            PopupPanel header = (PopupPanel) tabs.panel.getTabComponentAt(1);
            java.awt.Component label = PopupPanel.getHolder(header).getComponent(0);
            for (java.awt.event.MouseListener listener : label.getMouseListeners()) {
                listener.mousePressed(new MouseEvent(label, MouseEvent.MOUSE_PRESSED, 0, 0, 1, 1, 2, false, MouseEvent.BUTTON1));
            }
            javax.swing.JTextField field = (javax.swing.JTextField) PopupPanel.getHolder(header).getComponent(0);
            field.setText("logs");
            for (java.awt.event.KeyListener listener : field.getKeyListeners()) {
                listener.keyPressed(new KeyEvent(field, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n'));
            }
            assertEquals("logs", ((javax.swing.JLabel) PopupPanel.getHolder(header).getComponent(0)).getText());
        });
        assertEquals("logs", tabs.getTitleAt(1));

        SwingUtilities.invokeAndWait(() -> tabs.removeComponent(first));
        assertEquals(null, Controller.findController(terminals));
        assertEquals(terminals, second.getParent());
    }

    /** The second text view: its model's lines are shown, the scroll range follows them, the caret is a block. */
    @Test
    void theSecondTextViewShowsItsLinesWithABlockCaretAndItsRangeFollowsTheModel() throws Exception {
        ActionTarget5 view = new ActionTarget5();
        view.setSize(200, 100);
        ActionTarget5.Model model = ActionTarget5.getModel(view);
        model.addListener(new RangeUpdater(view, 0, 3));
        // a writer adds its lines under the model's lock, which the range's update takes too
        model.beginUpdate();
        try {
            for (int i = 0; i < 5; i++) {
                model.addLine("line " + i, 4);
            }
        } finally {
            model.endUpdate();
        }
        SwingUtilities.invokeAndWait(() -> { });
        assertEquals(-1, view.view.getMinimum());
        SwingUtilities.invokeAndWait(() -> {
            view.view.setValue(-1);
            new RefreshTask2(view).run();
        });
        assertEquals("line 1", view.lines.get(0));
        view.caret.setRow(1);
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(200, 100, java.awt.image.BufferedImage.TYPE_INT_RGB);
        view.caret.setFocusable(false);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(java.awt.Color.WHITE);
        g.fillRect(0, 0, 200, 100);
        view.caret.paintCursor(view.lines.get(0), g, Document3.DEFAULT);
        g.dispose();
        // unfocused, the caret is an outline round its cell on the first row: its corner is drawn, its inside not
        int left = view.caret.getColumn() * view.cellSize.width;
        assertEquals(0, image.getRGB(left, 0) & 0xFFFFFF);
        assertEquals(0xFFFFFF, image.getRGB(left + 2, 2) & 0xFFFFFF);
        // its glyph cache finds the run that starts a few columns before a position
        GlyphCache glyphs = new GlyphCache(view);
        glyphs.addGlyph('a', 3, 0, false);
        assertEquals(3, glyphs.getGlyphPages().get(0).findNode(5));
    }

    /** The second text view's pointer: a plain move is told as a move, a drag as a drag, with its button. */
    @Test
    void theSecondTextViewTellsAMoveAsAMoveAndADragAsADrag() {
        ActionTarget5 view = new ActionTarget5();
        java.util.List<String> told = new java.util.ArrayList<>();
        java.util.List<Integer> buttons = new java.util.ArrayList<>();
        PointerListener listener = (PointerListener) java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {PointerListener.class}, (proxy, method, args) -> {
                    told.add(method.getName());
                    buttons.add(((IntPoint) args[2]).getRow());
                    return null;
                });
        OwnerMouseMotionAdapter adapter = new OwnerMouseMotionAdapter(view, listener);
        adapter.mouseMoved(new MouseEvent(view, MouseEvent.MOUSE_MOVED, 0, 0, 5, 5, 0, false));
        adapter.mouseDragged(new MouseEvent(view, MouseEvent.MOUSE_DRAGGED, 0, InputEvent.BUTTON1_DOWN_MASK, 5, 5, 0, false));
        adapter.mouseDragged(new MouseEvent(view, MouseEvent.MOUSE_DRAGGED, 0, InputEvent.BUTTON3_DOWN_MASK, 5, 5, 0, false));
        assertEquals(java.util.List.of("onMove", "onDrag", "onDrag"), told);
        // no button, the left button, the right button
        assertEquals(java.util.List.of(-1, 0, 2), buttons);
    }

    @Test
    void theWidgetsScrollBarScrollsThroughTheHistoryAndMarksThePlacesFound() throws Exception {
        Document2[] widget = new Document2[1];
        SwingUtilities.invokeAndWait(() -> widget[0] = new Document2(new Editor(20, 5, 100)));
        panel = widget[0].view;
        feed("hello 1\r\n\r\n\r\n\r\n\r\n\r\nhello 2\r\nbye");
        javax.swing.JScrollBar bar = widget[0].scrollBar;
        SwingUtilities.invokeAndWait(() -> widget[0].syncScrollBar());
        assertEquals(java.util.List.of(3, 5, 8), java.util.List.of(bar.getValue(), bar.getVisibleAmount(), bar.getMaximum()));
        SwingUtilities.invokeAndWait(() -> bar.setValue(0));
        assertEquals(-3, panel.yOffset);

        java.awt.Color mark = ColorConverter2.toAwtColor(ColorPalette.lightPalette.foregroundAt(11));
        assertEquals(0, markedPixels(bar, mark));
        SwingUtilities.invokeAndWait(() -> panel.setMatches(widget[0].finder.find("hello", true)));
        assertEquals(true, markedPixels(bar, mark) > 0);
    }

    private static int markedPixels(javax.swing.JScrollBar bar, java.awt.Color mark) throws Exception {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(16, 200, java.awt.image.BufferedImage.TYPE_INT_RGB);
        SwingUtilities.invokeAndWait(() -> {
            bar.setSize(16, 200);
            bar.doLayout();
            java.awt.Graphics2D g = image.createGraphics();
            bar.paint(g);
            g.dispose();
        });
        int count = 0;
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 16; x++) {
                count += (image.getRGB(x, y) & 0xFFFFFF) == (mark.getRGB() & 0xFFFFFF) ? 1 : 0;
            }
        }
        return count;
    }
}

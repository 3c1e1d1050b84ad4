package com;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The document pane in a window (under Xvfb), worked through its tabs' menus as a user would. */
class DocumentPaneTest {

    private JFrame frame;

    @AfterEach
    void close() throws Exception {
        SwingUtilities.invokeAndWait(() -> frame.dispose());
    }

    private FontHost<LabelModel<Component>> show(String... texts) throws Exception {
        List<FontHost<LabelModel<Component>>> host = new ArrayList<>();
        SwingUtilities.invokeAndWait(() -> {
            host.add(new FontHost<>());
            for (String text : texts) {
                host.get(0).addItem(new LabelModel<>(text, text, new JTextArea(text)));
            }
            frame = new JFrame();
            frame.add(host.get(0));
            frame.setSize(600, 400);
            frame.setVisible(true);
        });
        return host.get(0);
    }

    /** Opens the menu of a tab with the right button and clicks its item (0 activate, 1 close the others, 3-6 split off left, right, top, bottom, 8 merge, 9 turn, 10 swap, 11 even). */
    private static void menu(FontHost<LabelModel<Component>> host, String text, int item) throws Exception {
        menu(host, text, item, () -> { });
    }

    /** As above, then runs the next step at once, before the focus moves. */
    private static void menu(FontHost<LabelModel<Component>> host, String text, int item, Runnable next) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            for (LabelModel<Component> document : host.getItems()) {
                if (document.getText().equals(text)) {
                    TabPane tabs = (TabPane) document.getComponent().getParent();
                    Rectangle tab = tabs.getBoundsAt(tabs.indexOfComponent(document.getComponent()));
                    tabs.dispatchEvent(new MouseEvent(tabs, MouseEvent.MOUSE_PRESSED, 0, 0, tab.x + 3, tab.y + 3, 1, true, MouseEvent.BUTTON3));
                }
            }
            MenuElement[] open = MenuSelectionManager.defaultManager().getSelectedPath();
            JPopupMenu menu = (JPopupMenu) open[0];
            ((JMenuItem) menu.getComponent(item)).doClick();
            menu.setVisible(false);
            next.run();
        });
    }

    private static String layout(ListSnapshot<?> part) {
        if (part instanceof SplitPanel) {
            SplitPanel<?> split = (SplitPanel<?>) part;
            return (split.getOrientation() == JSplitPane.HORIZONTAL_SPLIT ? "[" : "{") + layout(split.getLeftModel()) + "|"
                    + layout(split.getRightModel()) + (split.getOrientation() == JSplitPane.HORIZONTAL_SPLIT ? "]" : "}");
        }
        List<String> texts = new ArrayList<>();
        for (LabelModel<?> item : ((ActionHandler<?>) part).items) {
            texts.add(item.getText());
        }
        return String.join(",", texts);
    }

    @Test
    void theTabMenuSplitsTurnsSwapsMergesAndClosesTheOthers() throws Exception {
        FontHost<LabelModel<Component>> host = show("one", "two", "three", "four");
        menu(host, "two", 4);
        assertEquals("[one,three,four|two]", layout(host.getRoot()));
        menu(host, "three", 5);
        assertEquals("[{three|one,four}|two]", layout(host.getRoot()));
        menu(host, "one", 9);
        assertEquals("[[three|one,four]|two]", layout(host.getRoot()));
        menu(host, "two", 10);
        assertEquals("[two|[three|one,four]]", layout(host.getRoot()));
        menu(host, "four", 8);
        assertEquals("[two|one,four,three]", layout(host.getRoot()));
        menu(host, "four", 1);
        assertEquals("[two|four]", layout(host.getRoot()));
        // the pane of the document last activated takes the next one
        menu(host, "four", 0, () -> host.addItem(new LabelModel<>("five", "five", new JTextArea())));
        assertEquals("[two|four,five]", layout(host.getRoot()));
    }

    @Test
    void aClosedLastDocumentGivesItsPlaceToTheOtherPartUnlessAListenerRefuses() throws Exception {
        FontHost<LabelModel<Component>> host = show("one", "two");
        menu(host, "two", 6);
        assertEquals("{one|two}", layout(host.getRoot()));
        List<String> closed = new ArrayList<>();
        host.addCellListener(new CellListener2() {
            public void onMove(LabelModel item, ActionHandler handler, int index) {
            }

            public void onUpdate(LabelModel item, ActionHandler handler, int index) {
            }

            public boolean accepts(LabelModel item, ActionHandler handler, int index) {
                return !item.getText().equals("one");
            }

            public void onRemove(LabelModel item, ActionHandler handler, int index) {
                closed.add(item.getText());
            }
        });
        SwingUtilities.invokeAndWait(() -> {
            SplitPanel<LabelModel<Component>> split = host.getSplitOf(host.getRoot().getHandler());
            split.getLeftModel().getHandler().handle(host.getItems().get(0));
            split.getRightModel().getHandler().handle(host.getItems().get(1));
        });
        assertEquals("[two]", closed.toString());
        assertEquals("one", layout(host.getRoot()));
        assertSame(host.getRoot(), host.getActive());
    }

    @Test
    void aTabDroppedOnAnotherPaneMovesItsDocumentThereAndThePaneItLeftEmptyGivesWay() throws Exception {
        FontHost<LabelModel<Component>> host = show("one", "two", "three");
        menu(host, "three", 4);
        menu(host, "two", 6);
        assertEquals("[{one|two}|three]", layout(host.getRoot()));
        SwingUtilities.invokeAndWait(() -> {
            LabelModel<Component> two = host.getItems().get(1);
            java.awt.datatransfer.Transferable dragged = new ObjectTransferable(two);
            Component three = host.getItems().get(2).getComponent().getParent();
            assertTrue(host.transferHandler.importData(new javax.swing.TransferHandler.TransferSupport(three, dragged)));
            // dropped on its own pane, it stays
            assertEquals(false, host.transferHandler.importData(new javax.swing.TransferHandler.TransferSupport(three, dragged)));
        });
        assertEquals("[one|three,two]", layout(host.getRoot()));
    }

    @Test
    void theLayoutIsKeptInTheSettingsAndAnotherPaneTakesIt() throws Exception {
        ComponentPluginRegistry.install();
        ComponentPluginRegistry.registerPlugin(FontHost.class, ListModelBinding.class);
        // as the look and feel's start does
        XStreamFacade.registerAnnotations(DocumentPaneState.class);
        String group = "documents" + System.nanoTime();
        FontHost<LabelModel<Component>> host = show("one", "two", "three");
        SwingUtilities.invokeAndWait(() -> ComponentPluginRegistry.installPlugin(new ComponentBinding2(host, group, "layout", new DocumentPaneState(), true, true)));
        menu(host, "three", 3);
        DocumentPaneState kept = PreferenceStore.get(group, "layout", new DocumentPaneState());
        assertTrue(kept.getFlag());
        close();

        FontHost<LabelModel<Component>> again = show("three", "one", "two", "new");
        SwingUtilities.invokeAndWait(() -> ComponentPluginRegistry.installPlugin(new ComponentBinding2(again, group, "layout", new DocumentPaneState(), true, true)));
        assertEquals("[three,new|one,two]", layout(again.getRoot()));
    }
}

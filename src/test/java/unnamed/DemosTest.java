package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import javax.swing.JFrame;
import javax.swing.JSplitPane;
import javax.swing.JTextField;
import javax.swing.JWindow;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/** The first commit's small programs, through their own classes (windows run under Xvfb). */
class DemosTest {

    @Test
    void splitDemoNestsAVerticalSplitInAHorizontalOne() {
        SplitLayoutPanel panel = new SplitLayoutPanel(new JFrame());
        JSplitPane main = (JSplitPane) panel.getComponent(0);
        assertEquals(JSplitPane.HORIZONTAL_SPLIT, main.getOrientation());
        assertEquals(JSplitPane.VERTICAL_SPLIT, ((JSplitPane) main.getLeftComponent()).getOrientation());
        assertEquals(400, main.getDividerLocation());
    }

    @Test
    void aboutDialogOpensOverTheMainWindow() throws Exception {
        MainWindow2[] window = new MainWindow2[1];
        AboutDialog2[] dialog = new AboutDialog2[1];
        SwingUtilities.invokeAndWait(() -> dialog[0] = new AboutDialog2(window[0] = new MainWindow2()));
        assertTrue(dialog[0].isShowing());
        assertEquals(window[0], dialog[0].getOwner());
        assertEquals(new java.awt.Dimension(700, 500), dialog[0].getSize());
        SwingUtilities.invokeAndWait(dialog[0]::dispose);
    }

    @Test
    void infoWindowsCheckBoxShowsAndKeepsTheHiddenSetting() throws Exception {
        InfoFrame[] frame = new InfoFrame[1];
        SwingUtilities.invokeAndWait(() -> frame[0] = new InfoFrame(null));
        assertTrue(frame[0].isShowing());
        javax.swing.JCheckBox box = (javax.swing.JCheckBox) ((javax.swing.JPanel) frame[0].getContentPane()).getComponent(1);
        assertFalse(box.isSelected());
        SwingUtilities.invokeAndWait(box::doClick);
        assertFalse(AppContext.getInstance().getSettings().isHidden());
        SwingUtilities.invokeAndWait(box::doClick);
        assertTrue(AppContext.getInstance().getSettings().isHidden());
        SwingUtilities.invokeAndWait(frame[0]::dispose);
    }

    @Test
    void treeEditorEditsANodeThroughItsComboBox() throws Exception {
        javax.swing.JTree[] tree = new javax.swing.JTree[1];
        SwingUtilities.invokeAndWait(() -> {
            TreeEditorFrame frame = new TreeEditorFrame();
            javax.swing.JScrollPane pane = (javax.swing.JScrollPane) ((javax.swing.JPanel) frame.getContentPane().getComponent(0)).getComponent(0);
            tree[0] = (javax.swing.JTree) pane.getViewport().getView();
            assertTrue(tree[0].isEditable());
            javax.swing.tree.TreePath path = tree[0].getPathForRow(1);
            tree[0].startEditingAtPath(path);
            javax.swing.JComboBox<?> box = (javax.swing.JComboBox<?>) tree[0].getCellEditor().getTreeCellEditorComponent(
                    tree[0], path.getLastPathComponent(), false, false, false, 1);
            assertEquals(7, box.getItemCount());
            box.setSelectedIndex(3);
            tree[0].stopEditing();
            assertEquals(box.getItemAt(3), ((javax.swing.tree.DefaultMutableTreeNode) path.getLastPathComponent()).getUserObject());
            frame.dispose();
        });
    }

    @Test
    void byteConversionsKeepAnUnsignedByte() {
        assertEquals((byte) 0xc8, ByteConversions.toByte((short) 200));
        assertEquals((byte) 0xff, ByteConversions.toByte((short) 0x1ff));
        assertEquals(200, ByteConversions.toShort(ByteConversions.toByte((short) 200)));
    }

    @Test
    void searchFramePutsTheLinesThatStartWithTheTypedWordFirst() throws Exception {
        SearchFrame[] frame = new SearchFrame[1];
        SwingUtilities.invokeAndWait(() -> frame[0] = new SearchFrame());
        for (String line : new String[] { "cat a", "ls -l", "cd /", "less x" }) {
            frame[0].entries.getItems().add(new ListItem("", line));
        }
        SwingUtilities.invokeAndWait(() -> frame[0].searchField.setText("l"));
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < frame[0].table.getRowCount(); i++) {
            rows.add(frame[0].table.getValueAt(i, 0).toString());
        }
        assertEquals(List.of("ls -l", "less x", "cat a", "cd /"), rows);
        SwingUtilities.invokeAndWait(frame[0]::dispose);
    }

    @Test
    void windowDemoIsReadyOnceItsFieldIsEdited() throws Exception {
        WindowDemo[] demo = new WindowDemo[1];
        SwingUtilities.invokeAndWait(() -> demo[0] = new WindowDemo());
        assertFalse(WindowDemo.isReady(demo[0]));
        JWindow window = null;
        for (java.awt.Window w : java.awt.Window.getWindows()) {
            if (w instanceof JWindow && w.isVisible()) {
                window = (JWindow) w;
            }
        }
        JTextField field = (JTextField) window.getContentPane().getComponent(0);
        SwingUtilities.invokeAndWait(() -> field.setText("typed"));
        assertTrue(WindowDemo.isReady(demo[0]));
        for (java.awt.Window w : java.awt.Window.getWindows()) {
            w.dispose();
        }
    }

    @Test
    void lineReaderHandsOnEveryLine() throws Exception {
        List<String> lines = new ArrayList<>();
        FileUtil.readLines(new ByteArrayInputStream("one\ntwo\nthree".getBytes(StandardCharsets.UTF_8)), "UTF-8", lines::add);
        assertEquals(List.of("one", "two", "three"), lines);
    }

    @Test
    void tableWindowLogsATickedBoxOnce() {
        List<String> logged = new ArrayList<>();
        Handler handler = new Handler() {
            @Override
            public void publish(LogRecord record) {
                logged.add(record.getMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        };
        Logger.getLogger(Logger2.class.getName()).addHandler(handler);
        try {
            TableWindow window = new TableWindow(new Object[] {"a", "b", "c"}, new Object[][] {{"x", "y", false}});
            window.getModel().setValueAt(true, 0, 2);
            window.getModel().setValueAt(false, 0, 2);
            assertEquals(List.of("ctrue", "cfalse"), logged);
            window.dispose();
        } finally {
            Logger.getLogger(Logger2.class.getName()).removeHandler(handler);
        }
    }

    @Test
    void pointerOverlayLetsItsButtonBeClickedThroughAndMarksAReleaseElsewhere() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            javax.swing.JCheckBox box = new javax.swing.JCheckBox("overlay");
            javax.swing.JPanel content = new javax.swing.JPanel(null);
            box.setBounds(0, 0, 80, 20);
            content.add(box);
            content.setSize(300, 200);
            PointerOverlay overlay = new PointerOverlay(box, null, content);
            overlay.setSize(300, 200);
            box.addItemListener(overlay);
            box.setSelected(true);
            for (int id : new int[] {java.awt.event.MouseEvent.MOUSE_PRESSED, java.awt.event.MouseEvent.MOUSE_RELEASED}) {
                overlay.dispatchEvent(new java.awt.event.MouseEvent(overlay, id, 0, 0, 5, 5, 1, false, java.awt.event.MouseEvent.BUTTON1));
            }
            assertFalse(box.isSelected());
            assertFalse(overlay.isVisible());
            assertEquals(null, overlay.point);

            overlay.dispatchEvent(new java.awt.event.MouseEvent(overlay, java.awt.event.MouseEvent.MOUSE_RELEASED, 0, 0, 200, 150, 1, false, java.awt.event.MouseEvent.BUTTON1));
            assertEquals(new java.awt.Point(200, 150), overlay.point);
        });
    }
}

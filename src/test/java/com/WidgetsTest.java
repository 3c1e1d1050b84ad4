package com;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JToggleButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/** The custom controls' listeners. */
class WidgetsTest {

    @Test
    void aPressListenerLimitedToAButtonIgnoresTheOthers() {
        JPanel panel = new JPanel();
        List<Integer> heard = new ArrayList<>();
        FilteredPressListener rightOnly = new FilteredPressListener(MouseSource.right, e -> heard.add(e.getButton()));
        FilteredPressListener any = new FilteredPressListener(null, e -> heard.add(-e.getButton()));
        for (int[] button : new int[][] {{MouseEvent.BUTTON1, InputEvent.BUTTON1_DOWN_MASK}, {MouseEvent.BUTTON3, InputEvent.BUTTON3_DOWN_MASK}}) {
            MouseEvent press = new MouseEvent(panel, MouseEvent.MOUSE_PRESSED, 0, button[1], 1, 1, 1, false, button[0]);
            rightOnly.mousePressed(press);
            any.mousePressed(press);
        }
        assertEquals(List.of(-1, 3, -3), heard);
    }

    @Test
    void aNotifyingGroupLetsItsSelectedButtonBeDeselectedAndTellsEachChange() {
        JToggleButton a = new JToggleButton();
        JToggleButton b = new JToggleButton();
        NotifyingButtonGroup group = NotifyingButtonGroup.of(a, b);
        int[] changes = new int[1];
        group.addListener(() -> changes[0]++);
        a.doClick();
        b.doClick();
        assertTrue(b.isSelected() && !a.isSelected());
        int before = changes[0];
        b.doClick();
        assertFalse(b.isSelected());
        assertEquals(null, group.getSelection());
        assertTrue(changes[0] > before);

        group.setAllowDeselect(false);
        a.doClick();
        a.doClick();
        assertTrue(a.isSelected());
    }

    @Test
    void aDecoratedPanelsShimmerFadesInOverItsContentWithMovingBarsAndFadesOut() throws Exception {
        DecoratedPanel[] panel = new DecoratedPanel[1];
        ShimmerOverlay[] shimmer = new ShimmerOverlay[1];
        SwingUtilities.invokeAndWait(() -> {
            panel[0] = new DecoratedPanel(new JLabel("content"));
            panel[0].setSize(200, 100);
            panel[0].doLayout();
            shimmer[0] = (ShimmerOverlay) panel[0].getComponent(0);
            panel[0].setIndicatorVisible(true);
        });
        waitFor(() -> ShimmerOverlay.readAlpha(shimmer[0]) == 255);
        int[] offset = new int[1];
        SwingUtilities.invokeAndWait(() -> {
            assertEquals(255, ShimmerOverlay.readAlpha(shimmer[0]));
            offset[0] = ShimmerOverlay.readOffset(shimmer[0]);
            assertTrue(offset[0] > 0);
            BufferedImage image = new BufferedImage(200, 100, BufferedImage.TYPE_INT_ARGB);
            java.awt.Graphics2D g = image.createGraphics();
            panel[0].paint(g);
            g.dispose();
            int bars = 0;
            for (int x = 0; x < 200; x++) {
                for (int y = 0; y < 100; y++) {
                    bars += image.getRGB(x, y) == java.awt.Color.GRAY.getRGB() ? 1 : 0;
                }
            }
            assertTrue(bars > 5000 && bars < 15000, "half the panel under the bars: " + bars);
            panel[0].setIndicatorVisible(false);
        });
        waitFor(() -> !shimmer[0].isVisible());
        SwingUtilities.invokeAndWait(() -> {
            assertEquals(0, ShimmerOverlay.readAlpha(shimmer[0]));
            assertFalse(shimmer[0].isVisible());
        });
    }

    @Test
    void theGalleryScalesItsImagesAndSelectsByKeyAndPress() {
        CarouselView gallery = new CarouselView();
        gallery.setImageHeight(40);
        for (int width : new int[] {10, 20, 30}) {
            gallery.addIcon(new ImageIcon(new BufferedImage(width, 10, BufferedImage.TYPE_INT_ARGB)));
        }
        assertEquals(List.of(40, 80, 120), gallery.getIcons().stream().map(ImageIcon::getIconWidth).toList());
        gallery.setSize(gallery.getPreferredSize());
        List<Integer> selected = new ArrayList<>();
        for (int key : new int[] {KeyEvent.VK_RIGHT, KeyEvent.VK_RIGHT, KeyEvent.VK_END, KeyEvent.VK_RIGHT, KeyEvent.VK_LEFT, KeyEvent.VK_HOME}) {
            gallery.getKeyListeners()[0].keyPressed(new KeyEvent(gallery, KeyEvent.KEY_PRESSED, 0, 0, key, KeyEvent.CHAR_UNDEFINED));
            selected.add(gallery.getSelectedIndex());
        }
        assertEquals(List.of(0, 1, 2, 0, 2, 0), selected);
        java.awt.Rectangle third = gallery.getIconBounds(2);
        gallery.dispatchEvent(new MouseEvent(gallery, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_DOWN_MASK,
                third.x + 1, third.y + 1, 1, false, MouseEvent.BUTTON1));
        assertEquals(2, gallery.getSelectedIndex());
    }

    @Test
    void noticesStackInTheWindowCloseOnAClickAcceptedAndAllGoAtOnce() throws Exception {
        JFrame frame = new JFrame();
        JButton button = new JButton("x");
        LayoutChild[] notices = new LayoutChild[2];
        ActionController[] onScreen = new ActionController[2];
        SwingUtilities.invokeAndWait(() -> {
            frame.add(button);
            frame.setSize(400, 300);
            frame.setVisible(true);
            notices[0] = Dialogs.showDialog(button, "first");
            notices[1] = Dialogs.showDialog(button, "second", new FileFormats("ok"));
            onScreen[0] = Dialogs.showNotice("on the screen");
            onScreen[1] = Dialogs.showNotice("and another");
            notices[0].getParent().validate();
        });
        List<Object> accepted = new ArrayList<>();
        for (LayoutChild notice : notices) {
            notice.addPropertyChangeListener("accepted", e -> accepted.add(e.getNewValue()));
        }
        java.awt.Rectangle first = notices[0].getBounds();
        java.awt.Rectangle second = notices[1].getBounds();
        java.awt.Rectangle layer = notices[0].getParent().getBounds();
        assertEquals(layer.width, first.x + first.width);
        assertEquals(layer.height, first.y + first.height);
        assertEquals(first.y - Dialogs.getGap(), second.y + second.height);
        java.awt.Rectangle screen = frame.getGraphicsConfiguration().getBounds();
        // the window system reports the shown window's place after the registry has moved it
        waitFor(() -> {
            java.awt.Rectangle window = onScreen[0].getWindow().getBounds();
            return screen.contains(window) && window.x + window.width > screen.x + screen.width - 100;
        });

        SwingUtilities.invokeAndWait(() -> notices[0].dispatchEvent(new MouseEvent(notices[0], MouseEvent.MOUSE_PRESSED,
                0, InputEvent.BUTTON1_DOWN_MASK, 2, 2, 1, false, MouseEvent.BUTTON1)));
        waitFor(() -> notices[0].getParent() == null);
        SwingUtilities.invokeAndWait(() -> notices[1].getParent().validate());
        assertEquals(first.y + first.height, notices[1].getY() + notices[1].getHeight());
        assertFalse(Dialogs.notificationContainers.containsKey(notices[0]));

        SwingUtilities.invokeAndWait(Dialogs::dismissAll);
        waitFor(() -> notices[1].getParent() == null && !onScreen[0].getWindow().isDisplayable()
                && !onScreen[1].getWindow().isDisplayable() && Dialogs.dialogWindows.isEmpty());
        waitFor(() -> accepted.size() == 2);
        assertEquals(List.of(true, false), accepted);
        frame.dispose();
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws Exception {
        EventThreadWait.until(10000, done);
    }

    @Test
    void cellEditorsStartOnTheirClicksOrTheEditKeyAndHandTheValueBack() {
        javax.swing.JTable table = new javax.swing.JTable(new Object[][] {{"old", true}}, new Object[] {"name", "done"});
        javax.swing.JTextField field = new javax.swing.JTextField();
        javax.swing.JCheckBox box = new javax.swing.JCheckBox();
        table.getColumnModel().getColumn(0).setCellEditor(new ComponentCellEditor(field));
        table.getColumnModel().getColumn(1).setCellEditor(new ComponentCellEditor(box));
        assertFalse(table.editCellAt(0, 0, click(table, 1)));
        assertFalse(table.editCellAt(0, 0, new KeyEvent(table, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_A, 'a')));
        assertTrue(table.editCellAt(0, 0, new KeyEvent(table, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_F2, KeyEvent.CHAR_UNDEFINED)));
        assertEquals("old", field.getText());
        field.setText("dropped");
        table.getCellEditor().cancelCellEditing();
        assertEquals("old", table.getValueAt(0, 0));
        assertTrue(table.editCellAt(0, 0, click(table, 2)));
        field.setText("new");
        field.postActionEvent();
        assertEquals("new", table.getValueAt(0, 0));
        assertTrue(table.editCellAt(0, 1, click(table, 1)));
        assertTrue(box.isSelected());
        box.doClick();
        assertEquals(false, table.getValueAt(0, 1));
        assertFalse(table.isEditing());
    }

    private static MouseEvent click(java.awt.Component source, int count) {
        return new MouseEvent(source, MouseEvent.MOUSE_PRESSED, 0, 0, 1, 1, count, false, MouseEvent.BUTTON1);
    }

    @Test
    void aLinkIsUnderlinedUnderThePointerAndFollowedOnAReleaseOverIt() {
        List<Integer> followed = new ArrayList<>();
        ExecutorOwner link = new ExecutorOwner("site") {
            @Override
            public void execute() {
                followed.add(1);
            }
        };
        link.setSize(60, 20);
        java.awt.event.MouseListener mouse = link.getMouseListeners()[0];
        mouse.mouseEntered(new MouseEvent(link, MouseEvent.MOUSE_ENTERED, 0, 0, 5, 5, 0, false));
        assertEquals(java.awt.font.TextAttribute.UNDERLINE_ON, link.getFont().getAttributes().get(java.awt.font.TextAttribute.UNDERLINE));
        for (int x : new int[] {5, 100}) {
            mouse.mousePressed(new MouseEvent(link, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_DOWN_MASK, x, 5, 1, false, MouseEvent.BUTTON1));
            mouse.mouseReleased(new MouseEvent(link, MouseEvent.MOUSE_RELEASED, 0, 0, x, 5, 1, false, MouseEvent.BUTTON1));
        }
        assertEquals(List.of(1), followed);
        mouse.mouseExited(new MouseEvent(link, MouseEvent.MOUSE_EXITED, 0, 0, 100, 5, 0, false));
        assertFalse(java.awt.font.TextAttribute.UNDERLINE_ON.equals(link.getFont().getAttributes().get(java.awt.font.TextAttribute.UNDERLINE)));
    }

    @Test
    void aButtonPopupOpensOverItsButtonAndClosesFromItsCopyOrWhenTheButtonHides() throws Exception {
        JFrame frame = new JFrame();
        ActionButton button = new ActionButton("Menu");
        DialogHost[] popup = new DialogHost[1];
        SwingUtilities.invokeAndWait(() -> {
            frame.setLayout(new java.awt.FlowLayout());
            frame.add(button);
            frame.setSize(300, 200);
            frame.setVisible(true);
            frame.validate();
            popup[0] = new DialogHost(button);
            popup[0].add(new javax.swing.JLabel("inside"));
            button.doClick();
        });
        waitFor(() -> popup[0].isShowing());
        SwingUtilities.invokeAndWait(() -> {
            javax.swing.AbstractButton copy = (javax.swing.AbstractButton) ((JPanel) popup[0].getComponent(0)).getComponent(0);
            assertEquals(button.getLocationOnScreen(), copy.getLocationOnScreen());
            assertEquals(button.getSize(), copy.getSize());
            copy.doClick();
        });
        waitFor(() -> popup[0].getParent() == null);
        SwingUtilities.invokeAndWait(button::doClick);
        waitFor(() -> popup[0].isShowing());
        SwingUtilities.invokeAndWait(() -> button.dispatchEvent(new java.awt.event.HierarchyEvent(button,
                java.awt.event.HierarchyEvent.HIERARCHY_CHANGED, button, frame.getContentPane(), java.awt.event.HierarchyEvent.PARENT_CHANGED)));
        waitFor(() -> popup[0].getParent() == null);
        SwingUtilities.invokeAndWait(button::doClick);
        waitFor(() -> popup[0].isShowing());
        SwingUtilities.invokeAndWait(() -> button.setVisible(false));
        waitFor(() -> popup[0].getParent() == null);
        frame.dispose();
    }

    @Test
    void aTriStateCheckBoxGoesFromMixedToCheckedToUncheckedOnClicks() throws Exception {
        SwingUtilities.invokeAndWait(WidgetsTest::triStateClicks);
    }

    private static void triStateClicks() {
        assertTrue(new TriStateCheckBox("checked", true).isChecked());
        TriStateCheckBox box = new TriStateCheckBox("option", CheckState.mixed);
        assertTrue(box.getCheckUI() instanceof TriStateCheckBoxUI);
        List<Object> heard = new ArrayList<>();
        box.addItemListener(e -> heard.add(e.getStateChange()));
        assertTrue(box.isMixed());
        assertFalse(box.isSelectedState());
        box.doClick();
        assertEquals(CheckState.checked, box.getCheckState());
        box.doClick();
        assertTrue(box.isUnchecked());
        // made mixed again from checked: it is no longer selected, and its listeners hear so
        box.setCheckedState();
        assertEquals(CheckState.checked, box.changeCheckState(CheckState.mixed));
        assertFalse(box.isSelected());
        assertEquals(List.of(java.awt.event.ItemEvent.SELECTED, java.awt.event.ItemEvent.DESELECTED,
                java.awt.event.ItemEvent.SELECTED, java.awt.event.ItemEvent.DESELECTED), heard);
        // the mixed mark is drawn over the box
        BufferedImage mixed = new BufferedImage(30, 30, BufferedImage.TYPE_INT_ARGB);
        BufferedImage unchecked = new BufferedImage(30, 30, BufferedImage.TYPE_INT_ARGB);
        box.setSize(30, 30);
        box.paint(mixed.getGraphics());
        box.setUncheckedState();
        box.paint(unchecked.getGraphics());
        assertFalse(java.util.Arrays.equals(mixed.getRGB(0, 0, 30, 30, null, 0, 30), unchecked.getRGB(0, 0, 30, 30, null, 0, 30)));
    }

    @Test
    void anEditableListRenamesAnItemInPlace() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            javax.swing.DefaultListModel<String> model = new javax.swing.DefaultListModel<>();
            model.addElement("first");
            model.addElement("second");
            BaseFileList list = new BaseFileList(model);
            list.setSize(200, 100);
            list.setEditable(true);
            list.setSelectedIndex(1);
            // the edit key puts a text field with the item's text over its cell
            release(list, KeyEvent.VK_F2, KeyEvent.CHAR_UNDEFINED);
            TextInputField field = editorOf(list);
            assertEquals("second", field.getText());
            assertEquals(list.getCellBounds(1, 1), field.getBounds());
            field.setText("renamed");
            release(field, KeyEvent.VK_ENTER, '\n');
            assertEquals("renamed", model.getElementAt(1));
            assertEquals(null, editorOf(list));
            // Escape leaves the item as it was
            release(list, KeyEvent.VK_F2, KeyEvent.CHAR_UNDEFINED);
            TextInputField again = editorOf(list);
            again.setText("dropped");
            release(again, KeyEvent.VK_ESCAPE, (char) 27);
            assertEquals("renamed", model.getElementAt(1));
            assertEquals(null, editorOf(list));
            // a list not made editable starts no editor
            list.setEditable(false);
            release(list, KeyEvent.VK_F2, KeyEvent.CHAR_UNDEFINED);
            assertEquals(null, editorOf(list));
        });
    }

    @Test
    void anItemListMovesTheFocusByArrowKeysAndPutsADraggedItemWhereItIsLetGo() throws Exception {
        JFrame frame = new JFrame();
        ListPanel list = new ListPanel();
        List<String> moves = new ArrayList<>();
        try {
            SwingUtilities.invokeAndWait(() -> {
                for (int i = 0; i < 3; i++) {
                    list.addItem(new JButton("item " + i));
                }
                list.addListener((c, from, to) -> moves.add(((JButton) c).getText() + " " + from + ">" + to));
                frame.add(list);
                frame.pack();
                frame.setVisible(true);
                list.focusItem(0);
            });
            waitFor(() -> list.getSelectedIndex() == 0);
            // down and up wrap around; left moves only in a list that is mirrored
            int[][] steps = {{KeyEvent.VK_DOWN, 1}, {KeyEvent.VK_DOWN, 2}, {KeyEvent.VK_DOWN, 0}, {KeyEvent.VK_UP, 2}, {KeyEvent.VK_LEFT, 2}};
            for (int[] step : steps) {
                SwingUtilities.invokeAndWait(() -> {
                    java.awt.Component owner = java.awt.KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
                    owner.dispatchEvent(new KeyEvent(owner, KeyEvent.KEY_PRESSED, 0, 0, step[0], KeyEvent.CHAR_UNDEFINED));
                });
                waitFor(() -> list.getSelectedIndex() == step[1]);
            }
            ListItem first = list.getItemAt(0);
            int h = first.getHeight();
            SwingUtilities.invokeAndWait(() -> {
                first.dispatchEvent(mouse(first, MouseEvent.MOUSE_PRESSED, h / 2));
                first.dispatchEvent(mouse(first, MouseEvent.MOUSE_DRAGGED, h / 2 + h));
                frame.validate();
            });
            assertEquals(h, first.getY());
            // let go further down, before the list is laid out again: it goes below the last item
            SwingUtilities.invokeAndWait(() -> {
                first.dispatchEvent(mouse(first, MouseEvent.MOUSE_DRAGGED, h / 2 + h + 5));
                first.dispatchEvent(mouse(first, MouseEvent.MOUSE_RELEASED, h / 2 + h + 5));
                frame.validate();
            });
            assertEquals(List.of("item 0 0>2"), moves);
            assertEquals(List.of("item 1", "item 2", "item 0"), List.of(0, 1, 2).stream().map(i -> ((JButton) list.getItemAt(i).getContent()).getText()).toList());
            assertEquals(list.getItemAt(1).getY() + list.getItemAt(1).getHeight(), first.getY());
        } finally {
            frame.dispose();
        }
    }

    @Test
    void aHotkeyFieldShowsTheKeysPressedAndDropsThemWhenANewSequenceBegins() {
        KeyTracker field = new KeyTracker();
        int ctrlShift = InputEvent.CTRL_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK;
        key(field, KeyEvent.KEY_PRESSED, InputEvent.CTRL_DOWN_MASK, KeyEvent.VK_CONTROL);
        key(field, KeyEvent.KEY_PRESSED, ctrlShift, KeyEvent.VK_SHIFT);
        // modifiers alone make a hotkey without a key, which no key matches
        KeyEvent ctrlShiftK = new KeyEvent(field, KeyEvent.KEY_PRESSED, 0, ctrlShift, KeyEvent.VK_K, KeyEvent.CHAR_UNDEFINED);
        assertFalse(field.getHotkey().matches(ctrlShiftK));
        key(field, KeyEvent.KEY_PRESSED, ctrlShift, KeyEvent.VK_K);
        assertTrue(field.getHotkey().matches(ctrlShiftK));
        assertEquals("Ctrl+Shift+K", field.getText());
        for (int code : new int[] {KeyEvent.VK_K, KeyEvent.VK_SHIFT, KeyEvent.VK_CONTROL}) {
            key(field, KeyEvent.KEY_RELEASED, 0, code);
        }
        assertEquals("Ctrl+Shift+K", field.getText());
        key(field, KeyEvent.KEY_PRESSED, 0, KeyEvent.VK_A);
        assertEquals("A", field.getText());
        assertEquals(KeyEvent.VK_A, field.getHotkey().getKeyCode());
    }

    private static void key(java.awt.Component c, int id, int modifiers, int code) {
        KeyEvent event = new KeyEvent(c, id, 0, modifiers, code, KeyEvent.CHAR_UNDEFINED);
        for (java.awt.event.KeyListener listener : c.getKeyListeners()) {
            if (id == KeyEvent.KEY_PRESSED) {
                listener.keyPressed(event);
            } else {
                listener.keyReleased(event);
            }
        }
    }

    private static MouseEvent mouse(java.awt.Component c, int id, int y) {
        return new MouseEvent(c, id, 0, id == MouseEvent.MOUSE_RELEASED ? 0 : InputEvent.BUTTON1_DOWN_MASK, 1, y, 1, false, MouseEvent.BUTTON1);
    }

    private static void release(java.awt.Component c, int code, char ch) {
        for (java.awt.event.KeyListener listener : c.getKeyListeners()) {
            listener.keyReleased(new KeyEvent(c, KeyEvent.KEY_RELEASED, 0, 0, code, ch));
        }
    }

    private static TextInputField editorOf(BaseFileList list) {
        for (java.awt.Component c : list.getComponents()) {
            if (c instanceof TextInputField) {
                return (TextInputField) c;
            }
        }
        return null;
    }

    @Test
    void aFadingPanelFadesInAndFadesOutOnAClickOutsideItButNotOnItsContent() throws Exception {
        FadeAnimator3 panel = new FadeAnimator3();
        JLabel inside = new JLabel();
        panel.add(inside);
        JPanel outside = new JPanel();
        JPanel root = new JPanel();
        root.add(panel);
        root.add(outside);
        // it fades out when the focus leaves the application, which a window closed before may still do
        waitFor(() -> java.awt.KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner() == null);
        SwingUtilities.invokeAndWait(panel::fadeIn);
        waitFor(() -> !panel.running);
        assertEquals(1f, panel.alpha, 1e-6f);
        for (java.awt.Component target : new java.awt.Component[] {inside, outside}) {
            SwingUtilities.invokeAndWait(() -> target.dispatchEvent(
                    new MouseEvent(target, MouseEvent.MOUSE_PRESSED, 0, 0, 1, 1, 1, false, MouseEvent.BUTTON1)));
            assertEquals(target == outside, panel.fading);
        }
        waitFor(() -> !panel.isVisible());
        assertEquals(0f, panel.alpha, 1e-6f);
    }

    @Test
    void aRepeatingButtonActsWhileHeldAndOnceForItsKey() throws Exception {
        EventRegistry button = new EventRegistry();
        int[] actions = new int[1];
        button.addActionListener(e -> actions[0]++);
        SwingUtilities.invokeAndWait(() -> button.dispatchEvent(new MouseEvent(button, MouseEvent.MOUSE_PRESSED, 0,
                InputEvent.BUTTON1_DOWN_MASK, 1, 1, 1, false, MouseEvent.BUTTON1)));
        waitFor(() -> actions[0] >= 3);
        SwingUtilities.invokeAndWait(() -> button.dispatchEvent(new MouseEvent(button, MouseEvent.MOUSE_RELEASED, 0,
                0, 1, 1, 1, false, MouseEvent.BUTTON1)));
        int held = actions[0];
        Thread.sleep(3 * EventRegistry.REPEAT);
        assertEquals(held, actions[0]);
        for (java.awt.event.KeyListener keys : button.getKeyListeners()) {
            keys.keyPressed(new KeyEvent(button, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_SPACE, ' '));
            keys.keyReleased(new KeyEvent(button, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_SPACE, ' '));
        }
        assertEquals(held + 1, actions[0]);
    }

    @Test
    void aClosedBarFadesOutLeavesItsParentAndIsKeptClosed() throws Exception {
        String id = "bar" + System.nanoTime();
        Toolbar bar = new Toolbar(id);
        JPanel parent = new JPanel();
        parent.add(bar);
        SwingUtilities.invokeAndWait(bar::close);
        // it fades, leaves its parent, and then the store keeps it closed
        waitFor(() -> !PreferenceStore.get("", id, true));
        assertEquals(null, bar.getParent());
        assertEquals(0, Toolbar.getFade(bar));
    }

    @Test
    void aSwitchTurnsOverOnALeftPressAndItsKnobSlidesAcross() throws Exception {
        ToggleButton toggle = new ToggleButton();
        for (boolean on : new boolean[] {true, false}) {
            SwingUtilities.invokeAndWait(() -> toggle.dispatchEvent(new MouseEvent(toggle, MouseEvent.MOUSE_PRESSED, 0,
                    InputEvent.BUTTON1_DOWN_MASK, 1, 1, 1, false, MouseEvent.BUTTON1)));
            assertEquals(on, toggle.e());
            waitFor(() -> !ToggleButton.getAnimation(toggle).isRunning());
            assertEquals(on ? 1f : 0f, toggle.getProportionalLayout().getRatio(), 1e-6f);
        }
    }

    @Test
    void aFadePanelFadesInWhenShownAndAgainOnItsEffectAndOutOnItsFadeOut() throws Exception {
        FadePanel panel = new FadePanel(new java.awt.BorderLayout());
        javax.swing.JFrame frame = new javax.swing.JFrame();
        frame.add(panel);
        frame.setSize(100, 100);
        FadeEffect effect = new FadeEffect(panel);
        try {
            for (Runnable fade : new Runnable[] {() -> frame.setVisible(true), effect::start}) {
                SwingUtilities.invokeAndWait(fade);
                boolean[] below = new boolean[1];
                waitFor(() -> (below[0] |= panel.alpha < 1f) && panel.alpha >= 1f);
            }
            assertFalse(FadeEffect.getTimer(effect).isRunning());
            FadeAnimator4 fadeOut = new FadeAnimator4(panel);
            SwingUtilities.invokeAndWait(fadeOut::start);
            waitFor(() -> panel.alpha <= 0f);
            assertFalse(FadeAnimator4.getTimer(fadeOut).isRunning());
        } finally {
            SwingUtilities.invokeAndWait(frame::dispose);
        }
    }

    @Test
    void theSliderPanelsWheelMovesItsSliderWithinItsBoundsAndItsFadeEnds() {
        JSlider slider = new JSlider(0, 10, 9);
        PanelHolder holder = new PanelHolder(slider);
        java.awt.event.MouseWheelEvent up = new java.awt.event.MouseWheelEvent(holder, java.awt.event.MouseEvent.MOUSE_WHEEL, 0, 0, 1, 1, 0, false,
                java.awt.event.MouseWheelEvent.WHEEL_UNIT_SCROLL, 1, -3);
        for (java.awt.event.MouseWheelListener l : holder.getMouseWheelListeners()) l.mouseWheelMoved(up);
        assertEquals(10, slider.getValue());
        holder.fade(false);
        for (int i = 0; i < PanelHolder.LEVELS + 1; i++) holder.timer.getActionListeners()[0].actionPerformed(null);
        assertEquals(0, holder.fadeLevel);
        assertFalse(holder.timer.isRunning());
    }

    @Test
    void aControlHeldByACheckBoxIsEnabledOnlyWhileTheBoxIsTickedAndEnabled() {
        JCheckBox box = new JCheckBox();
        JLabel control = new JLabel();
        new StateHolder(box, control);
        assertFalse(control.isEnabled());
        box.setSelected(true);
        assertTrue(control.isEnabled());
        box.setEnabled(false);
        assertFalse(control.isEnabled());
    }

    @Test
    void aBarUnfoldsStepByStepAndAPanelSlidesInFromItsSideAtItsScaledSize() {
        JLabel label = new JLabel("x");
        label.setPreferredSize(new java.awt.Dimension(40, 20));
        LayoutConfig2 bar = new LayoutConfig2(label);
        bar.unfold();
        assertEquals(0, bar.getPreferredSize().height);
        for (int i = 0; i < 12; i++) bar.timer.getActionListeners()[0].actionPerformed(null);
        assertEquals(20, bar.getPreferredSize().height);
        assertFalse(bar.timer.isRunning());

        JLabel across = new JLabel();
        across.setPreferredSize(new java.awt.Dimension(100, 10));
        LayoutConfig3 panel = new LayoutConfig3(3, across);
        panel.getContent().setPreferredSize(new java.awt.Dimension(30, 40));
        panel.sizeRatio = 0.5f;
        assertEquals(new java.awt.Dimension(100, 20), panel.getContent().getPreferredSize());
        panel.setSize(200, 100);
        panel.slideIn();
        panel.doLayout();
        assertEquals(100, panel.getContent().getY());
        for (int i = 0; i < 12; i++) panel.scrollTimer.getActionListeners()[0].actionPerformed(null);
        panel.doLayout();
        assertEquals(80, panel.getContent().getY());
        assertFalse(panel.scrollTimer.isRunning());
    }

    @Test
    void aPressOrDragOnAStripSetsItsValueInWholeCellsOrWithTheFractionAsItsModeSays() {
        StripPanel strip = new StripPanel(5);
        strip.setSize(100, 10);
        SliderMouseHandler mouse = (SliderMouseHandler) strip.getMouseListeners()[0];
        mouse.mousePressed(new MouseEvent(strip, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_DOWN_MASK, 47, 5, 1, false, MouseEvent.BUTTON1));
        assertEquals(2, strip.getValue());
        mouse.mouseDragged(new MouseEvent(strip, MouseEvent.MOUSE_DRAGGED, 0, InputEvent.BUTTON1_DOWN_MASK, 73, 5, 1, false, MouseEvent.BUTTON1));
        assertEquals(4, strip.getValue());
        strip.valueMode = StripPanel.ValueMode.FRACTION;
        mouse.mouseDragged(new MouseEvent(strip, MouseEvent.MOUSE_DRAGGED, 0, InputEvent.BUTTON1_DOWN_MASK, 47, 5, 1, false, MouseEvent.BUTTON1));
        assertEquals(2, strip.getValue());
        assertEquals(0.35f, strip.getFraction(), 1e-4);
        mouse.mouseReleased(new MouseEvent(strip, MouseEvent.MOUSE_RELEASED, 0, 0, 47, 5, 1, false, MouseEvent.BUTTON1));
        strip.setInteractive(false);
        mouse.mousePressed(new MouseEvent(strip, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_DOWN_MASK, 99, 5, 1, false, MouseEvent.BUTTON1));
        assertEquals(2, strip.getValue());
    }

    @Test
    void aTablesLookTellsItsRendererOfTheCellUnderThePointerAndOfItsLeaving() {
        javax.swing.JTable table = new javax.swing.JTable(3, 2);
        table.setUI(new TableHolder());
        table.setSize(200, 3 * table.getRowHeight());
        List<String> heard = new ArrayList<>();
        table.putClientProperty(TableHolder.RENDERER, new ComponentRenderer<javax.swing.JTable>() {
            public long getLayoutId() { return 0; }
            public java.awt.Rectangle getBounds(javax.swing.JTable c, Object v, int r, int col, boolean s) { return null; }
            public FadeAnimator2 getRenderer(javax.swing.JTable c, Object v, int r, int col, boolean s) { return null; }
            public void layoutComponent(javax.swing.JTable c, int prevRow, int prevCol, int row, int col) {
                heard.add(prevRow + "," + prevCol + ">" + row + "," + col);
            }
        });
        HoverTrackingListener moves = java.util.Arrays.stream(table.getMouseMotionListeners())
                .filter(HoverTrackingListener.class::isInstance).map(HoverTrackingListener.class::cast).findFirst().get();
        int y = table.getRowHeight() + 2;
        moves.mouseMoved(new MouseEvent(table, MouseEvent.MOUSE_MOVED, 0, 0, 100, y, 0, false));
        moves.mouseMoved(new MouseEvent(table, MouseEvent.MOUSE_MOVED, 0, 0, 110, y, 0, false));
        moves.mouseExited(new MouseEvent(table, MouseEvent.MOUSE_EXITED, 0, 0, 300, y, 0, false));
        assertEquals(List.of("-1,-1>1,1", "1,1>-1,-1"), heard);
    }

    @Test
    void theBindersTypedListenersHearADocumentComeInAndMayKeepItFromClosing() {
        FontHost<LabelModel> pane = new FontHost<>();
        List<String> seen = new ArrayList<>();
        ListenerBinder.attachStartListener(pane, (item, context, index) -> seen.add("in " + index));
        ListenerBinder.attachVisitListener(pane, (item, context, index) -> false);
        LabelModel document = new LabelModel<>("d", "d", new JLabel());
        pane.addItem(document);
        pane.getActive().handle(document);
        assertEquals(List.of("in 0"), seen);
        assertEquals(List.of(document), pane.getItems());
    }

    @Test
    void aDocumentsStyleListenersHearItsNewText() {
        LabelModel<JLabel> document = new LabelModel<>("d", "d", new JLabel());
        List<String> heard = new ArrayList<>();
        document.addListener(new StyleApplier<LabelModel<JLabel>>() {
            public void apply(LabelModel<JLabel> target) { heard.add(target.getText()); }
            public void applyColors(LabelModel<JLabel> target, java.awt.Color fg, java.awt.Color bg) { }
            public void applyComponents(LabelModel<JLabel> target, java.awt.Component old, java.awt.Component now) { }
        });
        document.setText("e");
        assertEquals(List.of("e"), heard);
    }

    @Test
    void aMovablePanelsFollowerIsPlacedAgainWhenItMoves() throws Exception {
        LayoutController controller = new LayoutController(new JPanel(), false, 0);
        JLabel follower = new JLabel();
        int[] placed = new int[1];
        controller.follow(follower, () -> new java.awt.Rectangle(5, 6, 7, 8), () -> placed[0]++);
        SwingUtilities.invokeAndWait(() -> follower.setLocation(50, 50));
        SwingUtilities.invokeAndWait(() -> { });
        assertEquals(new java.awt.Rectangle(5, 6, 7, 8), follower.getBounds());
        assertTrue(placed[0] > 0);
    }

    @Test
    void aCustomListShowsItsItemsValuesTicksAnItemOnAPressAndDeletesTheSelectedOne() {
        CustomList list = new CustomList();
        list.getCustomModel().add(new ListItem2("a", "first", null));
        list.getCustomModel().add(new ListItem2("b", "second", null));
        list.setSize(200, 100);
        list.doLayout();
        java.awt.Rectangle cell = list.getCellBounds(0, 0);
        list.dispatchEvent(new MouseEvent(list, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_DOWN_MASK,
                cell.x + 2, cell.y + 2, 1, false, MouseEvent.BUTTON1));
        javax.swing.AbstractButton label = (javax.swing.AbstractButton) list.getCellRenderer()
                .getListCellRendererComponent(list, list.getModel().getElementAt(1), 1, false, false);
        assertEquals("second", label.getText());
        assertTrue(list.isIndexSelected(0));
        list.setSelectedIndex(0);
        KeyEvent delete = new KeyEvent(list, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_DELETE, KeyEvent.CHAR_UNDEFINED);
        for (java.awt.event.KeyListener listener : list.getKeyListeners()) {
            listener.keyPressed(delete);
        }
        assertEquals(1, list.getItems().size());
        // the last item goes too, though no cell is left where it was
        list.setSelectedIndex(0);
        for (java.awt.event.KeyListener listener : list.getKeyListeners()) {
            listener.keyPressed(delete);
        }
        assertEquals(0, list.getItems().size());
    }

    @Test
    void aGroupOfTogglesTurnsOnTheOneAddedAndKeepsOneOn() {
        ItemSelectionModel2 group = new ItemSelectionModel2();
        LayoutConfig first = new LayoutConfig();
        LayoutConfig second = new LayoutConfig();
        group.add(first);
        group.add(second);
        assertEquals(List.of(false, true), List.of(first.isSelected(), second.isSelected()));
        second.setSelected(false);
        assertTrue(second.isSelected());
    }

    @Test
    void anEntryOfAReadJarIsShownAsTextInAPopupOverALinksWindow() throws Exception {
        java.io.File jar = java.io.File.createTempFile("entries", ".jar");
        jar.deleteOnExit();
        try (java.util.zip.ZipOutputStream out = new java.util.zip.ZipOutputStream(new java.io.FileOutputStream(jar))) {
            out.putNextEntry(new java.util.zip.ZipEntry("notes.txt"));
            out.write("the notes".getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        com.k.ClassTree tree = new com.k.ClassTree(new com.k.TreeNode2(com.k.EntryKind.jarEntry, jar.getName()));
        tree.setPath(jar.getAbsolutePath());
        com.k.TreeNode2 entry = new com.k.TreeNode2();
        entry.setZipEntry(new java.util.zip.ZipEntry("notes.txt"));
        JFrame frame = new JFrame();
        ExecutorOwner link = new ExecutorOwner("link");
        SwingUtilities.invokeAndWait(() -> {
            frame.add(link);
            frame.setSize(300, 200);
            frame.setVisible(true);
        });
        try {
            new SeparatorModel().showEntry(tree, entry, link);
            List<String> texts = new ArrayList<>();
            waitFor(() -> {
                collect(frame.getLayeredPane(), texts);
                return !texts.isEmpty();
            });
            assertEquals(List.of("the notes"), texts);
            // the entry's stream is closed once read, and the jar with it
            assertEquals(0, handlesOn(jar));
        } finally {
            SwingUtilities.invokeAndWait(frame::dispose);
        }
    }

    /** How many files this process holds open on the file (Linux). */
    private static long handlesOn(java.io.File file) throws Exception {
        java.nio.file.Path path = file.toPath().toRealPath();
        try (java.util.stream.Stream<java.nio.file.Path> fds = java.nio.file.Files.list(java.nio.file.Path.of("/proc/self/fd"))) {
            return fds.filter(fd -> {
                try {
                    return java.nio.file.Files.readSymbolicLink(fd).equals(path);
                } catch (java.io.IOException gone) {
                    return false;
                }
            }).count();
        }
    }

    private static void collect(java.awt.Container container, List<String> texts) {
        for (java.awt.Component child : container.getComponents()) {
            if (child instanceof TextViewArea) {
                texts.add(((TextViewArea) child).getText());
            } else if (child instanceof java.awt.Container) {
                collect((java.awt.Container) child, texts);
            }
        }
    }

    @Test
    void aHoverPanelsLabelBoxTurnsLighterWhileThePointerIsOnIt() {
        HoverPanel panel = new HoverPanel();
        panel.setText("label");
        panel.setSize(120, 32);
        int before = labelPixel(panel);
        panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_ENTERED, 0, 0, 5, 5, 0, false));
        int hovered = labelPixel(panel);
        panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_EXITED, 0, 0, 200, 5, 0, false));
        assertTrue((hovered & 0xff) > (before & 0xff));
        assertEquals(before, labelPixel(panel));
    }

    private static int labelPixel(HoverPanel panel) {
        BufferedImage image = new BufferedImage(120, 32, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics g = image.getGraphics();
        g.setColor(java.awt.Color.WHITE);
        g.fillRect(0, 0, 120, 32);
        panel.paint(g);
        return image.getRGB(34, 16);
    }

    @Test
    void aFoundComponentStandsOutOfItsDimmedParentOnTheGlassPane() throws Exception {
        JFrame frame = new JFrame();
        JPanel panel = new JPanel(new java.awt.GridLayout(1, 2));
        JLabel alpha = new JLabel("Alpha");
        JLabel beta = new JLabel("Beta");
        panel.add(alpha);
        panel.add(beta);
        int[] shades = new int[2];
        List<java.awt.Component> found = new ArrayList<>();
        SwingUtilities.invokeAndWait(() -> {
            frame.add(panel);
            frame.setSize(200, 80);
            frame.setVisible(true);
            frame.validate();
            found.addAll(ComponentBinder.findComponents("alp", panel));
            frame.validate();
            AnimatedComponent glass = GlassPanes.getGlassPane(panel);
            BufferedImage image = new BufferedImage(glass.getWidth(), glass.getHeight(), BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics g = image.getGraphics();
            g.setColor(java.awt.Color.WHITE);
            g.fillRect(0, 0, image.getWidth(), image.getHeight());
            glass.paint(g);
            for (int i = 0; i < 2; i++) {
                java.awt.Point p = SwingUtilities.convertPoint(panel, (i == 0 ? alpha : beta).getX() + 5, 5, glass);
                shades[i] = image.getRGB(p.x, p.y) & 0xff;
            }
        });
        try {
            assertEquals(List.of(alpha), found);
            assertTrue(shades[0] > shades[1], "the found label is not dimmed, the other is");
        } finally {
            SwingUtilities.invokeAndWait(frame::dispose);
        }
    }
}

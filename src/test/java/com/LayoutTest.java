package com;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

import org.junit.jupiter.api.Test;

/** The layout managers and grouped panels, on panels of known sizes. */
class LayoutTest {

    private static JComponent box(int w, int h) {
        JPanel box = new JPanel();
        box.setPreferredSize(new Dimension(w, h));
        return box;
    }

    @Test
    void alignedBoxStacksCentresAndStretches() {
        JPanel panel = new JPanel(new AlignedBoxLayout(0, 1, 5));
        panel.setBorder(new EmptyBorder(2, 4, 2, 6));
        JComponent a = box(20, 10);
        JComponent b = box(50, 20);
        panel.add(a);
        panel.add(b);
        assertEquals(new Dimension(60, 39), panel.getPreferredSize());
        panel.setSize(200, 100);
        panel.doLayout();
        assertEquals(new Rectangle(89, 2, 20, 10), a.getBounds());
        assertEquals(17, b.getY());

        JPanel stretched = new JPanel(new AlignedBoxLayout(0, 2, 5));
        stretched.setBorder(new EmptyBorder(2, 4, 2, 6));
        JComponent c = box(20, 10);
        stretched.add(c);
        stretched.setSize(200, 100);
        stretched.doLayout();
        assertEquals(190, c.getWidth());
    }

    @Test
    void groupedButtonsAddedLaterJoinTheGroup() {
        CheckBox first = new CheckBox((javax.swing.Icon) null);
        LayerComponent group = new LayerComponent(true, first);
        CheckBox later = new CheckBox((javax.swing.Icon) null);
        group.add(later);
        first.setSelected(true);
        later.setSelected(true);
        assertFalse(first.isSelected());
        group.remove(later);
        first.setSelected(true);
        assertTrue(later.isSelected() && first.isSelected());
    }

    @Test
    void smoothScrollReachesItsTargetAndANewOneStopsTheOneBefore() throws Exception {
        javax.swing.JScrollPane pane = new javax.swing.JScrollPane(box(1000, 1000));
        pane.setSize(100, 100);
        pane.doLayout();
        pane.getViewport().doLayout();
        MouseUtils.scrollTo(pane, 0, 300);
        long end = System.currentTimeMillis() + 10000;
        while (pane.getVerticalScrollBar().getValue() != 300 && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertEquals(300, pane.getVerticalScrollBar().getValue());
        assertEquals(0, pane.getHorizontalScrollBar().getValue());
        javax.swing.JScrollBar bar = pane.getVerticalScrollBar();
        scrollBackWhileScrolling(bar, to -> MouseUtils.scrollTo(pane, 0, to));
        scrollBackWhileScrolling(bar, to -> new Thread(new ScrollAnimator2(bar, to, to > bar.getValue() ? 1 : -1)).start());
    }

    /** Scrolls down, then back up at the first step: the scroll down takes no step after that. */
    private static void scrollBackWhileScrolling(javax.swing.JScrollBar bar, java.util.function.IntConsumer scroll) throws Exception {
        int from = bar.getValue();
        scroll.accept(800);
        long end = System.currentTimeMillis() + 10000;
        while (bar.getValue() == from && System.currentTimeMillis() < end) {
            Thread.sleep(5);
        }
        scroll.accept(0);
        // rises after the scroll back has taken its first step: the new scroll may start late
        int[] rises = new int[3];
        javax.swing.SwingUtilities.invokeAndWait(() -> {
            rises[1] = bar.getValue();
            bar.addAdjustmentListener(e -> {
                rises[2] |= e.getValue() < rises[1] ? 1 : 0;
                rises[0] += e.getValue() > rises[1] ? rises[2] : 0;
                rises[1] = e.getValue();
            });
        });
        while (bar.getValue() != 0 && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertEquals(0, bar.getValue());
        assertTrue(rises[0] <= 2, rises[0] + " steps down after the scroll back");
    }

    @Test
    void dockLayoutLinesUpTheTopRowOfTheDemoPanel() {
        BorderDemo demo = new BorderDemo();
        JComponent a = box(30, 12);
        JComponent b = box(40, 20);
        demo.add(a, "");
        demo.add(b, "");
        demo.setSize(300, 200);
        demo.doLayout();
        DockLayout2 areas = demo.getBorderLayout().getContext();
        assertTrue(areas.hasTop);
        assertFalse(areas.hasLeft || areas.hasRight || areas.hasBottom);
        assertEquals(new Rectangle(1, 1, 30, 20), a.getBounds());
        assertEquals(new Rectangle(31, 1, 40, 20), b.getBounds());
    }

    @Test
    void stepLabelsStandCentredUnderOrBesideTheirMarks() {
        EntryAction steps = new EntryAction("one", "two", "three");
        steps.setSize(steps.getPreferredSize());
        steps.doLayout();
        for (int i = 0; i < 3; i++) {
            Rectangle label = steps.holder(i).getComponent().getBounds();
            java.awt.Point mark = steps.location(i);
            assertEquals(mark.x, label.x + label.width / 2, 1);
            assertEquals(mark.y + steps.gap / 2 + steps.margin + steps.spacing, label.y);
        }
        assertTrue(steps.location(1).x > steps.location(0).x + steps.holder(0).getComponent().getWidth() / 2);
        steps.orientation = javax.swing.SwingConstants.VERTICAL;
        steps.alignment = javax.swing.SwingConstants.LEFT;
        steps.setSize(steps.getPreferredSize());
        steps.doLayout();
        Rectangle label = steps.holder(2).getComponent().getBounds();
        assertEquals(steps.location(2).x - steps.gap / 2 - steps.margin - steps.spacing, label.x + label.width);
        assertTrue(label.x >= 0 && steps.location(2).y < steps.getHeight());
    }

    @Test
    void aComponentInsideATextFieldStandsAfterTheTextInTheRoomTheBorderLeaves() {
        javax.swing.JTextField field = new javax.swing.JTextField("text");
        javax.swing.JLabel side = new javax.swing.JLabel("side");
        field.setUI(new BorderedUi());
        field.add(side, "");
        field.setSize(200, 30);
        field.doLayout();
        Insets text = ((BorderedUi) field.getUI()).getTextInsets();
        assertEquals(text.right + side.getPreferredSize().width, field.getInsets().right);
        assertEquals(new Rectangle(200 - side.getPreferredSize().width, 0, side.getPreferredSize().width, 30), side.getBounds());
    }

    @Test
    void theCardLayoutTakesTheSizeOfTheShownCardsOnly() {
        JPanel panel = new JPanel();
        MaxSizeCardLayout cards = new MaxSizeCardLayout();
        panel.setLayout(cards);
        panel.add(box(50, 20), "a");
        panel.add(box(80, 40), "b");
        assertEquals(new Dimension(50, 20), panel.getPreferredSize());
        cards.show(panel, "b");
        assertEquals(new Dimension(80, 40), panel.getPreferredSize());
    }

    @Test
    void thePaddedLayoutFillsInsideItsPaddingMirroredRightToLeft() {
        JPanel panel = new JPanel();
        PaddedLayout layout = new PaddedLayout();
        layout.setPadding(2, 4, 6, 8);
        panel.setLayout(layout);
        panel.setBorder(new EmptyBorder(1, 1, 1, 1));
        JComponent child = box(30, 10);
        panel.add(child, "");
        assertEquals(new Dimension(1 + 4 + 30 + 8 + 1, 1 + 2 + 10 + 6 + 1), panel.getPreferredSize());
        panel.setSize(100, 50);
        panel.doLayout();
        assertEquals(new Rectangle(5, 3, 100 - 14, 50 - 10), child.getBounds());
        panel.setComponentOrientation(java.awt.ComponentOrientation.RIGHT_TO_LEFT);
        panel.doLayout();
        assertEquals(new Rectangle(9, 3, 100 - 14, 50 - 10), child.getBounds());
    }

    @Test
    void theProportionalLayoutSlidesItsPanelByTheRatioOfAColumn() {
        JPanel panel = new JPanel();
        ProportionalLayout layout = new ProportionalLayout();
        layout.setRatio(0.25f);
        panel.setLayout(layout);
        JComponent a = box(40, 10);
        JComponent b = box(60, 20);
        panel.add(a, "");
        panel.add(b, "");
        assertEquals(new Dimension(120, 20), panel.getPreferredSize());
        panel.setSize(200, 30);
        panel.doLayout();
        assertEquals(new Rectangle(25, 0, 100, 30), b.getBounds());
        panel.setComponentOrientation(java.awt.ComponentOrientation.RIGHT_TO_LEFT);
        panel.doLayout();
        assertEquals(new Rectangle(75, 0, 100, 30), b.getBounds());
    }

    @Test
    void theSlideLayoutShowsItsChildStepByStepAndHidesItAgain() throws Exception {
        JPanel panel = new JPanel();
        SlideLayout layout = new SlideLayout(panel);
        panel.setLayout(layout);
        JComponent child = box(30, 40);
        panel.add(child);
        panel.setSize(100, 40);
        panel.doLayout();
        assertEquals(0, panel.getPreferredSize().height);
        layout.slideIn();
        for (int i = 0; i < 500 && layout.animation.isRunning(); i++) {
            Thread.sleep(10);
        }
        assertEquals(40, panel.getPreferredSize().height);
        panel.doLayout();
        assertEquals(0, child.getY());
        layout.slideOut();
        for (int i = 0; i < 500 && layout.animation.isRunning(); i++) {
            Thread.sleep(10);
        }
        assertEquals(0, panel.getPreferredSize().height);
        panel.doLayout();
        assertEquals(-40, child.getY());
    }
}

package com;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JCheckBoxMenuItem;

import org.junit.jupiter.api.Test;

/** The menu item and styled label delegates. */
class LafDelegatesTest {

    @Test
    void checkedMenuItemIsTinted() {
        JCheckBoxMenuItem item = new JCheckBoxMenuItem("item");
        item.setUI(new CheckMenuItemUI());
        item.setOpaque(true);
        item.setBackground(Color.WHITE);
        item.setSize(120, 20);
        assertEquals(Color.WHITE.getRGB(), pixel(item));
        item.setSelected(true);
        assertEquals(DisplayDefaults2.backgroundColor.getRGB(), pixel(item));
    }

    private static int pixel(JCheckBoxMenuItem item) {
        BufferedImage image = new BufferedImage(120, 20, BufferedImage.TYPE_INT_RGB);
        item.paint(image.getGraphics());
        return image.getRGB(115, 10);
    }

    @Test
    void aButtonsHighlightShowsUnderThePointerAndASelectedButtonsFadesOutWhenItLeaves() throws Exception {
        javax.swing.JToggleButton button = new javax.swing.JToggleButton("b");
        button.setUI(new CustomComponentUI());
        button.setSize(60, 20);
        List<Object> seen = new ArrayList<>();
        javax.swing.SwingUtilities.invokeAndWait(() -> {
            seen.add(tinted(button));
            button.dispatchEvent(new java.awt.event.MouseEvent(button, java.awt.event.MouseEvent.MOUSE_ENTERED, 0, 0, 5, 5, 0, false));
            seen.add(tinted(button));
            button.setSelected(true);
            button.dispatchEvent(new java.awt.event.MouseEvent(button, java.awt.event.MouseEvent.MOUSE_EXITED, 0, 0, 70, 5, 0, false));
            seen.add(tinted(button));
        });
        // the highlight fades out on a timer, then the rollover ends
        EventThreadWait.until(10000, () -> !tinted(button) && !button.getModel().isRollover());
        javax.swing.SwingUtilities.invokeAndWait(() -> {
            seen.add(tinted(button));
            seen.add(button.getModel().isRollover());
        });
        assertEquals(List.of(false, true, true, false, false), seen);
    }

    /** Whether the highlight tints the button's middle. */
    private static boolean tinted(javax.swing.AbstractButton button) {
        BufferedImage image = new BufferedImage(60, 20, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics g = image.getGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 60, 20);
        button.paint(g);
        Color c = new Color(image.getRGB(5, 10));
        return c.getBlue() > c.getRed() + 20;
    }

    @Test
    void styledTextIsCutIntoSpansAndLines() {
        StyledLabel2 label = new StyledLabel2();
        label.setText("ab\ncdef");
        label.getStyleSpans().add(new TextStyle2(4, 2, TextStyle.underlined));
        List<NamedValue> segments = new ArrayList<>();
        TextLayoutUtils.buildSegments(label, segments);
        List<String> texts = new ArrayList<>();
        segments.forEach(segment -> texts.add(segment.getName()));
        assertEquals(List.of("ab", "\n", "c", "de", "f"), texts);
        assertEquals(true, segments.get(3).getValue().isUnderlined());
        assertNotEquals(true, segments.get(2).getValue().isUnderlined());
    }
    @Test
    void theRadioButtonShowsItsDotWhenCheckedItsRingUnderThePointerAndStepsWhenAnimated() throws Exception {
        Startup.initialize();
        javax.swing.JRadioButton button = new javax.swing.JRadioButton("radio");
        assertEquals("StyledRadioButtonUI", button.getUI().getClass().getSimpleName());
        button.setSize(button.getPreferredSize());
        int x = button.getInsets().left;
        int y = (button.getHeight() - 18) / 2;
        List<List<Boolean>> seen = new ArrayList<>();
        javax.swing.SwingUtilities.invokeAndWait(() -> {
            seen.add(blue(button, x, y));
            button.setSelected(true);
            seen.add(blue(button, x, y));
            button.dispatchEvent(new java.awt.event.MouseEvent(button, java.awt.event.MouseEvent.MOUSE_ENTERED, 0, 0, 1, 1, 0, false));
            seen.add(blue(button, x, y));
        });
        assertEquals(List.of(List.of(false, false), List.of(true, false), List.of(true, true)), seen);
        com.i.ToggleDefaults.animated = true;
        try {
            javax.swing.SwingUtilities.invokeAndWait(() -> {
                button.setSelected(false);
                seen.add(blue(button, x, y));
            });
            // the dot shrinks away in steps on a timer
            EventThreadWait.until(10000, () -> !blue(button, x, y).get(0));
            javax.swing.SwingUtilities.invokeAndWait(() -> seen.add(blue(button, x, y)));
            assertEquals(List.of(true, false), List.of(seen.get(3).get(0), seen.get(4).get(0)));
        } finally {
            com.i.ToggleDefaults.animated = false;
        }
    }

    /** Whether the icon's middle (its dot) and the left of its ring are blue. */
    private static List<Boolean> blue(javax.swing.JRadioButton button, int x, int y) {
        BufferedImage image = new BufferedImage(button.getWidth(), button.getHeight(), BufferedImage.TYPE_INT_RGB);
        button.paint(image.getGraphics());
        List<Boolean> blue = new ArrayList<>();
        for (int[] p : new int[][] {{x + 9, y + 9}, {x + 2, y + 9}}) {
            Color c = new Color(image.getRGB(p[0], p[1]));
            blue.add(c.getBlue() > c.getRed() + 60);
        }
        return blue;
    }

    @Test
    void aTablesBooleanCellIsDrawnAsABoxTickedByItsValueInTheRowsSelectionColours() {
        javax.swing.JTable table = new javax.swing.JTable(new Object[][] {{true}, {false}}, new Object[] {"on"});
        StyledTableCellRenderer renderer = new StyledTableCellRenderer();
        assertEquals(true, ((StyledTableCellRenderer) renderer.getTableCellRendererComponent(table, true, true, false, 0, 0)).isSelected());
        assertEquals(table.getSelectionBackground(), renderer.getBackground());
        renderer.getTableCellRendererComponent(table, false, false, false, 1, 0);
        assertEquals(false, renderer.isSelected());
        assertEquals(table.getBackground(), renderer.getBackground());
        assertEquals(12, renderer.getMargin().bottom);
    }

    @Test
    void aThemedPopupMenuIsPaintedAsARoundedBoxAndHidesWhenTheLookChanges() throws Exception {
        javax.swing.JPopupMenu menu = new javax.swing.JPopupMenu();
        menu.setUI(new ThemedPopupMenuUI());
        menu.add(new javax.swing.JMenuItem("item"));
        menu.setBackground(Color.WHITE);
        menu.setSize(80, 40);
        BufferedImage image = new BufferedImage(80, 40, BufferedImage.TYPE_INT_ARGB);
        java.awt.Graphics2D g = image.createGraphics();
        menu.getUI().paint(g, menu);
        g.dispose();
        assertEquals(true, (image.getRGB(0, 0) >>> 24) < 64, "the corner is left out");
        assertEquals(Color.WHITE.getRGB(), image.getRGB(40, 20));
        assertNotEquals(Color.WHITE.getRGB(), image.getRGB(40, 0));

        javax.swing.SwingUtilities.invokeAndWait(() -> {
            menu.setLocation(10, 10);
            menu.setVisible(true);
        });
        assertEquals(true, menu.isVisible());
        javax.swing.SwingUtilities.invokeAndWait(() -> {
            try {
                javax.swing.LookAndFeel look = javax.swing.UIManager.getLookAndFeel();
                javax.swing.UIManager.setLookAndFeel(new javax.swing.plaf.metal.MetalLookAndFeel());
                javax.swing.UIManager.setLookAndFeel(look);
            } catch (javax.swing.UnsupportedLookAndFeelException e) {
                throw new IllegalStateException(e);
            }
        });
        assertEquals(false, menu.isVisible());
    }

    @Test
    void aSkinButtonIsRoundedWhileAloneInItsRowAndPaintedInItsShape() {
        com.h.RoundedButtonContainer row = new com.h.RoundedButtonContainer();
        RoundedButton first = new RoundedButton("a");
        RoundedButton second = new RoundedButton("b");
        row.addButton(first);
        assertEquals(true, first.isRounded());
        row.addButton(second);
        assertEquals(List.of(false, false), List.of(first.isRounded(), second.isRounded()));
        row.remove(second);
        assertEquals(true, first.isRounded());

        first.setBackground(Color.WHITE);
        first.setSize(60, 20);
        BufferedImage image = new BufferedImage(60, 20, BufferedImage.TYPE_INT_ARGB);
        java.awt.Graphics2D g = image.createGraphics();
        first.paint(g);
        g.dispose();
        assertEquals(true, (image.getRGB(0, 0) >>> 24) < 64, "a rounded corner is left out");
        assertEquals(Color.WHITE.getRGB(), image.getRGB(5, 10));
    }

    @Test
    void aRootPanelIsOutlinedInTheShadowColourTwiceAsWideWhileHighlighted() {
        RootPanel panel = new RootPanel();
        panel.setBackground(Color.WHITE);
        panel.setOpaque(true);
        panel.setSize(20, 20);
        int[] outline = new int[2];
        for (boolean highlighted : new boolean[] {false, true}) {
            panel.setHighlighted(highlighted);
            BufferedImage image = new BufferedImage(20, 20, BufferedImage.TYPE_INT_ARGB);
            java.awt.Graphics2D g = image.createGraphics();
            panel.paint(g);
            g.dispose();
            outline[highlighted ? 1 : 0] = image.getRGB(1, 10) == PanelStyle.shadowColor.getRGB() ? 2 : 1;
            assertEquals(PanelStyle.shadowColor.getRGB(), image.getRGB(0, 10));
        }
        assertEquals(List.of(1, 2), List.of(outline[0], outline[1]));
    }

    @Test
    void theLocalisationUpdatersPutAKeysTextIntoTheMostSpecificKindOfComponent() {
        LibraryBootstrap.registerDefaults();
        javax.swing.JProgressBar bar = new javax.swing.JProgressBar();
        Messages.show(bar, "copied %d", 3);
        javax.swing.JPanel panel = new javax.swing.JPanel();
        panel.setBorder(javax.swing.BorderFactory.createTitledBorder("old"));
        Messages.show(panel, "title");
        assertEquals(List.of("copied 3", true, "title"),
                List.of(bar.getString(), bar.isStringPainted(), ((javax.swing.border.TitledBorder) panel.getBorder()).getTitle()));
    }
}

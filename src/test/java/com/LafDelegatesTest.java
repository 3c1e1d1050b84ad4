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
}

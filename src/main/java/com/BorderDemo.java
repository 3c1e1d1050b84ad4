/*
 * Builds a demo panel whose layout divides it into left, top, right and bottom side areas around a
 * centre. A static block fills a string table that supplies resource paths, captions and placement
 * constraints, and the three icons are loaded from it. main fills the panel with check boxes, two
 * arrow panels and a tab pane, then sizes its frame. When painting, each occupied side area is
 * filled in light gray and a selection-colored line is drawn where it meets the centre. A static
 * flag, true by default, controls the listener loop in main and how many tabs are created.
 */
package com;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;

public class BorderDemo extends BasePanel2 {
    /**
     * Filled once by the static block below. Each index is a fixed slot in the decoded table, so
     * changing the packed data shifts every lookup.
     */
    private static final String[] strings;

    static {
        String[] decoded = new String[28];
        // Pre-filling with empty strings keeps any slot the two decode calls never reach non-null.
        java.util.Arrays.fill(decoded, "");
        // The first call returns the next free index and the second call starts there, so its
        // segments come after the first batch.
        int count = decode("", '\b', 59, decoded, 0);
        decode("", '\t', 114, decoded, count);
        strings = decoded;
    }

    private static final Color panelColor = new Color(240,240,240);
    /**
     * Static initializers run in textual order, so the string table is built before these resource
     * lookups. Moving these fields above the static block would make them index a null array.
     */
    private static final ImageIcon firstIcon = new ImageIcon(BorderDemo.class.getResource(strings[10]));
    private static final ImageIcon secondIcon = new ImageIcon(BorderDemo.class.getResource(strings[20]));
    private static final ImageIcon thirdIcon = new ImageIcon(BorderDemo.class.getResource(strings[18]));

    public BorderDemo() {
        super(new DockLayout());
    }

    public DockLayout getBorderLayout() {
        // The cast holds only while the layout from the constructor is kept. Installing another
        // one through setLayout makes this throw ClassCastException.
        return (DockLayout) getLayout();
    }

    @Override
    protected void paintComponent(Graphics graphics) {
        super.paintComponent(graphics);
        Graphics2D g2 = (Graphics2D) graphics;
        DockLayout2 borderInfo = getBorderLayout().getContext();
        // Each edge of the centre uses the inner edge of its side area when that side is present,
        // and otherwise the panel bounds. With bounds at x 0, width 600, a left area at x 0 width
        // 80 and a right area at x 520, left is 80 and right is 519, the last column before the
        // right area.
        int left = borderInfo.hasLeft ? borderInfo.leftArea.x + borderInfo.leftArea.width : borderInfo.bounds.x;
        int top = borderInfo.hasTop ? borderInfo.topArea.y + borderInfo.topArea.height : borderInfo.bounds.y;
        int right = borderInfo.hasRight ? borderInfo.rightArea.x - 1 : borderInfo.bounds.x + borderInfo.bounds.width - 1;
        int bottom = borderInfo.hasBottom ? borderInfo.bottomArea.y - 1 : borderInfo.bounds.y + borderInfo.bounds.height - 1;
        // Each side is filled first and its line then goes on the centre's first row or column
        // next to that side. No fill covers that row or column, so the order of the four blocks
        // hides no line.
        if (borderInfo.hasTop) {
            g2.setPaint(panelColor);
            g2.fill(borderInfo.topArea);
            g2.setPaint(UiDefaults.selectionColor);
            g2.drawLine(left, top, right, top);
        }
        if (borderInfo.hasLeft) {
            g2.setPaint(panelColor);
            g2.fill(borderInfo.leftArea);
            g2.setPaint(UiDefaults.selectionColor);
            g2.drawLine(left, top, left, bottom);
        }
        if (borderInfo.hasRight) {
            g2.setPaint(panelColor);
            g2.fill(borderInfo.rightArea);
            g2.setPaint(UiDefaults.selectionColor);
            g2.drawLine(right, top, right, bottom);
        }
        if (borderInfo.hasBottom) {
            g2.setPaint(panelColor);
            g2.fill(borderInfo.bottomArea);
            g2.setPaint(UiDefaults.selectionColor);
            g2.drawLine(left, bottom, right, bottom);
        }
    }

    public static void main(String[] args) {
        // These layout globals are set before Startup.initialize and before any component is
        // built.
        LayoutConstants.defaultGap = 0;
        LayoutConstants.debugMode = false;
        Startup.initialize();
        BorderDemo borderPanel = new BorderDemo();
        // The second argument of each add is a placement constraint from the string table, and
        // several components share the same constraint.
        borderPanel.add(new PreSelectedTextButton(strings[19], firstIcon), strings[0]);
        borderPanel.add(new CheckBox(strings[3], firstIcon), strings[4]);
        borderPanel.add(new CheckBox(strings[13], firstIcon), strings[12]);
        borderPanel.add(new PreSelectedIconButton(secondIcon), strings[5]);
        borderPanel.add(new CheckBox(secondIcon), strings[21]);
        borderPanel.add(new CheckBox(secondIcon), strings[1]);
        borderPanel.add(new CheckBox(thirdIcon), strings[16]);
        borderPanel.add(new CheckBox(thirdIcon), strings[26]);
        borderPanel.add(new CheckBox(thirdIcon), strings[26]);
        borderPanel.add(new CheckBox(thirdIcon), strings[26]);
        borderPanel.add(new CheckBox(thirdIcon), strings[6]);
        borderPanel.add(new CheckBox(thirdIcon), strings[8]);
        borderPanel.add(new CheckBox(strings[22], firstIcon), strings[14]);
        borderPanel.add(new CheckBox(strings[23], firstIcon), strings[9]);
        borderPanel.add(createTopButton(), strings[24]);
        borderPanel.add(createLeftButton(), strings[15]);
        borderPanel.add(createTabPane(), strings[2]);
        boolean demo = isDemoFlag();
        // Only components that are AbstractButton instances get the listener, each bound to both
        // the panel and that component.
        for (Component c : borderPanel.getComponents()) {
            if (!demo) {
                return;
            }
            if (c instanceof AbstractButton) {
                c.addMouseListener(new MiddleClickRemover(borderPanel, c));
            }
        }
        // Sizing happens after every component has been added. The frame obtained for the panel is
        // set to 600 by 500 pixels.
        Timer2.frameFor(borderPanel).setSize(600,500);
    }

    private static Component createLeftButton() {
        IconTextButton button = new IconTextButton(secondIcon, strings[27]);
        // setPosition sets the margins for the left side and gives the arrow button
        // IconTextButton.leftIcon.
        button.setPosition(BoundedPanel.left);
        button.add(new TextLabel(strings[7]));
        return button;
    }

    private static Component createTopButton() {
        IconTextButton button = new IconTextButton(firstIcon, strings[25]);
        // For the top side, setPosition gives the arrow button IconTextButton.upIcon.
        button.setPosition(BoundedPanel.top);
        button.add(new TextLabel(strings[11], 3, 0));
        return button;
    }

    private static Component createTabPane() {
        boolean flagClear = isDemoFlagClear();
        TabPane pane = new TabPane(1);
        pane.setTabMode(Mode2.attached);
        int i = 0;
        // Adds up to 20 tabs, each titled with a string-table prefix followed by its index, 0
        // through 19. When the demo flag is cleared, the loop stops after the first tab.
        while (i < 20) {
            pane.addTab(strings[17] + i, new BaseLabel());
            i++;
            if (flagClear) {
                break;
            }
        }
        return new BasePanel2(true, pane).align(3);
    }

    /**
     * Read by createTabPane and then by main while main builds the panel, so it must be changed
     * before main runs.
     */
    private static boolean demoFlag = true;

    public static void setDemoFlag(boolean flag) {
        demoFlag = flag;
    }

    public static boolean isDemoFlag() {
        return demoFlag;
    }

    public static boolean isDemoFlagClear() {
        return !isDemoFlag();
    }

    // Splits the packed text into length-prefixed segments and unmasks each character.
    private static int decode(String packed, int firstLength, int key, String[] target, int index) {
        // Each pass first increments position, which steps over the length character before every
        // segment after the first. The first segment takes its length from firstLength instead.
        int position = -1;
        int length = firstLength;
        while (true) {
            position++;
            // Math.min clips a segment at the end of the text, so a length that runs past the end
            // gives a shorter string, not an exception.
            char[] chars = packed.substring(position, Math.min(position + length, packed.length())).toCharArray();
            for (int n = 0; n < chars.length; n++) {
                int mask;
                // The mask repeats every seven characters of a segment, and each char is XORed
                // with key ^ mask. For key 59 at index 8, 8 % 7 is 1, the mask is 17, and the char
                // is XORed with 42.
                switch (n % 7) {
                    case 0:
                        mask = 35;
                        break;
                    case 1:
                        mask = 17;
                        break;
                    case 2:
                        mask = 40;
                        break;
                    case 3:
                        mask = 8;
                        break;
                    case 4:
                        mask = 52;
                        break;
                    case 5:
                        mask = 55;
                        break;
                    default:
                        mask = 122;
                        break;
                }
                chars[n] = (char) (chars[n] ^ (key ^ mask));
            }
            target[index++] = new String(chars).intern();
            position += length;
            // Returns the index after the last written slot, which the static block uses as the
            // start of the next call. The target array needs room for every segment or this throws
            // ArrayIndexOutOfBoundsException.
            if (position >= packed.length()) {
                return index;
            }
            // The character just after a segment gives the next segment's length, and the
            // increment at the loop top skips over it.
            length = packed.charAt(position);
        }
    }

}

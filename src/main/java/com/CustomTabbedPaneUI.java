/*
 * Paints a tabbed pane with gradient-filled tabs, grey borders and a thin strip along the content
 * edge, replacing the basic look's tab area, tab, text and content-border painting. paintTabArea
 * walks the tab runs and hands each tab to paintTab, which paints the border and then lays out and
 * draws the icon and title through paintText. Each paint method reads the shared ArrayUtil state
 * at its start and takes other branches when that state is non-null; paintTabBorder may store a
 * new state at its end, which changes later calls.
 */
package com;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.UIResource;
import javax.swing.plaf.basic.BasicTabbedPaneUI;
import javax.swing.text.View;

import support.GuardException;

public class CustomTabbedPaneUI extends BasicTabbedPaneUI {

    /**
     * Swing's UIManager calls this static factory reflectively to install the delegate, and each
     * call gives a new instance.
     */
    public static ComponentUI createUI(JComponent c) {
        return new CustomTabbedPaneUI();
    }

    /**
     * The dark grey is used for tab edges and the content top line; the near-white highlight is
     * drawn inside those edges.
     */
    private final Color darkBorderColor = new Color(165, 165, 165);
    private final Color highlightColor = new Color(248, 248, 248);

    @Override
    protected void paintTabArea(Graphics g, int tabPlacement, int selectedIndex) {
        final Graphics2D g2D = (Graphics2D) g;

        int tabCount = tabPane.getTabCount();
        int[] arr = ArrayUtil.getState();

        int selectedRun = -1;
        int selectedRunSize = -1;
        int selectedTab = -1;
        Rectangle iconRect = new Rectangle();
        Rectangle textRect = new Rectangle();
        Rectangle clipRect = g.getClipBounds();
        // set when the guard state stops the run loop; the selected index is then not checked
        boolean interrupted = false;
        // Runs are visited from the last index down to 0, and runCount - 1 - run is passed on.
        // Example: tabCount 5, runCount 2, tabRuns {0, 3}: run 1 wraps its end to tabRuns[0] = 0,
        // so it covers tabs 3 to 4 and is passed as 0; run 0 covers tabs 0 to 2 and is passed as
        // 1.
        for (int run = runCount - 1; run >= 0; run--) {
            int start = tabRuns[run];
            if (arr != null) {
                interrupted = true;
                break;
            }
            final int endIndex = tabRuns[run == runCount - 1 ? 0 : run + 1];
            final int next = endIndex == 0 ? tabCount - 1 : endIndex - 1;

            // For each run, we paint all tabs except the selected one.
            for (int i = start, j = 0; i <= next; i++, j++) {

                // Only tabs meeting the clip are repainted; j is the position inside the run and
                // next - start + 1 the run size, which decide whether a right edge is drawn.
                if (i != selectedIndex && rects[i].intersects(clipRect)) {
                    paintTab(g2D, tabPlacement, rects, runCount - 1 - run, j, next - start + 1, i, iconRect, textRect);
                }

                if (i == selectedIndex) {
                    // Save selected tab so we can paint it last.
                    selectedRun = runCount - 1 - run;
                    selectedRunSize = next - start + 1;
                    selectedTab = j;
                }
            }
        }
        if (!interrupted && selectedIndex < 0) {
            return;
        }

        // The selected tab is painted after all the others, so it lies on top of its neighbours.
        if (rects[selectedIndex].intersects(clipRect)) {
            paintTab(g2D, tabPlacement, rects, selectedRun, selectedTab, selectedRunSize, selectedIndex, iconRect, textRect);
        }
    }

    /**
     * Paints the border first, then the icon and title at the rectangles that layoutLabel fills.
     * iconRect and textRect are reused across calls and overwritten each time.
     */
    protected void paintTab(Graphics2D g2D, int tabPlacement, Rectangle[] rects, int run, int j, int tabInRun, int tabIndex, Rectangle iconRect, Rectangle textRect) {
        Rectangle tabRect = rects[tabIndex];
        boolean isSelected = tabPane.getSelectedIndex() == tabIndex;
        int x = tabRect.x;
        int y = tabRect.y;
        int w = tabRect.width;
        int h = tabRect.height;
        paintTabBorder(g2D, tabPlacement, run, j, tabInRun, tabIndex, x, y, w, h, isSelected);

        String title = tabPane.getTitleAt(tabIndex);
        Font font = tabPane.getFont();
        FontMetrics metrics = MouseUtils.getFontMetrics(tabPane, g2D, font);
        Icon icon = getIconForTab(tabIndex);

        layoutLabel(tabPlacement, metrics, tabIndex, title, icon, tabRect, iconRect, textRect, isSelected);

        // A tab with its own component draws its own content, so only the border is painted for
        // it.
        if (tabPane.getTabComponentAt(tabIndex) == null) {
            paintIcon(g2D, tabPlacement, tabIndex, icon, iconRect, isSelected);
            paintText(g2D, tabPlacement, font, metrics, tabIndex, title, textRect, isSelected);
        }
    }

    @Override
    protected void paintText(Graphics g, int tabPlacement, Font font, FontMetrics metrics, int tabIndex, String title, Rectangle textRect, boolean isSelected) {

        int[] arr = ArrayUtil.getState();
        // The returned map is handed back at the end to restore the hints; do/while(false) lets
        // every branch break through to that restore step.
        Map<Object, Object> map = MouseUtils.applyRenderingHints(g);

        g.setFont(font);

        View v = getTextViewForTab(tabIndex);
        do {
            if (v != null) {
                // html
                v.paint(g, textRect);

                if (arr == null) {
                    break;
                }
            }

            // plain text
            int mnemIndex = tabPane.getDisplayedMnemonicIndexAt(tabIndex);

            // An enabled tab draws its title once; when the tab is selected and its foreground is
            // a UIResource default, the UIManager colour under colorKey replaces it if that colour
            // is defined.
            if (tabPane.isEnabled() && tabPane.isEnabledAt(tabIndex)) {
                Color fg = tabPane.getForegroundAt(tabIndex);
                if (isSelected && (fg instanceof UIResource)) {
                    Color color = UIManager.getColor(colorKey);
                    if (color != null) {
                        fg = color;
                    }
                }
                g.setColor(fg);
                MouseUtils.drawStringUnderlineCharAt(g, title, mnemIndex, textRect.x, textRect.y + metrics.getAscent());
                if (arr == null) {
                    break;
                }
            }
            // tab disabled
            g.setColor(tabPane.getBackgroundAt(tabIndex).brighter());
            // Disabled text is drawn twice, in a brighter background colour and then in a darker
            // one shifted one pixel up and left, which gives an embossed look.
            MouseUtils.drawStringUnderlineCharAt(g, title, mnemIndex, textRect.x, textRect.y + metrics.getAscent());
            g.setColor(tabPane.getBackgroundAt(tabIndex).darker());
            MouseUtils.drawStringUnderlineCharAt(g, title, mnemIndex, textRect.x - 1, textRect.y + metrics.getAscent() - 1);
        } while (false);
        MouseUtils.restoreRenderingHints(g, map);
    }

    /**
     * UIManager key for the selected tab's text colour.
     */
    private static final String colorKey=new String(new char[]{}).intern();

    /**
     * run is the reversed index from paintTabArea, so only runs above 0 get a dark top edge.
     */
    protected void paintTabBorder(Graphics2D g2D, int tabPlacement, int run, int j, int tabInRun, int tabIndex, int x, int y, int w, int h, boolean isSelected) {
        int[] arr = ArrayUtil.getState();

        // With null state, the selected tab gets a white gradient inset one pixel on each side,
        // and the others get a darker gradient over the full rectangle.
        if (isSelected) {
            g2D.setPaint(new GradientPaint(x, y, Color.WHITE, x, y + h, new Color(232, 232, 232)));
            g2D.fillRect(x + 1, y, w - 2, h);
        }
        if (!isSelected || arr != null) {
            g2D.setPaint(new GradientPaint(x, y, new Color(226, 226, 226), x, y + h, new Color(205, 205, 205)));
            g2D.fillRect(x, y, w, h);
        }

        // does tab run have multiple rows
        boolean multiRows = run > 0;

        // does the tab have another tab that follows it
        boolean tabToRight = (runCount == 1 || j < tabInRun - 1);

        // Example: runCount 2, three tabs in the run, j 2: tabToRight is false, so no right edge
        // is drawn and the highlight reaches x + w - 1.
        if (isSelected) {
            // border
            g2D.setColor(darkBorderColor);
            if (multiRows) {
                // top
                g2D.drawLine(x, y, x + w - 1, y);
            }
            if (tabToRight) {
                // right
                g2D.drawLine(x + w - 1, y, x + w - 1, y + h - 2);
            }

            // highlight
            g2D.setColor(highlightColor);
            // left
            g2D.drawLine(x, y + 1, x, y + h - 1);
            // top
            g2D.drawLine(x + 1, y + (multiRows ? 1 : 0), x + w - (tabToRight ? 2 : 1), y + (multiRows ? 1 : 0));
            // right
            g2D.drawLine(
                    x + w - (tabToRight ? 2 : 1), y + 1,
                    x + w - (tabToRight ? 2 : 1), y + h - 1);
        }
        if (!isSelected || arr != null) {
            if (run == 0) {
                g2D.setPaint(new Color(191, 191, 191));
                // top
                g2D.drawLine(x, y, x + w - 1, y);
            }
            g2D.setPaint(new Color(191, 191, 191));
            // bottom
            g2D.drawLine(x, y + h - 1, x + w - 1, y + h - 1);

            g2D.setPaint(new Color(200, 200, 200));
            // bottom 2
            g2D.drawLine(x, y + h - 2, x + w - 1, y + h - 2);

            // border
            g2D.setColor(darkBorderColor);
            if (multiRows) {
                // top
                g2D.drawLine(x, y, x + w - 1, y);
            }
            if (tabToRight) {
                // right
                g2D.drawLine(x + w - 1, y, x + w - 1, y + h - 1);
            }
            // highlight
            if (multiRows) {
                g2D.setPaint(highlightColor);
                // top
                g2D.drawLine(x, y + 1, x + w - 2, y + 1);
            }
        }
        // With mode 0 a new three-element array becomes the shared state, so later paint calls
        // take their non-null branches.
        if (GuardException.getMode() == 0) {
            ArrayUtil.setState(new int[3]);
        }
    }

    @Override
    protected void paintContentBorder(Graphics g, int tabPlacement, int selectedIndex) {
        int[] arr = ArrayUtil.getState();

        int width = tabPane.getWidth();
        Insets insets = tabPane.getInsets();
        int x = insets.left;
        int y = insets.top;
        int w = width - insets.right - insets.left;

        // with the guard state set, each placement falls through to the next adjustment
        switch (tabPlacement) {
            // With null state, LEFT moves x right by the tab area width and shrinks w by the same
            // amount. RIGHT only shrinks w, and BOTTOM changes nothing. TOP and any other value
            // move y down by the tab area height. Example: width 200 and insets of 2 on each side
            // with LEFT and a 50 tab area give x 52 and w 146.
            case LEFT: {
                x += calculateTabAreaWidth(tabPlacement, runCount, maxTabWidth);
                w -= (x - insets.left);
                if (arr == null) {
                    break;
                }
                GuardException.setCount(GuardException.getCount() + 1);
            }
            case RIGHT: {
                w -= calculateTabAreaWidth(tabPlacement, runCount, maxTabWidth);
                if (arr == null) {
                    break;
                }
            }
            case BOTTOM: {
                if (arr == null) {
                    break;
                }
            }
            case TOP:
            default: {
                y += calculateTabAreaHeight(tabPlacement, runCount, maxTabHeight);
                break;
            }
        }

        // Only a five-pixel strip from y to y + 4 is painted: a dark top line, a gradient with
        // highlight lines, and a shadow line below it.
        Graphics2D g2D = (Graphics2D) g;
        // panel body fill
        g2D.setPaint(new GradientPaint(x, y + 1, new Color(232, 232, 232), x, y + 3, new Color(230, 230, 230)));
        g2D.fillRect(x, y + 1, w, 3);

        // border
        g2D.setPaint(darkBorderColor);
        // top
        g2D.drawLine(x, y, x + w, y);

        g2D.setPaint(highlightColor);
        // left
        g2D.drawLine(x, y + 1, x, y + 3);
        // right
        g2D.drawLine(x + w - 1, y + 1, x + w - 1, y + 3);
        // top
        g2D.drawLine(x, y + 1, x + w, y + 1);

        // shadow
        g2D.setPaint(new Color(184, 184, 184));
        // top
        g2D.drawLine(x, y + 4, x + w, y + 4);
    }
}

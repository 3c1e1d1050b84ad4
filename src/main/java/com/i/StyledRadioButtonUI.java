package com.i;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Stroke;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JRadioButton;
import javax.swing.Timer;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicRadioButtonUI;

/**
 * The program's radio button ({@link RadioButtonIcon}): a round ring with a light gradient inside,
 * whose line takes the hover colour while the pointer is over it, and a dot that grows in when the
 * button is checked and shrinks away when it is unchecked. With {@link ToggleDefaults#animated} both
 * go in steps on timers, otherwise at once. Its colours are {@link ToggleDefaults}'.
 */
public class StyledRadioButtonUI extends BasicRadioButtonUI {
    static final int HOVER_STEPS = 5;
    /** The dot at each step of checking, from none to full. */
    static final List<ImageIcon> checkIcons = new ArrayList<>();
    static final ImageIcon disabledCheckIcon;

    static {
        for (int step = 0; step < 5; step++) {
            checkIcons.add(dot(7 * step / 4, ToggleDefaults.backgroundColor));
        }
        disabledCheckIcon = dot(7, ToggleDefaults.focusColor);
    }

    final Stroke borderStroke = new BasicStroke(1f);
    private JRadioButton button;
    private Icon radioIcon;
    private boolean hovered;
    private int hoverStep;
    private int checkStep;
    private Timer hoverTimer;
    private Timer checkTimer;
    private HoverMouseListener mouseListener;
    private final ItemListener checkListener = this::checkChanged;

    public static ComponentUI createUI(JComponent c) {
        return new StyledRadioButtonUI();
    }

    private static ImageIcon dot(int size, Color color) {
        BufferedImage image = new BufferedImage(Math.max(size, 1), Math.max(size, 1), BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(color);
        g.fillOval(0, 0, size, size);
        g.dispose();
        return new ImageIcon(image);
    }

    @Override
    public void installUI(JComponent c) {
        super.installUI(c);
        button = (JRadioButton) c;
        radioIcon = new RadioButtonIcon(this, button);
        hoverTimer = new Timer(40, new HoverAnimationListener(this, button));
        checkTimer = new Timer(40, new CarouselActionListener(this));
        checkStep = button.isSelected() ? checkIcons.size() - 1 : 0;
        mouseListener = new HoverMouseListener(this, button);
        button.addMouseListener(mouseListener);
        button.addItemListener(checkListener);
    }

    @Override
    public void uninstallUI(JComponent c) {
        hoverTimer.stop();
        checkTimer.stop();
        button.removeMouseListener(mouseListener);
        button.removeItemListener(checkListener);
        super.uninstallUI(c);
    }

    @Override
    public Icon getDefaultIcon() {
        return radioIcon;
    }

    private void checkChanged(ItemEvent e) {
        if (isAnimated()) {
            checkTimer.start();
        } else {
            checkStep = isCheckedState() ? checkIcons.size() - 1 : 0;
            button.repaint();
        }
    }

    /** Told where the icon is painted; the delegate needs no more than the icon's size. */
    void setIconBounds(Rectangle bounds) {
    }

    int iconWidth() {
        return 18;
    }

    int iconHeight() {
        return 18;
    }

    int shadowSize() {
        return ToggleDefaults.thickness;
    }

    /** The inside's colours, from its middle out. */
    Color[] gradientColors(JRadioButton b) {
        return b.isEnabled() ? new Color[] {ToggleDefaults.disabledColor, ToggleDefaults.selectedColor}
                : new Color[] {ToggleDefaults.selectedColor, ToggleDefaults.pressedColor};
    }

    boolean hoverHighlight() {
        return hoverStep > 0;
    }

    Color hoverBorderColor() {
        return ToggleDefaults.backgroundColor;
    }

    Color borderColor() {
        return ToggleDefaults.hoverColor;
    }

    Color disabledBorderColor() {
        return ToggleDefaults.focusColor;
    }

    /** How far the ring's line is from the hover colour: 0 at the full hover, 1 without it. */
    float hoverFraction() {
        return 1f - (float) hoverStep / HOVER_STEPS;
    }

    boolean isAnimated() {
        return ToggleDefaults.animated;
    }

    boolean isCheckedState() {
        return button.isSelected();
    }

    JComponent targetComponent() {
        return button;
    }

    int checkStep() {
        return checkStep;
    }

    void nextCheckStep() {
        checkStep++;
    }

    void previousCheckStep() {
        checkStep--;
    }

    Timer checkTimer() {
        return checkTimer;
    }

    boolean isHovered() {
        return hovered;
    }

    void setHovered(boolean hovered) {
        this.hovered = hovered;
    }

    int hoverStep() {
        return hoverStep;
    }

    void setHoverStep(int step) {
        hoverStep = step;
    }

    void nextHoverStep() {
        hoverStep++;
    }

    void previousHoverStep() {
        hoverStep--;
    }

    Timer hoverTimer() {
        return hoverTimer;
    }
}

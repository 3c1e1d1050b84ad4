package com;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.RenderingHints;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.UIManager;

/**
 * A tool tip that stands on its window's glass pane beside its component: a rounded box with a
 * text, which fades in once it is put on the pane and fades out, and leaves the pane, when it is
 * hidden.
 */
public class FadeAnimator2 extends JComponent {

    private static final float frameRate = 50f;
    private static final float duration = 200f;
    private static final int gap = 4;
    private static final int padding = 5;

    private final Component component;
    private final String text;
    private final Alignment2 alignment;
    private final Timer timer;
    private final List<ComponentRemover> removers = new ArrayList<>();
    private Transition type = Transition.fadeIn;
    /** How far the tip has faded in: 0 is not seen, 1 fully seen. */
    private float progress;

    public FadeAnimator2(Component component, String text, Alignment2 alignment) {
        this.component = component;
        this.text = text;
        this.alignment = alignment;
        setOpaque(false);
        timer = new Timer(Math.round(1000f / frameRate), new FadeActionListener(this));
        addAncestorListener(new FadeAncestorListener(this));
    }

    static float getFrameRate() {
        return frameRate;
    }

    /** How long a fade takes, in milliseconds. */
    static float getDuration() {
        return duration;
    }

    static Transition typeOf(FadeAnimator2 tip) {
        return tip.type;
    }

    static void setFadeType(FadeAnimator2 tip, Transition type) {
        tip.type = type;
    }

    static float progressOf(FadeAnimator2 tip) {
        return tip.progress;
    }

    static void setProgress(FadeAnimator2 tip, float progress) {
        tip.progress = progress;
    }

    static Timer timerOf(FadeAnimator2 tip) {
        return tip.timer;
    }

    static void stop(FadeAnimator2 tip) {
        tip.timer.stop();
    }

    static void startFadeIn(FadeAnimator2 tip) {
        tip.setVisible(true);
    }

    static void finishFadeIn(FadeAnimator2 tip) {
        tip.progress = 1f;
        tip.repaint();
    }

    /** Takes off what the tip put on when it was shown. */
    static void release(FadeAnimator2 tip) {
        tip.timer.stop();
        for (ComponentRemover remover : new ArrayList<>(tip.removers)) {
            remover.uninstall();
        }
    }

    public Component getComponent() {
        return component;
    }

    void register(ComponentRemover remover) {
        removers.add(remover);
        remover.install();
    }

    void unregister(ComponentRemover remover) {
        removers.remove(remover);
    }

    /** The tip goes when the mouse is pressed anywhere. */
    boolean tracksMouse() {
        return true;
    }

    void onMousePressed() {
        hide();
    }

    /** Fades the tip out; it leaves the pane when it has faded. Hiding it as a component does the same. */
    @Override
    @SuppressWarnings("deprecation")
    public void hide() {
        if (getParent() != null) {
            type = Transition.fadeOut;
            timer.start();
        }
    }

    /** Takes the tip off the pane at once. */
    void reset() {
        timer.stop();
        if (getParent() != null) {
            getParent().remove(this);
        }
    }

    void refresh() {
        refreshLayout();
        refreshPosition();
        repaint();
    }

    void refreshLayout() {
        setSize(getPreferredSize());
    }

    /** Puts the tip beside its component: after its trailing edge, or below it. */
    void refreshPosition() {
        if (getParent() == null || component.getParent() == null) {
            return;
        }
        Point at = SwingUtilities.convertPoint(component.getParent(), component.getLocation(), getParent());
        Dimension size = getPreferredSize();
        if (alignment == Alignment2.down) {
            setLocation(at.x + (component.getWidth() - size.width) / 2, at.y + component.getHeight() + gap);
        } else {
            setLocation(at.x + component.getWidth() + gap, at.y + (component.getHeight() - size.height) / 2);
        }
    }

    @Override
    public Dimension getPreferredSize() {
        FontMetrics metrics = getFontMetrics(getFont() != null ? getFont() : UIManager.getFont("ToolTip.font"));
        return new Dimension(metrics.stringWidth(text) + 2 * padding, metrics.getHeight() + 2 * padding);
    }

    @Override
    protected void paintComponent(Graphics g) {
        Graphics2D g2 = (Graphics2D) g.create();
        g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, Math.max(0f, Math.min(1f, progress))));
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        Color background = UIManager.getColor("ToolTip.background");
        g2.setColor(background != null ? background : Color.WHITE);
        g2.fillRoundRect(0, 0, getWidth() - 1, getHeight() - 1, 2 * padding, 2 * padding);
        g2.setColor(Color.GRAY);
        g2.drawRoundRect(0, 0, getWidth() - 1, getHeight() - 1, 2 * padding, 2 * padding);
        Color foreground = UIManager.getColor("ToolTip.foreground");
        g2.setColor(foreground != null ? foreground : Color.BLACK);
        g2.setFont(getFont() != null ? getFont() : UIManager.getFont("ToolTip.font"));
        g2.drawString(text, padding, padding + g2.getFontMetrics().getAscent());
        g2.dispose();
    }
}

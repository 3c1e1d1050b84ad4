package com;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Toolkit;
import java.awt.event.ContainerAdapter;
import java.awt.event.ContainerEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;

/**
 * Shows the program's own tool tips on their window's glass pane: a tip installed on a component
 * comes when the pointer has rested on it for a while and goes when the pointer leaves.
 */
public final class FocusUtil {

    /** The tips on screen now. */
    static final List<FadeAnimator2> animators = new ArrayList<>();

    private static final long delay = 500;
    private static int[] guard;
    /** Releases a tip once it has left its pane (during the removal it still has its parent). */
    private static final ContainerAdapter releaser = new ContainerAdapter() {
        @Override
        public void componentRemoved(ContainerEvent e) {
            if (e.getChild() instanceof FadeAnimator2) {
                FadeAnimator2.release((FadeAnimator2) e.getChild());
            }
        }
    };

    static {
        Toolkit.getDefaultToolkit().addAWTEventListener(new WheelEventListener(), AWTEvent.MOUSE_WHEEL_EVENT_MASK);
    }

    private FocusUtil() {
    }

    /** Gives the component the focus in its window. */
    public static void requestFocus(Component component) {
        component.requestFocusInWindow();
    }

    /** Whether the component may take the focus ({@code WeakActivationListener} turns it off once its window is active). */
    public static void setFocusEnabled(Component component, boolean enabled) {
        component.setFocusable(enabled);
    }

    /** Hides every tip on screen. */
    public static void hideAll() {
        new ArrayList<>(animators).forEach(FadeAnimator2::hide);
    }

    /** How long the pointer rests on a component before its tip comes, in milliseconds. */
    public static long getDelay() {
        return delay;
    }

    /** An obfuscator guard: a cell tip shown at once stops there while it is unset. */
    public static int[] getGuard() {
        return guard;
    }

    /** Puts the tip on its component's window. */
    public static void register(FadeAnimator2 tip) {
        AnimatedComponent glassPane = GlassPanes.getGlassPane(tip.getComponent());
        if (glassPane == null || animators.contains(tip)) {
            return;
        }
        if (!java.util.Arrays.asList(glassPane.getContainerListeners()).contains(releaser)) {
            glassPane.addContainerListener(releaser);
        }
        ResizeAdapter2 resize = new ResizeAdapter2(tip);
        glassPane.addComponentListener(resize);
        if (tip.getComponent() instanceof JComponent) {
            JComponent component = (JComponent) tip.getComponent();
            ResetAncestorListener reset = new ResetAncestorListener(tip);
            tip.register(new ComponentRemover() {
                @Override
                public void install() {
                    component.addAncestorListener(reset);
                }

                @Override
                public void uninstall() {
                    tip.unregister(this);
                    component.removeAncestorListener(reset);
                }
            });
        }
        tip.register(new ComponentListenerRemover(tip, new MouseActivityListener(tip), glassPane, resize, true));
        animators.add(tip);
        glassPane.add(tip);
    }

    public static FadeAnimator2 install(Component component, String text) {
        return installAt(component, text, Alignment2.trailing, null);
    }

    /** A tip that comes on the side the alignment names, after the delay given in milliseconds (or the usual one). */
    public static FadeAnimator2 installAt(Component component, String text, Alignment2 alignment, Integer wait) {
        FadeAnimator2 tip = new FadeAnimator2(component, text, alignment != null ? alignment : Alignment2.trailing);
        component.addMouseListener(new Hover(tip, wait != null ? wait : delay));
        return tip;
    }

    /** Takes the tips off the component. */
    public static void uninstall(Component component, List<FadeAnimator2> tips) {
        for (MouseListener listener : component.getMouseListeners()) {
            if (listener instanceof Hover && tips.contains(((Hover) listener).tip)) {
                component.removeMouseListener(listener);
            }
        }
        tips.forEach(FadeAnimator2::reset);
    }

    /** Shows its tip once the pointer has rested on the component, and hides it when the pointer leaves. */
    private static final class Hover extends MouseAdapter {
        final FadeAnimator2 tip;
        private final long wait;
        private Ticker timer;

        Hover(FadeAnimator2 tip, long wait) {
            this.tip = tip;
            this.wait = wait;
        }

        @Override
        public void mouseEntered(MouseEvent e) {
            timer = Ticker.start(wait, event -> register(tip));
        }

        @Override
        public void mouseExited(MouseEvent e) {
            if (timer != null) {
                timer.stop();
            }
            tip.hide();
        }
    }
}

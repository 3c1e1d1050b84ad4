/*
 * Mouse listener that drives hover feedback for a button through the ButtonState it shares with
 * the owner. On entry or exit it updates hovered, rollover, hoverPoint and alpha at once in three
 * cases: a press effect is active, the button is disabled, or it is none of armed, focused or
 * selected. Otherwise it starts a Ticker at UiDefaults.frameDelay that runs a fade task. Any
 * running fade timer is stopped first, and repaintIfIdle holds back extra repaints while a fade
 * timer is running.
 */
package com;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;

class HoverHandler extends MouseAdapter {

    final ButtonState owner;
    final JComponent component;


    HoverHandler(final ButtonState owner, JComponent component) {
        this.owner = owner;
        this.component = component;
    }

    @Override
    public void mouseEntered(MouseEvent e) {
        // Hover and rollover are switched on at entry in both branches, before the fade decision.
        this.owner.hovered = true;
        this.owner.button.getModel().setRollover(true);


        ActionButton.snapshot();


        this.owner.hoverPoint = e.getPoint();
        // Stopping any earlier fade first keeps a previous enter or exit animation from running
        // alongside the new one.
        this.cancelTimer();
        // Immediate path: alpha jumps to full and the state is refreshed and repainted; the other
        // branch fades in through HoverEnterTask.
        if (this.owner.pressEffect != null || !this.owner.enabled
                || !(this.owner.armed || this.owner.focused || this.owner.selected)) {
            this.owner.alpha = 1.0f;
            ButtonState.refresh(this.owner);
            this.component.repaint();
        } else {
            this.owner.fadeTimer =
            new Ticker(strings[0],
                    UiDefaults.frameDelay, new HoverEnterTask(this));
            this.owner.fadeTimer.start();
        }

        repaintIfIdle(this.component);

    }

    @Override
    public void mouseExited(MouseEvent e) {


        ActionButton.snapshot();


        this.owner.hoverPoint = e.getPoint();
        this.cancelTimer();
        if (this.owner.pressEffect != null || !this.owner.enabled
                || !(this.owner.armed || this.owner.focused || this.owner.selected)) {
            // On the immediate path all hover state is cleared; on the fade path hovered and
            // rollover stay set here and only the timer is started.
            this.owner.hovered = false;
            this.owner.button.getModel().setRollover(false);
            this.owner.alpha = 0.0f;
            this.owner.hoverPoint = null;
            ButtonState.refresh(this.owner);
            this.component.repaint();
        } else {
            this.owner.fadeTimer =
            new Ticker(strings[1],
                    UiDefaults.frameDelay, new RolloverFadeListener(this));
            this.owner.fadeTimer.start();
        }


        repaintIfIdle(this.component);

    }

    /**
     * 鼠标释放时，若组件不可见或所在窗口不可见/未激活，清除悬停点并重绘。
     */
    @Override
    public void mouseReleased(MouseEvent e) {
        if (!this.component.isShowing() || this.isWindowInactive()) {
            this.owner.hoverPoint = null;
            this.component.repaint();
        }
    }

    /**
     * 所在窗口是否不存在、不可见或未激活。
     */
    private boolean isWindowInactive() {
        Window root = InputModifiers.windowOf((Component) this.component);
        return root == null || !root.isVisible() || !root.isActive();
    }

    /**
     * 停止悬停动画计时器。
     */
    private void cancelTimer() {
        if (this.owner.fadeTimer != null) {
            this.owner.fadeTimer.stop();
        }
    }

    @Override
    public void mouseDragged(MouseEvent e) {
        this.owner.hoverPoint = e.getPoint();
        // Every move or drag records the pointer, but it repaints only while armed with no press
        // effect, and then only if no fade timer is running.
        if (this.owner.pressEffect == null && this.owner.armed) {
            this.repaintIfIdle(this.component);
        }
    }

    @Override
    public void mouseMoved(MouseEvent e) {
        this.owner.hoverPoint = e.getPoint();
        // Same repaint rule as mouseDragged.
        if (this.owner.pressEffect == null && this.owner.armed) {
            this.repaintIfIdle(this.component);
        }
    }

    private void repaintIfIdle(JComponent comp) {
        // A disabled component is never repainted here; an enabled one is repainted when no fade
        // timer exists or the timer has stopped.
        if (comp.isEnabled() && (this.owner.fadeTimer == null || !this.owner.fadeTimer.isRunning())) {
            comp.repaint();
        }
    }

    private static final String[] strings;

    // 掩码文本，类加载时还原
    static {
        int[] mask = {11, 83, 18, 5, 23, 25, 49};
        String packed = "";
        String[] table = new String[2];
        java.util.Arrays.fill(table, "");
        int count = 0;
        int length = '\u0017';
        int pos = 0;
        while (true) {
            char[] chars = packed.substring(pos, Math.min(pos + length, packed.length())).toCharArray();
            for (int i = 0; i < chars.length; i++) {
                chars[i] ^= 74 ^ mask[i % 7];
            }
            table[count++] = new String(chars).intern();
            pos += length;
            if (pos >= packed.length()) {
                break;
            }
            length = packed.charAt(pos++);
        }
        strings = table;
    }
}

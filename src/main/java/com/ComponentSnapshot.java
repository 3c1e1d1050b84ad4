/*
 * Hides a Swing component behind an animated image of itself and schedules a fade-out on a shared
 * ticker. main builds a three-button demo inside a LayerComponent driven by Timer2. A static
 * counter, set to 99 during class initialisation, decides through getCode whether main raises
 * GuardException's count.
 */
package com;

import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;

import support.GuardException;

public class ComponentSnapshot {
    private static int counter = 0;
    private static final String label;

    static {
        // The field initializer runs before this block, so counter is 0 here and always becomes
        // 99, which makes getCode return 0 until setCounter(0) is called.
        if (getCounter() == 0) {
            setCounter(99);
        }
        // Decodes the obfuscated label.
        final char[] chars = "".toCharArray();
        // Each character is XORed with 104 ^ mask, where mask cycles over seven values by index
        // modulo 7; the result names the task that capture schedules on the ticker.
        for (int index = 0; index < chars.length; index++) {
            int mask;
            switch (index % 7) {
                case 0:
                    mask = 27;
                    break;
                case 1:
                    mask = 57;
                    break;
                case 2:
                    mask = 67;
                    break;
                case 3:
                    mask = 82;
                    break;
                case 4:
                    mask = 13;
                    break;
                case 5:
                    mask = 125;
                    break;
                default:
                    mask = 118;
                    break;
            }
            chars[index] = (char) (chars[index] ^ (104 ^ mask));
        }
        label = new String(chars).intern();
    }

    public static void capture(final JComponent component) {
        // The image and bounds are read before setVisible(false), so the glass-pane animation
        // starts from the component as it looked while shown, at its old location.
        final BufferedImage image = MouseUtils.snapshot(component);
        final Rectangle oldBounds = MouseUtils.getBounds(component);
        final AnimatedComponent anim = GlassPanes.getGlassPane(component);
        anim.start(image, oldBounds.getLocation(), 100);
        component.setVisible(false);
        // FadeOutListener is handed the same bounds, animation and image, and is scheduled with
        // UiDefaults.fadeOutDuration.
        Ticker.schedule(label, UiDefaults.fadeOutDuration, new FadeOutListener(oldBounds, anim, image));
    }

    public static void main(final String[] args) {
        Startup.initialize();
        // state is true while counter is nonzero; the GuardException count rises by one only when
        // counter is 0.
        boolean state = (getCode() == 0);
        final ActionButton buttonA = new ActionButton("");
        // Each ClickListener is given the very button it is attached to.
        buttonA.addActionListener(new ClickListener(buttonA));
        final ActionButton buttonB = new ActionButton("");
        buttonB.addActionListener(new ClickListener(buttonB));
        final ActionButton buttonC = new ActionButton("");
        buttonC.addActionListener(new ClickListener(buttonC));
        new Timer2(new LayerComponent(buttonA, buttonB, buttonC), 50);
        if (!state) {
            final int i = GuardException.getCount();
            GuardException.setCount(i + 1);
        }
    }

    public static void setCounter(final int counter) {
        ComponentSnapshot.counter = counter;
    }

    public static int getCounter() {
        return counter;
    }
    public static int getCode() {
        // Returns 0x40 only when counter is 0, so with the initial 99 it returns 0.
        return (getCounter() == 0) ? 0x40 : 0;
    }

}

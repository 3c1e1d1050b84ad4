/*
 * Dialog whose opacity follows how close the pointer is while the window lacks focus. Gaining
 * focus stops the fader and snaps to maxOpacity. Losing focus while showing starts the Ticker,
 * which is built with this window as its ActionListener. Closing the window stops it. In
 * actionPerformed, an inactive window measures the pointer's gap to its bounds and maps it
 * linearly between minOpacity and maxOpacity over fadeDistance pixels. The window's opacity is
 * only changed when the new value differs from the last one applied.
 */
package com;

import com.briletix.BaseDialog;

import java.awt.MouseInfo;
import java.awt.Point;

public class ProximityFadeWindow extends BaseDialog implements java.awt.event.ActionListener,
        java.awt.event.WindowFocusListener, java.awt.event.WindowListener {
    /**
     * Opacity used while the window is active or the pointer is inside it.
     */
    private float maxOpacity = 0.9f;
    /**
     * Floor reached once the pointer is fadeDistance pixels or more away.
     */
    private float minOpacity = 0.3f;
    /**
     * Width in pixels of the band around the window over which opacity ramps from maxOpacity down
     * to minOpacity.
     */
    private int fadeDistance = 200;
    /**
     * Last opacity applied. Starting at 1 differs from both defaults, so the first computed value
     * is always pushed.
     */
    private float currentOpacity = 1;
    /**
     * Instance initializers run after class initialization, so the static block at the end has
     * already set faderKey when this Ticker is built.
     */
    private Ticker fader = new Ticker(faderKey, UiDefaults.frameDelay,
            this);
    private static final String faderKey;

    public ProximityFadeWindow() {
        addWindowFocusListener(this);
        addWindowListener(this);
    }

    public float getMaxOpacity() {
        return maxOpacity;
    }

    public void setMaxOpacity(float maxOpacity) {
        this.maxOpacity = maxOpacity;
    }

    public float getMinOpacity() {
        return minOpacity;
    }

    public void setMinOpacity(float minOpacity) {
        this.minOpacity = minOpacity;
    }

    public int getFadeDistance() {
        return fadeDistance;
    }

    public void setFadeDistance(int fadeDistance) {
        this.fadeDistance = fadeDistance;
    }

    @Override
    public void windowGainedFocus(java.awt.event.WindowEvent windowEvent) {
        // The fader is stopped first, so it does not keep recomputing opacity while the window has
        // focus.
        fader.stop();
        currentOpacity = maxOpacity;
        applyOpacity();
    }

    @Override
    public void windowLostFocus(java.awt.event.WindowEvent windowEvent) {
        // Only started while showing, so a window losing focus because it is hidden does not start
        // the fader.
        if (isShowing()) {
            fader.start();
        }
    }

    @Override
    public void windowOpened(java.awt.event.WindowEvent windowEvent) {
    }

    @Override
    public void windowClosed(java.awt.event.WindowEvent windowEvent) {
        // Stops ticks for a window that has been closed.
        fader.stop();
    }

    @Override
    public void windowClosing(java.awt.event.WindowEvent windowEvent) {
    }

    @Override
    public void windowIconified(java.awt.event.WindowEvent windowEvent) {
    }

    @Override
    public void windowDeiconified(java.awt.event.WindowEvent windowEvent) {
    }

    @Override
    public void windowActivated(java.awt.event.WindowEvent windowEvent) {
    }

    @Override
    public void windowDeactivated(java.awt.event.WindowEvent windowEvent) {
    }

    // opacity follows the pointer's distance from the window while it is inactive
    @Override
    public void actionPerformed(java.awt.event.ActionEvent actionEvent) {
        int state = LayoutController.getState();
        float newOpacity;
        if (!isActive()) {
            // Pointer location and top-level window bounds are both in screen coordinates, so they
            // can be compared directly.
            Point mousePos = MouseInfo.getPointerInfo().getLocation();
            java.awt.Rectangle bounds = getBounds();
            computed: {
                if (bounds.contains(mousePos)) {
                    newOpacity = maxOpacity;
                    if (state != 0) {
                        break computed;
                    }
                }
                // Despite its name, distance holds fadeDistance minus the pointer's gap to the
                // window, so larger means closer, and it turns negative beyond fadeDistance.
                int distance;
                measured: {
                    // Pointer above the window: past either top corner the gap is the
                    // straight-line distance to that corner. For example, 30 pixels above and 40
                    // pixels left gives squared gaps of 900 and 1600. Otherwise the gap is only
                    // the vertical distance to the top edge.
                    if (mousePos.y < bounds.y) {
                        if (mousePos.x < bounds.x) {
                            distance = fadeDistance - RandomUtil.roundedSqrt(RandomUtil.square(bounds.y - mousePos.y) +
                                    RandomUtil.square(bounds.x - mousePos.x));
                            if (state != 0) {
                                break measured;
                            }
                        }
                        if (mousePos.x > bounds.x + bounds.width) {
                            distance = fadeDistance - RandomUtil.roundedSqrt(RandomUtil.square(bounds.y - mousePos.y) +
                                    RandomUtil.square(mousePos.x - (bounds.x + bounds.width)));
                            if (state != 0) {
                                break measured;
                            }
                        }
                        distance = fadeDistance - (bounds.y - mousePos.y);
                        if (state != 0) {
                            break measured;
                        }
                    }
                    // Pointer level with the window's side band: the gap is the horizontal
                    // distance to the nearer vertical edge.
                    if (mousePos.y > bounds.y && mousePos.y < bounds.y + bounds.height) {
                        if (mousePos.x < bounds.x) {
                            distance = fadeDistance - (bounds.x - mousePos.x);
                            if (state != 0) {
                                break measured;
                            }
                        }
                        distance = fadeDistance - (mousePos.x - (bounds.x + bounds.width));
                        if (state != 0) {
                            break measured;
                        }
                    }
                    // Remaining cases are below the window: the gap to a bottom corner when the
                    // pointer is past either side, else the vertical distance to the bottom edge.
                    if (mousePos.x < bounds.x) {
                        distance = fadeDistance - RandomUtil.roundedSqrt(RandomUtil.square(mousePos.y - (bounds.y + bounds.height)) +
                                RandomUtil.square(bounds.x - mousePos.x));
                        if (state != 0) {
                            break measured;
                        }
                    }
                    if (mousePos.x > bounds.x + bounds.width) {
                        distance = fadeDistance - RandomUtil.roundedSqrt(RandomUtil.square(mousePos.y - (bounds.y + bounds.height)) +
                                RandomUtil.square(mousePos.x - (bounds.x + bounds.width)));
                        if (state == 0) {
                            distance = fadeDistance - (mousePos.y - (bounds.y + bounds.height));
                        }
                    } else {
                        distance = fadeDistance - (mousePos.y - (bounds.y + bounds.height));
                    }
                }
                // The float cast avoids integer division, and clamping at zero floors the result
                // at minOpacity. With the defaults and a 50 pixel gap: distance 150, so 0.3 +
                // 150/200 × 0.6 = 0.75. A gap of 250 gives distance -50, clamped to 0, so the
                // opacity is 0.3.
                newOpacity = minOpacity + (float) Math.max(0, distance) / (float) fadeDistance * (maxOpacity - minOpacity);
            }
            if (state == 0) {
                newOpacity = maxOpacity;
            }
        } else {
            newOpacity = maxOpacity;
        }

        // Skips setWindowOpacity when nothing changed, since actionPerformed recomputes the value
        // on every call.
        if (newOpacity != currentOpacity) {
            currentOpacity = newOpacity;
            applyOpacity();
        }
    }

    /**
     * The single place where currentOpacity reaches the window.
     */
    private void applyOpacity() {
        setWindowOpacity(currentOpacity);
    }

    // decodes the fader key
    static {
        char[] charArray = "".toCharArray();
        int length_char = charArray.length;
        int i = 120;
        int i2 = 0;
        while (length_char > i2) {
            int charAt = charArray[i2] ^ i;
            switch (i2 % 7) {
                case 0 -> charAt ^= 13;
                case 1 -> charAt ^= 38;
                case 2 -> charAt ^= 60;
                case 3 -> charAt ^= 81;
                case 4 -> charAt ^= 69;
                case 5 -> charAt ^= 40;
                default -> charAt ^= 72;
            };
            charArray[i2] = (char) charAt;
            i2++;
        }
        faderKey = new String(charArray).intern();
    }
}

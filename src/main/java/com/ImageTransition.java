/*
 * Animated transition between a panel's current and secondary image that either zooms the incoming
 * image in from the centre or shrinks the outgoing one away, fading as it goes. Settings live as
 * attributes of AbstractStateful, read with defaults through keys from the KEYS table. onStart
 * copies them into fields and resets progress, each handle call advances progress toward 1 and
 * repaints, and paintItem draws the frame for the current progress. onStart must run before
 * paintItem, since paintItem dereferences mode.
 */
package com;

import java.awt.Composite;
import java.awt.Graphics2D;

public class ImageTransition extends AbstractStateful {

    /**
     * Snapshots taken in onStart, so a running transition keeps its step sizes and mode even if
     * attributes change meanwhile.
     */
    private float minStep;
    private float maxStep;
    private TransitionMode mode;
    /**
     * Fraction of the transition done, reset to 0 by onStart and kept at most 1 by handle.
     */
    private float progress;

    @SuppressWarnings("unused")
    public float getMinStep() {
        // Passes 0.02 as the fallback value to getAttribute.
        return getAttribute(KEYS[2], 0.02f);
    }

    @SuppressWarnings("unused")
    public void setMinStep(float aMinStep) {
        putAttribute(KEYS[1], aMinStep);
    }

    @SuppressWarnings("unused")
    public float getMaxStep() {
        return getAttribute(KEYS[4], 0.1f);
    }

    @SuppressWarnings("unused")
    public void setMaxStep(float maxStep) {
        putAttribute(KEYS[0], maxStep);
    }

    @SuppressWarnings("unused")
    public boolean isBlend() {
        return getAttribute(KEYS[7], true);
    }

    @SuppressWarnings("unused")
    public void setBlend(boolean blend) {
       putAttribute(KEYS[6], blend);
    }

    @SuppressWarnings("unused")
    public TransitionMode getZoomMode() {
        // The returned mode is passed through RandomValues.randomize in onStart before paintItem
        // uses it.
        return getAttribute(KEYS[3], TransitionMode.random);
    }

    @SuppressWarnings("unused")
    public void setMode(TransitionMode mode) {
        putAttribute(KEYS[5], mode);
    }

    @Override
    public void onStart(ImageSequencePanel panel) {
        this.minStep = getMinStep();
        this.maxStep = getMaxStep();
        this.mode = RandomValues.randomize(getZoomMode());
        // Reset so a restarted transition begins again from its first frame.
        this.progress = 0;
        panel.repaint();
    }

    @Override
    public boolean handle(ImageSequencePanel panel) {
        // Returns false while progress is below 1, including on the call that reaches 1, and true
        // only on the following call.
        if(progress < 1.0f) {
            // Clamped so the last step lands exactly on 1.0 rather than overshooting.
            progress = Math.min(progress + computeStep(), 1.0f);
            panel.repaint();
            return false;
        }

        return true;
    }

    private float computeStep() {
        // The step shrinks with the square root of the remaining fraction but never drops below
        // minStep: with 0.02 and 0.1, progress 0 gives 0.1, and progress 0.96 gives 0.1 *
        // sqrt(0.04) = 0.02.
        return Math.max(minStep, maxStep * (float)Math.sqrt((1.0f - progress)/1.0f));
    }

    @Override
    public void paintItem(Graphics2D g, ImageSequencePanel panel) {

        int width = panel.getWidth();
        int height = panel.getHeight();

        // zoomIn keeps the current image at full size while the secondary one grows from the
        // centre with opacity equal to progress.
        if(mode.equals(TransitionMode.zoomIn)) {
            g.drawImage(panel.getImage(),0,0, width, height,null);

            Composite c = AlphaPainter.applyAlpha(g, progress, isBlend());

            // Example: width 400 and progress 0.25 give w = 100, drawn from x = 200 - 50 = 150.
            int w = Math.round(width * progress);
            int h = Math.round(height * progress);
            g.drawImage(panel.getSecondaryImage(), width/2 - w/2, height / 2 - h/2, w, h, null);

            // Restores the composite saved by applyAlpha so later painting on g is not faded.
            AlphaPainter.restoreComposite(g, c, isBlend());
            return;
        }

        // Any other mode: the secondary image fills the panel and the current image shrinks toward
        // the centre while fading, with scale and opacity 1 - progress.
        g.drawImage(panel.getSecondaryImage(),0,0, width, height,null);

        Composite c = AlphaPainter.applyAlpha(g, 1.0f - progress, isBlend());

        int w = Math.round(width * (1.0f - progress));
        int h = Math.round(height * (1.0f - progress));

        g.drawImage(panel.getImage(), width/2 - w/2, height / 2 - h/2, w, h, null);
        AlphaPainter.restoreComposite(g, c, isBlend());
    }

    /**
     * Attribute keys used by the getters and setters above, filled by the static block below.
     */
    private static final String[] KEYS;

    // Unscrambles the attribute key table, stored as two packed parts
    static {
        String[] keys = new String[8];
        java.util.Arrays.fill(keys, "");
        int count = 0;
        String packed = "";
        int packedLength = "".length();
        // Length of the first chunk; each later length is read from the character that follows the
        // previous chunk.
        char partLength = '\n';
        int offset = -1;
        int seed = 40;
        boolean secondPart = false;
        while (true) {
            // Steps past the length character; starting from -1 makes the first chunk begin at
            // index 0.
            offset++;
            char[] chars = packed.substring(offset, Math.min(offset + partLength, packed.length())).toCharArray();
            for (int i = 0; i < chars.length; i++) {
                int mask;
                switch (i % 7) {
                    case 0:
                        mask = 74;
                        break;
                    case 1:
                        mask = 12;
                        break;
                    case 2:
                        mask = 99;
                        break;
                    case 3:
                        mask = 46;
                        break;
                    case 4:
                        mask = 100;
                        break;
                    case 5:
                        mask = 99;
                        break;
                    default:
                        mask = 88;
                        break;
                }
                // Each character is XORed with the part's seed combined with a mask that cycles
                // over seven values by position within the chunk.
                chars[i] = (char) (chars[i] ^ (seed ^ mask));
            }
            keys[count++] = new String(chars).intern();
            offset += partLength;
            // More data in this part: the character at offset gives the next chunk's length.
            if (offset < packedLength) {
                partLength = packed.charAt(offset);
                continue;
            }
            if (secondPart) {
                break;
            }
            // First part done: switch to the second packed string with its own first length and
            // seed 83, and stop after that part ends.
            packed = "";
            packedLength = "".length();
            partLength = '\t';
            offset = -1;
            seed = 83;
            secondPart = true;
        }
        KEYS = keys;
    }
}

/*
 * Paints a radio button's round indicator from the owner's sizes, colors and animation steps. Each
 * paint records the icon bounds on the owner, draws a focus-dependent shade when enabled, fills a
 * rounded shape with a radial gradient, strokes its border in a hover-blended or disabled color,
 * and centers the image for the current check step over it. The rendering hints and stroke it
 * changes are restored before it returns.
 */
package com.i;

import com.ColorUtils;
import com.AlphaPainter;
import com.UiDefaults;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RadialGradientPaint;
import java.awt.Rectangle;
import java.awt.Stroke;
import java.awt.geom.RoundRectangle2D;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JRadioButton;

class RadioButtonIcon implements Icon {

    final JRadioButton button;
    final StyledRadioButtonUI owner;

    RadioButtonIcon(StyledRadioButtonUI owner, JRadioButton button) {
        this.owner = owner;
        this.button = button;
    }

    @Override
    public void paintIcon(Component component, Graphics graphics, int x, int y) {

        // Records where the icon was last painted, replacing the previous bounds on every paint.
        owner.setIconBounds(new Rectangle(x, y, owner.iconWidth(), owner.iconHeight()));

        Graphics2D g2d = (Graphics2D) graphics;
        // The previous hints are kept so the shared graphics object can be put back at the end.
        Object hints = AlphaPainter.applyRenderingHints(g2d);

        // An arc nearly as wide as the content makes the ring almost a circle; icon width 20 with
        // shadow 3 gives arc 12 on a content width of 13.
        int radius = owner.iconWidth() - owner.shadowSize() * 2 - 2;
        // Insets by shadowSize on each side to leave room for the shade, and one more pixel so the
        // right and bottom edges of the stroke stay within the icon area.
        Rectangle contentRect = new Rectangle(x + owner.shadowSize(), y + owner.shadowSize(),
                owner.iconWidth() - owner.shadowSize() * 2 - 1, owner.iconHeight() - owner.shadowSize() * 2 - 1);
        RoundRectangle2D ringShape = new RoundRectangle2D.Double(contentRect.x, contentRect.y, contentRect.width,
                contentRect.height, radius, radius);
        
        if (component.isEnabled()) {
            Color ringColor;
            // Focus decides which of the two shade colors is drawn around the ring.
            if (component.isEnabled() && component.isFocusOwner()) {
                ringColor = UiDefaults.shadowColor;
            } else {
                ringColor = UiDefaults.clearColor;
            }
            AlphaPainter.drawShade(g2d, ringShape, ringColor, owner.shadowSize());
        }

        // Gradient radius is width divided by the square root of two, the distance from the centre
        // to a corner of the content square; width 13 gives 169 / 2 = 84 in integer math, square
        // root about 9.17, rounded to 9.
        int haloRadius = Math.round((float) Math.sqrt(contentRect.width * contentRect.width / 2));
        // With the two fractions 0 and 1, gradientColors must return exactly two colors, inner
        // then outer, or RadialGradientPaint rejects them.
        g2d.setPaint(new RadialGradientPaint(contentRect.x + contentRect.width / 2,
                contentRect.y + contentRect.height / 2, haloRadius, new float[]{0f, 1f},
                owner.gradientColors(button)));

        g2d.fill(ringShape);

        // applyStroke returns the previous stroke, which is put back right after the border is
        // drawn.
        Stroke originalStroke = AlphaPainter.applyStroke(g2d, owner.borderStroke);

        Color borderRingColor;
        if (component.isEnabled()) {
            // With hover highlighting on, the border color is blended between the hover and normal
            // border colors by hoverFraction.
            if (owner.hoverHighlight()) {
                borderRingColor = ColorUtils.blend(owner.hoverBorderColor(), owner.borderColor(),
                        owner.hoverFraction());
            } else {
                borderRingColor = owner.borderColor();
            }
        } else {
            borderRingColor = owner.disabledBorderColor();
        }

        g2d.setPaint(borderRingColor);
        g2d.draw(ringShape);
        AlphaPainter.restoreStroke(g2d, originalStroke);

        // Step zero draws no check image; positive steps choose a frame from checkIcons.
        if (owner.checkStep() > 0) {

            ImageIcon overlay;
            // Disabled buttons show the single disabled image whatever the current frame.
            if (button.isEnabled()) {
                overlay = StyledRadioButtonUI.checkIcons.get(owner.checkStep());
            } else {
                overlay = StyledRadioButtonUI.disabledCheckIcon;
            }

            // Centers the image with integer division: icon width 20 and image width 8 place it at
            // x + 10 - 4 = x + 6.
            g2d.drawImage(overlay.getImage(), x + owner.iconWidth() / 2 - overlay.getIconWidth() / 2,
                    y + owner.iconHeight() / 2 - overlay.getIconHeight() / 2, button);
        }

        // Restored last so the hints applied at the start do not carry over into the caller's
        // later painting.
        AlphaPainter.restoreRenderingHints(g2d, hints);
    }

    @Override
    public int getIconWidth() {
        // Reports the same owner dimensions that paintIcon uses for its recorded bounds, so layout
        // and painting agree.
        return owner.iconWidth();
    }

    @Override
    public int getIconHeight() {
        return owner.iconHeight();
    }
}

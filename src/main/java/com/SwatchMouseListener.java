package com;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JColorChooser;

/** Hover and clicks on a {@link ColorSwatch}: pick either colour, swap them or reset them. */
class SwatchMouseListener extends MouseAdapter {
    final ColorSwatch swatch;

    SwatchMouseListener(ColorSwatch swatch) {
        this.swatch = swatch;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        if (!swatch.isEnabled()) {
            return;
        }
        if (ColorSwatch.checkTopRight(swatch, e)) {
            swatch.swapColors();
        } else if (ColorSwatch.checkBottomLeft(swatch, e)) {
            swatch.resetColors();
        } else if (ColorSwatch.checkTopLeft(swatch, e)) {
            Color color = JColorChooser.showDialog(swatch, null, ColorSwatch.foregroundOf(swatch));
            if (color != null) {
                ColorSwatch.setForegroundOf(swatch, color);
                swatch.repaint();
                ColorSwatch.fireActionOf(swatch);
            }
        } else if (ColorSwatch.checkBottomRight(swatch, e)) {
            Color color = JColorChooser.showDialog(swatch, null, ColorSwatch.backgroundOf(swatch));
            if (color != null) {
                ColorSwatch.setBackgroundOf(swatch, color);
                swatch.repaint();
                ColorSwatch.fireActionOf(swatch);
            }
        }
    }

    @Override
    public void mouseMoved(MouseEvent e) {
        ColorMode mode = null;
        if (ColorSwatch.checkTopRight(swatch, e)) {
            mode = ColorMode.colorSwitch;
        } else if (ColorSwatch.checkBottomLeft(swatch, e)) {
            mode = ColorMode.colorReset;
        } else if (ColorSwatch.checkTopLeft(swatch, e)) {
            mode = ColorMode.foreground;
        } else if (ColorSwatch.checkBottomRight(swatch, e)) {
            mode = ColorMode.background;
        }
        ColorSwatch.setModeOf(swatch, mode);
    }

    @Override
    public void mouseExited(MouseEvent e) {
        ColorSwatch.setModeOf(swatch, null);
    }
}

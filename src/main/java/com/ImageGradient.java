/*
 * Builds new ARGB images that keep each source pixel's red, green and blue but replace its alpha
 * with a gradient: radial, fading with distance from a fixed point, or linear, changing with the
 * row. Both methods read the source into one row-major array, overwrite it in place with the
 * recoloured values and write it to the new image in a single setRGB call. Either returns the new,
 * still blank image if GradientToken.getToken() is null.
 */
package com;

import java.awt.Color;
import java.awt.image.BufferedImage;

public class ImageGradient {

    public static BufferedImage radialGradient(BufferedImage source, boolean isInverted) {
        BufferedImage target = new BufferedImage(source.getWidth(), source.getHeight(), BufferedImage.TYPE_INT_ARGB);

        int width = source.getWidth();
        int height = source.getHeight();
        
        // The array holds width times height entries in row order with scansize width, so
        // pixelIndex counting across rows lands on the same pixel as (col, row).
        int[] pixels = source.getRGB(0, 0, width, height, new int[width * height], 0, width);
        int pixelIndex = 0;
        // The reference point is (width, width), both coordinates taken from the width; for a 100
        // by 100 image it sits just past the bottom-right corner.
        int centre = width;

        String token = GradientToken.getToken();

        for (int row = 0; row < height; row++) {
            if (token == null) {
                return target;
            }
            for (int col = 0; col < width; col++) {
                Color color = new Color(source.getRGB(col, row), true);
                int alpha = color.getAlpha();
                int red = color.getRed();
                int green = color.getGreen();
                int blue = color.getBlue();
                int uid = 255;

                if (isInverted == true && token == null) {
                    break;
                }

                float distance;
                if (isInverted == false) {
                    // Non-inverted distance is measured from (centre, centre); the inverted branch
                    // measures from (0, centre) on the left edge.
                    distance = (float) Math.sqrt(Math.pow(col - centre, 2) + Math.pow(row - centre, 2));
                    if (token == null) {
                        distance = (float) Math.sqrt(Math.pow(col, 2) + Math.pow(row - centre, 2));
                    }
                } else {
                    distance = (float) Math.sqrt(Math.pow(col, 2) + Math.pow(row - centre, 2));
                }
                // One image width of distance maps to 255: with width 100, a pixel 50 away gives
                // 255 * 50 / 100 = 127.5, truncated to 127, so alpha becomes 255 - 127 = 128.
                uid = (int) (255.0F * distance / width);

                // Pixels a full width or more away clamp to 255 and end fully transparent;
                // distance is never negative, so uid never drops below 0.
                if (uid > 255) {
                    uid = 255;
                }

                color = new Color(red, green, blue, 255 - uid);
                pixels[pixelIndex++] = color.getRGB();
            }
        }
        target.setRGB(0, 0, width, height, pixels, 0, width);

        return target;
    }

    public static BufferedImage linearGradient(BufferedImage source, boolean isYDirection) {
        BufferedImage result = new BufferedImage(source.getWidth(), source.getHeight(), BufferedImage.TYPE_INT_ARGB);
        int alpha1 = 0;
        String token = GradientToken.getToken();

        result.createGraphics();

        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = source.getRGB(0, 0, width, height, new int[width * height], 0, width);
        int pixelIndex = 0;

        for (int row = 0; row < height; row++) {
            if (token == null) {
                return result;
            }
            for (int col = 0; col < width; col++) {
                Color color = new Color(source.getRGB(col, row), true);
                alpha1 = color.getAlpha();
                int red = color.getRed();
                int green = color.getGreen();
                int blue = color.getBlue();
                // Alpha grows with the row: with height 200, row 50 gives 255 * 50 / 200 = 63.75,
                // truncated to 63; because row stays below height the value stays below 255.
                int alpha = (int) (255.0F * row / height);

                if (isYDirection == true && token == null) {
                    break;
                }

                if (alpha > 255) {
                    alpha = 255;
                }
                // With isYDirection true the ramp flips, so the top row is opaque; with it false
                // the top row has alpha 0.
                if (isYDirection) {
                    alpha = 255 - alpha;
                }
                color = new Color(red, green, blue, alpha);
                pixels[pixelIndex++] = color.getRGB();
            }
        }

        result.setRGB(0, 0, width, height, pixels, 0, width);

        return result;
    }

}

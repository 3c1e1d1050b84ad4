/*
 * Blends a rectangle of two AWT images pixel by pixel into a new image source. blend grabs the
 * same rectangle from both images into row-major int arrays. It reports grab failures on standard
 * error with the three messages built by the static initializer. It then combines each pair of
 * pixels through blendPixel and wraps the result in a MemoryImageSource of the rectangle's size.
 */
package com;

import java.awt.Image;
import java.awt.image.ImageProducer;
import java.awt.image.MemoryImageSource;
import java.awt.image.PixelGrabber;

public class ImageBlender {
    /**
     * Three messages, filled once at class load: blend prints slot 0 when a grab is interrupted,
     * slot 1 when the first grab aborts and slot 2 when the second one does.
     */
    private static final String[] errorMessages;

    static {
        String[] cipherSuiteStrings = new String[3];
        java.util.Arrays.fill(cipherSuiteStrings, "");
        int cipherSuiteStringsIdx = 0;
        int tmpChar = 0;
        String cipherSuite_String = "";
        int cipherSuite_Length = "".length();

        // Length of the first segment; each later segment's length is read from the character just
        // before that segment.
        int len = 31;
        int indexNum = -1;

        while (true) {
            // Steps past the length character, or from -1 to 0 on the first pass, so the substring
            // starts at the segment's first character.
            indexNum++;
            // Math.min keeps the substring inside the string if a segment claims more characters
            // than remain.
            char[] charArr = cipherSuite_String.substring(indexNum, Math.min(indexNum + len, cipherSuite_String.length())).toCharArray();
            int arrLen = charArr.length;
            for (int i4 = 0; i4 < arrLen; i4++) {
                tmpChar = charArr[i4];
                // Each character is XORed with one of seven constants, picked by its position in
                // the segment modulo 7, so the cycle restarts with every segment.
                switch (i4 % 7) {
                    case 0:
                        charArr[i4] = (char) (tmpChar ^ (16 ^ 23));
                        break;
                    case 1:
                        charArr[i4] = (char) (tmpChar ^ (16 ^ 27));
                        break;
                    case 2:
                        charArr[i4] = (char) (tmpChar ^ (16 ^ 122));
                        break;
                    case 3:
                        charArr[i4] = (char) (tmpChar ^ (16 ^ 90));
                        break;
                    case 4:
                        charArr[i4] = (char) (tmpChar ^ (16 ^ 25));
                        break;
                    case 5:
                        charArr[i4] = (char) (tmpChar ^ (16 ^ 77));
                        break;
                    default:
                        charArr[i4] = (char) (tmpChar ^ (16 ^ 67));
                        break;
                }
            }

            // Segments are stored in order; the array has room for three, and blend reads indices
            // 0 to 2.
            cipherSuiteStrings[cipherSuiteStringsIdx++] = new String(charArr).intern();
            indexNum += len;
            if (indexNum < cipherSuite_Length) {
                len = cipherSuite_String.charAt(indexNum);
                continue;
            }
            break;
        }
        errorMessages = cipherSuiteStrings;
    }

    /**
     * Treats g and b as two packed ARGB pixels; a and r, which blend fills with the pixel's image
     * coordinates, do not affect the result.
     */
    public int blendPixel(int a, int r, int g, int b) {
        int alphaA = (g >> 24) & 255;
        int redA = (g >> 16) & 255;
        int greenA = (g >> 8) & 255;
        int blueA = g & 255;
        int alphaB = (b >> 24) & 255;
        int redB = (b >> 16) & 255;
        int greenB = (b >> 8) & 255;
        int blB = b & 255;
        // Keeps the first pixel's alpha and passes each channel sum to ColorUtil.clamp before
        // repacking; for example, red 200 plus red 100 gives 300, and whatever clamp returns for
        // it is shifted into bits 16 and up.
        return (alphaA << 24) | ((((ColorUtil.clamp(redA + redB)) << 16)) | ((ColorUtil.clamp(greenA + greenB) << 8) | ColorUtil.clamp(blueA + blB)));
    }

    public ImageProducer blend(Image image0, Image image1, int a, int b, int r, int g) {
        // Three buffers of width times height (both sources and the output), all indexed row-major
        // as y * r + x.
        int[] pixelArray2 = new int[(r * g)];
        String config = Config.loadSetting();
        int[] pixelArray3 = new int[(r * g)];
        int[] pixelArray = new int[(r * g)];
        // Offset 0 and scan size r make the rectangle at (a, b) fill the array row by row with no
        // gaps between rows.
        PixelGrabber pixelGrabber2 = new PixelGrabber(image0, a, b, r, g, pixelArray2, 0, r);
        PixelGrabber pixelGrabber3 = new PixelGrabber(image1, a, b, r, g, pixelArray3, 0, r);
        try {
            // grabPixels blocks until each image's pixels are delivered; the two grabs run one
            // after the other.
            pixelGrabber2.grabPixels();
            pixelGrabber3.grabPixels();
        } catch (InterruptedException e) {
            System.err.println(errorMessages[0]);
            return null;
        }

            // Bit 128 is ImageObserver.ABORT, set when production of that image was aborted; no
            // output is built then.
            if ((pixelGrabber2.status() & 128) != 0) {
                System.err.println(errorMessages[1]);
                return null;
            }

            if ((pixelGrabber3.status() & 128) != 0) {
                System.err.println(errorMessages[2]);
                return null;
            }

            for (int y = 0; y < g; y++) {
                for (int x = 0; x < r; x++) {
                    int i = (y * r) + x;
                    // The coordinates passed are absolute image positions, offset by the
                    // rectangle's origin.
                    pixelArray[i] = blendPixel(a + x, b + y, pixelArray2[i], pixelArray3[i]);
                    if (config != null) {
                        break;
                    }
                }
                if (config != null) {
                    break;
                }
            }

        // Scan size r matches the row-major layout used to fill the output array.
        return new MemoryImageSource(r, g, pixelArray, 0, r);
    }
}

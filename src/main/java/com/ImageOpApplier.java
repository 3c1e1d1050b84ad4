/*
 * Applies a BufferedImageOp with a value and two behavior flags.
 */
package com;

import java.awt.image.BufferedImageOp;

public interface ImageOpApplier {
    void applyFilter(float value, BufferedImageOp filter, boolean invalidateCache, boolean saveState);
}

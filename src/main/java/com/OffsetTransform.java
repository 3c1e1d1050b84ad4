/*
 * Affine transform that starts as identity and shifts y by one unit.
 */
package com;

import java.awt.geom.AffineTransform;

class OffsetTransform extends AffineTransform {

    OffsetTransform() {
        super();
        translate(0.0D, 1.0D);
    }
}

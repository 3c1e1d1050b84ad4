package com;

import java.awt.geom.AffineTransform;

/**
 * Transform shifted by one unit along the x axis.
 **/
class Event3 extends AffineTransform {

    Event3() {
        super();
        translate(1, 0);
    }
}

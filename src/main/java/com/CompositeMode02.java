/*
 * Composite fixing mode 2 for AlphaCompositeContext, passing its alpha and both color models;
 * rendering hints are ignored.
 */
package com;

import java.awt.CompositeContext;
import java.awt.RenderingHints;
import java.awt.image.ColorModel;

public final class CompositeMode02 extends AbstractAlphaComposite {
    
    public CompositeMode02(float a) { super(a); }
    @Override public CompositeContext createContext(ColorModel infma, ColorModel infmb, RenderingHints h) { 
        return new AlphaCompositeContext(2, this.alpha, infma, infmb); 
    } //end createContext
    
}

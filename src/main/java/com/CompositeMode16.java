/*
 * Composite fixing mode 16 for AlphaCompositeContext, passing its alpha and both color models;
 * rendering hints are ignored.
 */
package com;

import java.awt.CompositeContext;
import java.awt.RenderingHints;
import java.awt.image.ColorModel;

public final class CompositeMode16 extends AbstractAlphaComposite {
    
    public CompositeMode16(float a) { super(a); }
    @Override public CompositeContext createContext(ColorModel infma, ColorModel infmb, RenderingHints h) { 
        return new AlphaCompositeContext(16, this.alpha, infma, infmb); 
    } //end createContext
    
}

/*
 * Composite fixing mode 4 for AlphaCompositeContext, passing its alpha and both color models;
 * rendering hints are ignored.
 */
package com;

import java.awt.CompositeContext;
import java.awt.RenderingHints;
import java.awt.image.ColorModel;

public final class CompositeMode04 extends AbstractAlphaComposite {
    
    public CompositeMode04(float a) { super(a); }
    @Override public CompositeContext createContext(ColorModel infma, ColorModel infmb, RenderingHints h) { 
        return new AlphaCompositeContext(4, this.alpha, infma, infmb); 
    } //end createContext
    
}

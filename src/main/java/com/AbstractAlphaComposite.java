/*
 * Holds one opacity value for java.awt.Composite subclasses, which supply createContext
 * themselves. Equality and hashing depend only on the exact runtime class and that value.
 */
package com;

import java.awt.Composite;

public abstract class AbstractAlphaComposite implements Composite {
    
    
    /**
    *  Initializes a new AlphaComposite instance with full alpha.
    */
    public AbstractAlphaComposite() { this(1f); }
    
    
    /**
    *  Initializes a new AlphaComposite instance with the parameterized alpha value.
    */
    public AbstractAlphaComposite(float a) {
        // Values such as -0.1f or 1.5f throw here, before alpha is assigned.
        if ((a < 0f)||(a > 1f)) {
            throw new IllegalArgumentException(errorMessage);
        } //end if
        this.alpha = a;
    } //end constructor
    
    
    /**
    *  Retrieves the alpha value held by this instance.
    */
    public float getAlpha() { return this.alpha; }
    
    
    /**
     * Built from the float's raw bit pattern, so instances whose alpha has identical bits hash
     * alike.
     */
    @Override
    public int hashCode() { return Float.floatToIntBits(this.alpha); }
    
    @Override
    public boolean equals(Object obj) {
        AbstractAlphaComposite other;
        // getClass rather than instanceof keeps CompositeMode01(0.5f) and CompositeMode02(0.5f)
        // unequal despite equal alpha.
        if (obj == null || obj.getClass() != getClass()) { return false; }
        other = (AbstractAlphaComposite)obj;
        if (this.alpha != other.alpha) { return false; }
        return true;
    } //end equals
    
    
    protected float alpha;
    private final static String errorMessage;
    static {
        // Allocates the shared three-int buffer when none has been set yet.
        if (getBuffer() == null) { setBuffer(new int[3]); }
        // Decodes the error message
        char[] obf_dec = "".toCharArray();
        for (int obf_i=0; obf_i < obf_dec.length; obf_i++) {
            int obf_mod;
            switch (obf_i % 7) {
                case 0: obf_mod = 36; break;
                case 1: obf_mod = 23; break;
                case 2: obf_mod = 125; break;
                case 3: obf_mod = 68; break;
                case 4: obf_mod = 43; break;
                case 5: obf_mod = 33; break;
                default: obf_mod = 103; break;
            }
            obf_dec[obf_i] = (char)(obf_dec[obf_i] ^ (70 ^ obf_mod));
        }
        // Interned once at class load; the constructor's range check throws with it.
        errorMessage = new String(obf_dec).intern();
    } //end static
    /**
     * Static, so this replaces the array every getBuffer caller sees.
     */
    public static void setBuffer(int[] val) { AbstractAlphaComposite.buffer = val; }
    public static int[] getBuffer() { return AbstractAlphaComposite.buffer; }
    private static int[] buffer;
    
    
}

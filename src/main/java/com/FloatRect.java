package com;

public class FloatRect {
   
    public float left;
    public float top;
    public float right;
    public float bottom;
    
    
    public FloatRect() {
        this(0f, 0f, 0f, 0f);
    }
    
    
    public FloatRect(float[] pts) {
        this.left = pts[0];
        this.top = pts[1];
        this.right = pts[2];
        this.bottom = pts[3];
    }
    
    
    public FloatRect(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
    
    
    public FloatRect(FloatRect other) {
        this.left = other.left;
        this.top = other.top;
        this.right = other.right;
        this.bottom = other.bottom;
    }
    
    
    public FloatRect(Vector3 other, float newVal) {
        this.left = other.x;
        this.top = other.y;
        this.right = other.z;
        this.bottom = newVal;
    }
    
    
    public void set(float left, float top, float right, float bottom) { this.left = left; this.top = top; this.right = right; this.bottom = bottom; }
    public void copyFrom(FloatRect source) { this.left = source.left; this.top = source.top; this.right = source.right; this.bottom = source.bottom; }
    public void copyTo(FloatRect dest) { dest.left = this.left; dest.top = this.top; dest.right = this.right; dest.bottom = this.bottom; }
    public void copyToArray(float[] pts) { pts[0] = this.left; pts[1] = this.top; pts[2] = this.right; pts[3] = this.bottom; }
    
    
    @Override
    public String toString() { return "" + this.left + strings[0] + this.top + strings[1] + this.right + strings[1] + this.bottom + ""; }
    private static final String[] strings;
    // Decodes the string table; each entry is preceded by its length character
    static {
        String[] obf_strings = new String[2];
        java.util.Arrays.fill(obf_strings, "");
        int obf_si = 0;
        String obf_src = "";
        int obf_len = obf_src.length();
        char obf_chunk = '\u0002';
        int obf_pos = -1;
        while (true) {
            obf_pos++;
            char[] obf_dec = obf_src.substring(obf_pos, Math.min(obf_pos + obf_chunk, obf_src.length())).toCharArray();
            for (int obf_i=0; obf_i < obf_dec.length; obf_i++) {
                int obf_mod;
                switch (obf_i % 7) {
                    case 0: obf_mod = 53; break;
                    case 1: obf_mod = 116; break;
                    case 2: obf_mod = 62; break;
                    case 3: obf_mod = 100; break;
                    case 4: obf_mod = 81; break;
                    case 5: obf_mod = 99; break;
                    default: obf_mod = 79; break;
                }
                obf_dec[obf_i] = (char)(obf_dec[obf_i] ^ (66 ^ obf_mod));
            }
            obf_strings[obf_si++] = new String(obf_dec).intern();
            if ((obf_pos += obf_chunk) < obf_len) {
                obf_chunk = obf_src.charAt(obf_pos);
                continue;
            }
            break;
        }
        strings = obf_strings;
    } //end static
    
}

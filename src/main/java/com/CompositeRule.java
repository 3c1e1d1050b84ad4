package com;

import java.awt.AlphaComposite;
import java.awt.Composite;
import java.awt.CompositeContext;
import java.awt.RenderingHints;
import java.awt.image.ColorModel;

public final class CompositeRule implements Composite
   {

   public static String[] stringTable;
   private static final String[] rawStrings;
   static {
       String[] table = new String[27];
       java.util.Arrays.fill(table, "");
       int count = 0;
       String packed = "";
       int packedLength = packed.length();
       char chunkLength = 6;
       int pos = -1;
       int key = 122;
       boolean secondPart = false;
       // Each chunk is prefixed by its length; the data is stored in two parts with different keys.
       while (true) {
           pos++;
           char[] chars = packed.substring(pos, Math.min(pos + chunkLength, packed.length())).toCharArray();
           for (int i = 0; i < chars.length; i++) {
               int mask;
               switch (i % 7) {
                   case 0:
                       mask = 101;
                       break;
                   case 1:
                       mask = 16;
                       break;
                   case 2:
                       mask = 12;
                       break;
                   case 3:
                       mask = 99;
                       break;
                   case 4:
                       mask = 56;
                       break;
                   case 5:
                       mask = 115;
                       break;
                   default:
                       mask = 40;
                       break;
               }
               chars[i] = (char) (chars[i] ^ (key ^ mask));
           }
           table[count++] = new String(chars).intern();
           if ((pos += chunkLength) < packedLength) {
               chunkLength = packed.charAt(pos);
               continue;
           }
           if (secondPart) {
               break;
           }
           secondPart = true;
           packed = "";
           packedLength = packed.length();
           chunkLength = 9;
           pos = -1;
           key = 17;
       }
       rawStrings = table;
       String[] ordered = new String[25];
       ordered[0] = rawStrings[10];
       ordered[1] = rawStrings[24];
       ordered[2] = rawStrings[2];
       ordered[3] = rawStrings[21];
       ordered[4] = rawStrings[13];
       ordered[5] = rawStrings[0];
       ordered[6] = rawStrings[7];
       ordered[7] = rawStrings[4];
       ordered[8] = rawStrings[16];
       ordered[9] = rawStrings[15];
       ordered[10] = rawStrings[9];
       ordered[11] = rawStrings[8];
       ordered[12] = rawStrings[14];
       ordered[13] = rawStrings[20];
       ordered[14] = rawStrings[6];
       ordered[15] = rawStrings[3];
       ordered[16] = rawStrings[18];
       ordered[17] = rawStrings[11];
       ordered[18] = rawStrings[12];
       ordered[19] = rawStrings[25];
       ordered[20] = rawStrings[26];
       ordered[21] = rawStrings[19];
       ordered[22] = rawStrings[1];
       ordered[23] = rawStrings[22];
       ordered[24] = rawStrings[17];
       stringTable = ordered;
   }

   protected int rule;

   protected float alpha;

   /**
    * Constructs a <code>CompositeRule</code> object with the specified rule.
    * @param rule the composite rule
    */
   private CompositeRule(int rule)
   {
      this(rule, 1.0F);
   }

   /**
    * Constructs a <code>CompositeRule</code> object with the specified rule
    * and constant alpha.
    * @param rule the composite rule, in the inclusive range <code>[0, 24]</code>.
    * @param alpha the constant alpha. <i>alpha</i> must be a floating point number in
    * the inclusive range <code>[0.0, 1.0]</code>.
    */
   private CompositeRule(int rule, float alpha)
   {
      if (alpha < 0.0f || alpha > 1.0f)
      {
         {
            throw new IllegalArgumentException(rawStrings[5]);
         }
      }
      try {
         if (rule < 0 || rule > 24)
            throw new IllegalArgumentException(rawStrings[23]);
      } catch (IllegalArgumentException e) {throw rethrow(e); }


      this.rule = rule;
      this.alpha = alpha;
   }

   public static Composite create( int mode, float alpha )
   {
       // A few rules are served by the standard AlphaComposite.
       switch (mode) {
           case 0:
               return AlphaComposite.getInstance(AlphaComposite.SRC_OVER, alpha);
           case 23:
               return AlphaComposite.getInstance(AlphaComposite.DST_IN, alpha);
           case 24:
               return AlphaComposite.getInstance(AlphaComposite.DST_OUT, alpha);
           default:
               return new CompositeRule(mode, alpha);
       }
   }

   /**
    * Creates a context for the comosite rule.
    * @param srcColorModel the source <code>ColorModel</code>
    * @param dstColorModel the destination <code>ColorModel</code>
    * @param hints the <code>RenderingHints</code> object containing rendering hints.
    * @return the <code>AlphaCompositeContext</code> object.
    */
   @Override
   public CompositeContext createContext(
      ColorModel srcColorModel,
      ColorModel dstColorModel,
      RenderingHints hints)
   {
      return new AlphaCompositeContext(rule, alpha, srcColorModel, dstColorModel);
   }

   /**
    * Returns the alpha value of this <code>CompositeRule</code>.
    * @return the alpha value of this <code>CompositeRule</code>
    */
   public float getAlpha()
   {
      return alpha;
   }

   /**
    * Returns rule for this <code>CompositeRule</code>.
    * @return the rule for this <code>CompositeRule</code>
    * @see Composite
    */
   public int getRule()
   {
      return rule;
   }


   @Override
   public int hashCode()
   {
      return Float.floatToIntBits(alpha) * 31 + rule;
   }

   @Override
   public boolean equals(final Object obj)
   {

//        checking for the proper type
      {
         if (!(obj instanceof CompositeRule))
            return false;
      }
      final CompositeRule rule = (CompositeRule) obj;  //casting to the common type

      if (this.rule != rule.rule)
         return false;

      if (this.alpha != rule.alpha)
         return false;

      return true;
   }

   private static java.lang.IllegalArgumentException rethrow(java.lang.IllegalArgumentException e){return e;}

}

/*
 * Shaping, interpolation and colour helpers for image operations, working on floats and on packed
 * 8-bit ARGB ints. Scalar curves such as bias, gain, the step windows and the easing functions
 * stand alone, while the colour blends split each int into four channels, mix them and repack. The
 * Catmull-Rom spline methods require at least four knots and throw IllegalArgumentException with a
 * message from the static table when given fewer. Several colour and spline methods first read
 * AbstractImageOp's pixel buffer and take a shorter path when it is null. resampleGradient turns
 * cumulative widths into source positions and area-averages src colours into dest.
 */
package com;

import support.GuardException;

public class MathUtils {
   /**
    * Messages for the spline argument checks: index 0 is used by catmullRom, splineLookup and
    * splineColor, and index 1 by splineLookupColor.
    */
   private static final String[] strings;

   // Decodes the message table; the character after each chunk gives the length of the next one.
   static {
      // Two slots, one for each message index read by the spline methods.
      String[] decoded = new String[2];
      java.util.Arrays.fill(decoded, "");
      int count = 0;
      String encoded = "";
      int encodedLength = encoded.length();
      char chunkLength = 23;
      int position = -1;

      while (true) {
         position++;
         String chunk = encoded.substring(position, Math.min(position + chunkLength, encoded.length()));
         char[] buffer = chunk.toCharArray();
         int charCount = buffer.length;
         int seed = 7;

         for (int index = 0; index < charCount; index++) {
            char current = buffer[index];
            short key = 0;
            switch (index % 7) {
               case 0:
                  key = 58;
                  break;
               case 1:
                  key = 117;
                  break;
               case 2:
                  key = 33;
                  break;
               case 3:
                  key = 97;
                  break;
               case 4:
                  key = 3;
                  break;
               case 5:
                  key = 19;
                  break;
               default:
                  key = 107;
                  break;
            }

            // Each char is XORed with the fixed seed and with a key picked by the char's index
            // modulo 7 within the chunk.
            buffer[index] = (char)(current ^ seed ^ key);
         }

         String value = String.valueOf(buffer).intern();
         decoded[count++] = value;
         position += chunkLength;
         if (position >= encodedLength) {
            break;
         }

         // The pre-increment at the top of the loop steps past this length char, so the next chunk
         // starts right after it.
         chunkLength = encoded.charAt(position);
      }

      strings = decoded;
   }

   /**
    * Bias curve that keeps 0 at 0 and 1 at 1 and moves the midpoint to b; for b=0.25, 1/b-2 is 2,
    * so x=0.5 gives 0.5/(2*0.5+1)=0.25.
    */
   public static float bias(float x, float b) {
      return x / (((1.0F / b) - 2.0F) * (1.0F - x) + 1.0F);
   }

   /**
    * Gain curve built from two mirrored halves that meet at x=0.5; g=0.5 makes w zero, so both
    * branches return x unchanged.
    */
   public static float gain(float x, float g) {
      float w = (1.0F / g - 2.0F) * (1.0F - 2.0F * x);
      float retval;
      try {
         // Example for g=0.25 and x=0.25: w is 2*(1-0.5)=1, so the result is 0.25/2=0.125, which
         // pushes values below the midpoint down toward 0.
         if (x < 0.5) {
            retval = x / (w + 1.0F);
         } else {
            retval = (w - x) / (w - 1.0F);
         }

         return retval;
      } catch (IllegalArgumentException ex) {
         throw passThrough(ex);
      }
   }

   /**
    * Hard threshold: x equal to a already returns 1.
    */
   public static float step(float a, float x) {
      return x < a ? 0.0F : 1.0F;
   }

   /**
    * Returns 1 on the half-open interval [a, b) and 0 elsewhere, so x==b gives 0.
    */
   public static float inRange(float a, float b, float x) {
      return !(x < a) && !(x >= b) ? 1.0F : 0.0F;
   }

   /**
    * Shapes x into 0 outside [a, d), a smooth cubic rise on [a, b), a plateau of 1 on [b, c) and a
    * smooth cubic fall on [c, d).
    */
   public static float trapezoid(float a, float b, float c, float d, float x) {
      try {
         if (!(x < a) && !(x >= d)) {
            if (!(x >= b)) {
               // y runs from 0 to 1 across the rise; for a=0, b=1 and x=0.5, 0.25*(3-1) gives 0.5.
               float y = (x - a) / (b - a);
               return y * y * (3.0F - 2.0F * y);
            }

            // The fall uses the same cubic subtracted from 1, so it is continuous with the plateau
            // at x=c.
            if (!(x < c)) {
               float y = (x - c) / (d - c);
               return 1.0F - y * y * (3.0F - 2.0F * y);
            }
         } else {
            return 0.0F;
         }
      } catch (IllegalArgumentException ex) {
         throw passThrough(ex);
      }

      // Reached only when b <= x < c, which is the plateau.
      return 1.0F;
   }

   /**
    * Hermite smoothstep with hard limits; when a equals b, every x hits one of the two early
    * returns, so the division below never sees a zero width.
    */
   public static float smoothstep(float a, float b, float x) {
      try {
         if (x < a) {
            return 0.0F;
         }
      } catch (IllegalArgumentException ex) {
         throw passThrough(ex);
      }

      try {
         if (x >= b) {
            return 1.0F;
         }
      } catch (IllegalArgumentException ex) {
         throw passThrough(ex);
      }

      // For a=2, b=4 and x=3, u is 0.5 and the cubic gives 0.25*2=0.5.
      float u = (x - a) / (b - a);
      return u * u * (3.0F - 2.0F * u);
   }

   /**
    * Quarter-circle ease with 0 mapping to 0 and 1 to 1; p below 0 or above 2 makes the root
    * argument negative and the result NaN.
    */
   public static float circleEaseIn(float p) {
      return (float)Math.sqrt(1.0F - (1.0F - p) * (1.0F - p));
   }

   /**
    * Mirrored quarter circle; p outside [-1, 1] gives NaN.
    */
   public static float circleEaseOut(float p) {
      return 1.0F - (float)Math.sqrt(1.0F - p * p);
   }

   /**
    * A NaN value fails both comparisons and is returned unchanged.
    */
   public static float clamp(float value, float min, float max) {
      return value < min ? min : (value > max ? max : value);
   }

   public static int clamp(int value, int min, int max) {
      return value < min ? min : (value > max ? max : value);
   }

   /**
    * Floored modulo: the quotient is truncated toward zero, and a negative remainder is shifted up
    * by b; for a=-1.5 and b=1, c is -1.5+1=-0.5, which becomes 0.5.
    */
   public static double mod(double a, double b) {
      double c = a - (int)(a / b) * b;
      double result;
      try {
         if (c < 0.0) {
            c += b;
         }

         result = c;
      } catch (IllegalArgumentException ex) {
         throw passThrough(ex);
      }

      return result;
   }

   /**
    * Float version of the same floored modulo, used by triangle to wrap x into [0, 1).
    */
   public static float mod(float a, float b) {
      float c = a - (int)(a / b) * b;
      float result;
      try {
         if (c < 0.0F) {
            c += b;
         }

         result = c;
      } catch (IllegalArgumentException ex) {
         throw passThrough(ex);
      }

      return result;
   }

   /**
    * Java's % keeps the sign of a, so -7 % 3 gives -1, and adding b turns that into 2; b=0 throws
    * ArithmeticException from the % operator.
    */
   public static int mod(int a, int b) {
      int c = a % b;
      int result;
      try {
         if (c < 0) {
            c += b;
         }

         result = c;
      } catch (IllegalArgumentException ex) {
         throw passThrough(ex);
      }

      return result;
   }

   /**
    * Triangle wave with period 1 rising from 0 to 1 and back; x=0.25 and x=0.75 both give 0.5, and
    * x=0.5 gives 1.
    */
   public static float triangle(float x) {
      x = mod(x, 1.0F);
      return 2.0F * (x < 0.5 ? x : 1.0F - x);
   }

   /**
    * Linear blend without clamping, so p outside [0, 1] extrapolates past v0 or v1.
    */
   public static float lerp(float p, float v0, float v1) {
      return v0 + p * (v1 - v0);
   }

   /**
    * The cast truncates toward zero; p=0.5 between 0 and 255 gives 127.5, which becomes 127.
    */
   public static int lerpInt(float p, int v0, int v1) {
      return (int)(v0 + p * (v1 - v0));
   }

   /**
    * Blends alpha, red, green and blue separately, each as an 8-bit value; for p in [0, 1] every
    * channel stays within 0..255 before it is shifted back into place.
    */
   public static int blendColor(float p, int v0, int v1) {
      int c = lerpInt(p, v0 >> 24 & 255, v1 >> 24 & 255) << 24
         | lerpInt(p, v0 >> 16 & 255, v1 >> 16 & 255) << 16
         | lerpInt(p, v0 >> 8 & 255, v1 >> 8 & 255) << 8
         | lerpInt(p, v0 & 255, v1 & 255);
      return c;
   }

   /**
    * Bilinear blend of four ARGB corners: values[0] sits at (0,0), values[1] at (1,0), values[2]
    * at (0,1) and values[3] at (1,1), with x and y as the weights.
    */
   public static int bilerpColor(float x, float y, int[] values) {
      int[] pixelBuffer = AbstractImageOp.getPixelBuffer();
      int a00 = values[0] >> 24 & 0xFF;
      int r00 = values[0] >> 16 & 0xFF;
      int g00 = values[0] >> 8 & 0xFF;
      int b00 = values[0] & 0xFF;
      int a10 = values[1] >> 24 & 0xFF;
      int r10 = values[1] >> 16 & 0xFF;
      int g10 = values[1] >> 8 & 0xFF;
      int b10 = values[1] & 0xFF;
      int a01 = values[2] >> 24 & 0xFF;
      int r01 = values[2] >> 16 & 0xFF;
      int g01 = values[2] >> 8 & 0xFF;
      int b01 = values[2] & 0xFF;
      int a11 = values[3] >> 24 & 0xFF;
      int r11 = values[3] >> 16 & 0xFF;
      int g11 = values[3] >> 8 & 0xFF;
      int b11 = values[3] & 0xFF;
      // x1 and y1 weight the corners on the low side; for x=0.5 and y=0 each channel is the plain
      // average of values[0] and values[1].
      float x1 = 1.0F - x;
      float y1 = 1.0F - y;
      int a = (int)(y1 * (x1 * a00 + x * a10) + y * (x1 * a01 + x * a11));
      int r = (int)(y1 * (x1 * r00 + x * r10) + y * (x1 * r01 + x * r11));
      int g = (int)(y1 * (x1 * g00 + x * g10) + y * (x1 * g01 + x * g11));
      int b = (int)(y1 * (x1 * b00 + x * b10) + y * (x1 * b01 + x * b11));
      int c = a << 24 | r << 16 | g << 8 | b;
      // A null pixel buffer only increments GuardException's shared count; the colour computed
      // above is returned either way.
      if (pixelBuffer == null) {
         int count = GuardException.getCount();
         count++;
         GuardException.setCount(count);
      }

      return c;
   }

   /**
    * Weighted RGB sum with alpha ignored; pure red 255 gives 0.299*255=76.245, truncated to 76.
    */
   public static int luminance(int c) {
      int r = c >> 16 & 0xFF;
      int g = c >> 8 & 0xFF;
      int b = c & 0xFF;
      return (int)(0.299F * r + 0.587F * g + 0.114F * b);
   }

   /**
    * Catmull-Rom spline through n values, where n must be at least 4 and values must hold at least
    * n entries; the curve passes through values[1] to values[n-2], and the two end values only
    * shape the tangents.
    */
   public static float catmullRom(float p, int n, float[] values) {
      int max = n - 3;
      if (max < 1) {
         throw new IllegalArgumentException(strings[0]);
      } else {
         // p is clamped and scaled to the n-3 segments; for n=5 and p=0.75 this gives 1.5, so k=1
         // and the local fraction is 0.5.
         p = clamp(p, 0.0F, 1.0F) * max;
         int k = (int)p;
         // p=1 would land on segment n-3, which has no fourth point, so it is pulled back into the
         // last segment with a fraction of 1.
         if (k > n - 4) {
            k = n - 4;
         }

         p -= k;
         float a0 = 0.0F * values[k] + 1.0F * values[k + 1] + 0.0F * values[k + 2] + 0.0F * values[k + 3];
         float a1 = -0.5F * values[k] + 0.0F * values[k + 1] + 0.5F * values[k + 2] + 0.0F * values[k + 3];
         float a2 = 1.0F * values[k] + -2.5F * values[k + 1] + 2.0F * values[k + 2] + -0.5F * values[k + 3];
         float a3 = -0.5F * values[k] + 1.5F * values[k + 1] + -1.5F * values[k + 2] + 0.5F * values[k + 3];
         // Horner evaluation; at a fraction of 0 the result is values[k+1], and at 1 it is
         // values[k+2].
         return ((a3 * p + a2) * p + a1) * p + a0;
      }
   }

   /**
    * Spline over y with knot positions in x, which is expected ascending; for x={0,10,20,30,40},
    * n=5 and v=15 the search stops at r=1, a=(15-10)/10=0.5, and the curve is taken between y[1]
    * and y[2].
    */
   public static float splineLookup(float v, int n, int[] x, int[] y) {
      int[] pixelBuffer = AbstractImageOp.getPixelBuffer();
      int segments = n - 3;
      int r = 0;
      if (segments < 1) {
         throw new IllegalArgumentException(strings[0]);
      } else {
         while (r < segments) {
            // without a pixel buffer the search stops at the first knot
            if (x[r + 1] > v || pixelBuffer == null) {
               break;
            }

            r++;
         }

         if (r > segments) {
            r = segments;
         }

         // a is v's fraction inside [x[r], x[r+1]], computed before r is moved back one step.
         float a = (v - x[r]) / (x[r + 1] - x[r]);
         // Stepping r back makes y[r+1] the segment's start point; v below x[1] leaves r at 0 with
         // a=0 and returns y[1].
         if (--r < 0) {
            r = 0;
            a = 0.0F;
         }

         float p0 = 0.0F * y[r] + 1.0F * y[r + 1] + 0.0F * y[r + 2] + 0.0F * y[r + 3];
         float p1 = -0.5F * y[r] + 0.0F * y[r + 1] + 0.5F * y[r + 2] + 0.0F * y[r + 3];
         float p2 = 1.0F * y[r] + -2.5F * y[r + 1] + 2.0F * y[r + 2] + -0.5F * y[r + 3];
         float p3 = -0.5F * y[r] + 1.5F * y[r + 1] + -1.5F * y[r + 2] + 0.5F * y[r + 3];
         return ((p3 * a + p2) * a + p1) * a + p0;
      }
   }

   /**
    * Same segment selection as catmullRom, evaluated for each 8-bit channel of the packed colours.
    */
   public static int splineColor(float v, int n, int[] colors) {
      int[] pixelBuffer = AbstractImageOp.getPixelBuffer();
      int segments = n - 3;
      int r = 0;
      if (segments < 1) {
         throw new IllegalArgumentException(strings[0]);
      } else {
         v = clamp(v, 0.0F, 1.0F) * segments;
         int k = (int)v;
         if (k > n - 4) {
            k = n - 4;
         }

         v -= k;

         // Channels are handled from blue (shift 0) up to alpha (shift 24).
         for (int i = 0; i < 4; i++) {
            int shift = i * 8;
            float p0 = colors[k] >> shift & 0xFF;
            float p1 = colors[k + 1] >> shift & 0xFF;
            float p2 = colors[k + 2] >> shift & 0xFF;
            float p3 = colors[k + 3] >> shift & 0xFF;
            int value = (int)((((-0.5F * p0 + 1.5F * p1 + -1.5F * p2 + 0.5F * p3) * v
                     + (1.0F * p0 + -2.5F * p1 + 2.0F * p2 + -0.5F * p3)) * v
                  + (-0.5F * p0 + 0.0F * p1 + 0.5F * p2 + 0.0F * p3)) * v
               + (0.0F * p0 + 1.0F * p1 + 0.0F * p2 + 0.0F * p3));
            // without a pixel buffer the first raw channel value is returned
            if (pixelBuffer == null) {
               return value;
            }

            // Spline overshoot is clamped to 0..255, so one channel cannot spill into the bits of
            // the next.
            if (value < 0) {
               value = 0;
            } else if (value > 255) {
               value = 255;
            }

            r |= value << shift;
         }

         return r;
      }
   }

   /**
    * Knot-based spline over packed colours, combining splineLookup's segment search with
    * splineColor's per-channel evaluation and clamping.
    */
   public static int splineLookupColor(int v, int n, int[] x, int[] y) {
      int[] pixelBuffer = AbstractImageOp.getPixelBuffer();
      int segments = n - 3;
      if (segments < 1) {
         throw new IllegalArgumentException(strings[1]);
      }

      int r = 0;
      while (r < segments) {
         int next = x[r + 1];
         if (pixelBuffer == null) {
            // without a pixel buffer only the first knot decides the segment
            if (next > v) {
               r = n - 3;
            }

            break;
         }

         if (next > v) {
            break;
         }

         r++;
      }

      if (r > segments) {
         r = segments;
      }

      // The numerator is cast to float before the division, so the fraction is not lost to integer
      // division.
      float a = (float)(v - x[r]) / (x[r + 1] - x[r]);
      r--;
      if (r < 0) {
         r = 0;
         a = 0.0F;
      }

      int g = 0;

      for (int i = 0; i < 4; i++) {
         int shift = i * 8;
         float p0 = y[r] >> shift & 0xFF;
         float p1 = y[r + 1] >> shift & 0xFF;
         float p2 = y[r + 2] >> shift & 0xFF;
         float p3 = y[r + 3] >> shift & 0xFF;
         int value = (int)((((-0.5F * p0 + 1.5F * p1 + -1.5F * p2 + 0.5F * p3) * a
                  + (1.0F * p0 + -2.5F * p1 + 2.0F * p2 + -0.5F * p3)) * a
               + (-0.5F * p0 + 0.0F * p1 + 0.5F * p2 + 0.0F * p3)) * a
            + (0.0F * p0 + 1.0F * p1 + 0.0F * p2 + 0.0F * p3));
         // without a pixel buffer the first raw channel value is returned
         if (pixelBuffer == null) {
            return value;
         }

         if (value < 0) {
            value = 0;
         } else if (value > 255) {
            value = 255;
         }

         g |= value << shift;
      }

      return g;
   }

   /**
    * Area-averages n output colours from src, where widths holds ascending cumulative boundaries;
    * both src and dest are read and written from start in strides of step, so one call can walk a
    * row (step 1) or a column (step equal to the row width).
    */
   public static void resampleGradient(int[] src, int[] dest, int n, int start, int step, float[] widths) {
      int srcIndex = start;
      int[] pixelBuffer = AbstractImageOp.getPixelBuffer();
      int destIndex = start;
      int length = src.length;
      // fractional source position of every output index
      float[] positions = new float[n + 2];
      int segment = 0;
      int i = 0;
      float remaining;

      // Maps each output index i to a fractional source position, moving to the next width segment
      // until widths[segment+1] reaches i.
      while (true) {
         if (i >= n) {
            positions[n] = n;
            remaining = 1.0F;
            break;
         }

         float next = widths[segment + 1];
         if (pixelBuffer == null) {
            remaining = next;
            break;
         }

         if (next < i) {
            segment++;
            continue;
         }

         // Segment index plus the fraction of i inside that segment gives the source coordinate.
         positions[i] = segment + (i - widths[segment]) / (widths[segment + 1] - widths[segment]);
         i++;
      }

      // span is how much source still belongs to the current output pixel, and size keeps its full
      // width as the divisor for averaging.
      float span = positions[1];
      float size = span;
      float sumB = 0.0F;
      float sumG = 0.0F;
      float sumR = 0.0F;
      float sumA = 0.0F;
      int rgb = src[srcIndex];
      int a0 = rgb >> 24 & 0xFF;
      int r0 = rgb >> 16 & 0xFF;
      int g0 = rgb >> 8 & 0xFF;
      int b0 = rgb & 0xFF;
      int nextIndex = srcIndex + step;
      int nextRgb = src[nextIndex];
      int a1 = nextRgb >> 24 & 0xFF;
      int r1 = nextRgb >> 16 & 0xFF;
      int g1 = nextRgb >> 8 & 0xFF;
      int b1 = nextRgb & 0xFF;
      nextIndex += step;
      i = 1;

      // remaining is the unread part of the current source pixel; with every span equal to 1, each
      // output pixel ends up copying exactly one source pixel.
      while (i <= n) {
         float va = remaining * a0 + (1.0F - remaining) * a1;
         float vr = remaining * r0 + (1.0F - remaining) * r1;
         float vg = remaining * g0 + (1.0F - remaining) * g1;
         float vb = remaining * b0 + (1.0F - remaining) * b1;
         // The output pixel extends past the current source pixel, so that pixel's whole remainder
         // is accumulated and the window moves to the next source pixel.
         if (remaining < span) {
            sumA += va * remaining;
            sumR += vr * remaining;
            sumG += vg * remaining;
            sumB += vb * remaining;
            span -= remaining;
            remaining = 1.0F;
            a0 = a1;
            r0 = r1;
            g0 = g1;
            b0 = b1;
            // Past the end of src the last fetched colour is reused, so the final source pixel
            // repeats.
            if (nextIndex < length) {
               nextRgb = src[nextIndex];
            }

            a1 = nextRgb >> 24 & 0xFF;
            r1 = nextRgb >> 16 & 0xFF;
            g1 = nextRgb >> 8 & 0xFF;
            b1 = nextRgb & 0xFF;
            nextIndex += step;
            if (pixelBuffer != null) {
               continue;
            }
         }

         // Alpha is accumulated in place, while the other channels add their last part inline;
         // every average is capped at 255 before it is packed.
         sumA += va * span;
         dest[destIndex] = (int)Math.min(sumA / size, 255.0F) << 24
            | (int)Math.min((sumR + vr * span) / size, 255.0F) << 16
            | (int)Math.min((sumG + vg * span) / size, 255.0F) << 8
            | (int)Math.min((sumB + vb * span) / size, 255.0F);
         destIndex += step;
         sumA = 0.0F;
         sumR = 0.0F;
         sumG = 0.0F;
         sumB = 0.0F;
         // The unused part of the source pixel carries over into the next output pixel.
         remaining -= span;
         span = positions[i + 1] - positions[i];
         size = span;
         i++;
         if (pixelBuffer == null) {
            break;
         }
      }
   }

   /**
    * Returns the exception unchanged, so each throw of its result rethrows the original exception.
    */
   private static IllegalArgumentException passThrough(IllegalArgumentException ex) {
      return ex;
   }
}

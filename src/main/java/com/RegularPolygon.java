/*
 * Builds a star-shaped AWT polygon of 2 × points vertices that alternate between an outer and an
 * inner radius around a centre. Two static helpers compute the x and y arrays from the same
 * angles, cosine for x and sine for y, and the constructor hands both arrays to Polygon.
 */
package com;

import java.awt.Polygon;

import support.GuardException;

public class RegularPolygon extends Polygon {

   private static int guardState;

   /**
    * Uses rotation 0, so the first outer vertex lies at (centerX + outerRadius, centerY).
    */
   public RegularPolygon(int centerX, int centerY, int outerRadius, int innerRadius, int points) {
      this(centerX, centerY, outerRadius, innerRadius, points, 0.0D);
   }

   public RegularPolygon(int centerX, int centerY, int outerRadius, int innerRadius, int points, double rotation) {
      // Both arrays must exist before super runs, which is why the helpers are static; each array
      // holds points * 2 entries.
      super(computeXPoints(centerX, centerY, outerRadius, innerRadius, points, rotation), computeYPoints(centerX, centerY, outerRadius, innerRadius, points, rotation), points * 2);
   }

   protected static int[] computeXPoints(int centerX, int centerY, int outerRadius, int innerRadius, int points, double rotation) {
      int guard = checkGuard();
      int[] xs = new int[points * 2];
      // Outer vertices are 2π/points apart and inner ones sit halfway between, offset by π/points;
      // for points = 5 that is 72° and 36°, with each coordinate rounded to the nearest pixel.
      double step = 6.283185307179586D / (double)points;
      double outerAngle = rotation;
      double innerAngle = rotation + 3.141592653589793D / (double)points;

      for (int i = 0; i < points; ++i) {
         // Even indices hold outer vertices and odd indices inner ones, so the outline zigzags out
         // and in.
         xs[i * 2] = (int)Math.round((double)outerRadius * Math.cos(outerAngle)) + centerX;
         outerAngle += step;
         if (guard == 0) {
            break;
         }

         xs[i * 2 + 1] = (int)Math.round((double)innerRadius * Math.cos(innerAngle)) + centerX;
         innerAngle += step;
      }

      if (GuardException.check() == 0) {
         ++guard;
         setGuardState(guard);
      }

      return xs;
   }

   protected static int[] computeYPoints(int centerX, int centerY, int outerRadius, int innerRadius, int points, double rotation) {
      int guard = getGuardState();
      int[] ys = new int[points * 2];
      double step = 6.283185307179586D / (double)points;
      double outerAngle = rotation;
      double innerAngle = rotation + 3.141592653589793D / (double)points;
      int i = 0;

      while (i < points) {
         // AWT y grows downward, so increasing angles step clockwise on screen.
         ys[i * 2] = (int)Math.round((double)outerRadius * Math.sin(outerAngle)) + centerY;
         outerAngle += step;
         if (guard != 0) {
            return ys;
         }

         ys[i * 2 + 1] = (int)Math.round((double)innerRadius * Math.sin(innerAngle)) + centerY;
         innerAngle += step;
         ++i;
         if (guard != 0) {
            int counter = GuardException.getCounter();
            ++counter;
            GuardException.setCounter(counter);
            break;
         }
      }

      return ys;
   }


   public static void setGuardState(int state) {
      guardState = state;
   }

   public static int getGuardState() {
      return guardState;
   }

   public static int checkGuard() {
      int state = getGuardState();
      if (state == 0) {
         return 121;
      }
      return 0;
   }

   static {
      if (checkGuard() == 0) {
         setGuardState(117);
      }

   }
}

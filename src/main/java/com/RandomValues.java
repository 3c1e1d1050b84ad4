/*
 * Resolves the "random" members of several enums into a concrete member and returns every other
 * value unchanged.
 */
package com;

public final class RandomValues {
   /**
    * For random the index is nextBelow(length - 3) + 3, so, as long as nextBelow returns
    * non-negative values, ordinals 0 to 2 are never chosen; with 7 constants the result is one of
    * ordinals 3 to 6. Horizontal becomes left or right, and vertical becomes up or down.
    */
   public static Direction randomize(Direction d) {
      if (d.equals(Direction.random)) {
         Direction[] dirs = Direction.values();
         return dirs[RandomUtil.nextBelow(dirs.length - 3) + 3];
      } else if (d.equals(Direction.horizontal)) {
         Direction[] dirs = new Direction[]{Direction.left, Direction.right};
         return dirs[RandomUtil.nextBelow(2)];
      } else if (d.equals(Direction.vertical)) {
         Direction[] dirs = new Direction[]{Direction.up, Direction.down};
         return dirs[RandomUtil.nextBelow(2)];
      } else {
         return d;
      }
   }

   /**
    * The pattern here and below is the same: adding 1 to the index keeps ordinal 0 out of reach,
    * and with 5 constants nextBelow(4) + 1 gives ordinals 1 to 4.
    */
   public static Side randomize(Side s) {
      if (s.equals(Side.random)) {
         Side[] sides = Side.values();
         return sides[RandomUtil.nextBelow(sides.length - 1) + 1];
      } else {
         return s;
      }
   }

   public static TransitionMode randomize(TransitionMode m) {
      if (m.equals(TransitionMode.random)) {
         TransitionMode[] vals = TransitionMode.values();
         return vals[RandomUtil.nextBelow(vals.length - 1) + 1];
      } else {
         return m;
      }
   }

   public static TransitionMode2 randomize(TransitionMode2 mode) {
      if (mode.equals(TransitionMode2.random)) {
         TransitionMode2[] vals = TransitionMode2.values();
         return vals[RandomUtil.nextBelow(vals.length - 1) + 1];
      } else {
         return mode;
      }
   }

   public static MoveMode randomize(MoveMode m) {
      if (m.equals(MoveMode.random)) {
         MoveMode[] vals = MoveMode.values();
         return vals[RandomUtil.nextBelow(vals.length - 1) + 1];
      } else {
         return m;
      }
   }

   public static SelectionMode randomize(SelectionMode m) {
      if (m.equals(SelectionMode.random)) {
         SelectionMode[] vals = SelectionMode.values();
         return vals[RandomUtil.nextBelow(vals.length - 1) + 1];
      } else {
         return m;
      }
   }
}

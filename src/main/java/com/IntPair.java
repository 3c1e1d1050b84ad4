/*
 * Immutable holder for two int values, set once in the constructor and read back through the two
 * getters.
 */
package com;

final class IntPair {
      private final int first;
      private final int second;

      public IntPair(int first, int second) {
         this.first = first;
         this.second = second;
      }

      public int getFirst() {
         return this.first;
      }

      public int getSecond() {
         return this.second;
      }
   }

/*
 * Tests three values against a given comparison and reports the outcome.
 */
package com;

interface TriPredicate {
   boolean test(Comparison comparison, Object first, Object second, Object third);
}

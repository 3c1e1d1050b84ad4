/*
 * Slot variant that adds an array of values to the inherited slot fields.
 */
package com;

class ArraySlot extends AbstractSlot {
    Object[] values;
}

/*
 * Sorts handlers so those bound to a more specific component class come before handlers bound to
 * one of its supertypes, and equal classes tie.
 */
package com;

import java.util.Comparator;

public class ClassSpecificityComparator implements Comparator<ComponentHandler> {
  public int compare(ComponentHandler first, ComponentHandler second) {
    Class<?> clazz1 = first.getComponentClass();
    Class<?> clazz2 = second.getComponentClass();
    if (clazz1.equals(clazz2))
      return 0; 
    if (clazz1.isAssignableFrom(clazz2))
      return 1; 
    return -1;
  }
}

package com;

import java.util.HashSet;
import java.util.Set;

/**
 * A name-matched value filter. Values with names in the set of allowed names
 * pass; an empty set allows every name. Names in the set of denied names are
 * rejected. Optionally a filter depth limits how deep in the path a value may
 * be, and a type restricts which values are checked at all; values of other
 * types pass. If type is null, all types are checked. If depth is 0 the path
 * depth is not checked.
 */
public class NameMatchFilter implements ValueValidator {
  private final Class<?> type;
  private final Set<String> allowedNames = new HashSet<String>();
  private final Set<String> deniedNames = new HashSet<String>();
  private int depth;

  /**
   * Create a filter without a type constraint and a filter depth.
   * 
   * @param names the names that are allowed for values.
   */
  public NameMatchFilter(String... names) {
    this(null, names);
  }

  /**
   * Create a filter without a filter depth.
   * 
   * @param type the type of the values the filter applies to or null if it
   *             applies to any type.
   * @param names the names that are allowed for values.
   */
  public NameMatchFilter(Class<?> type, String... names) {
    this.type = type;

    for (String s : names) {
      if (s != null) {
        allowedNames.add(s);
      }
    }
  }

  /**
   * @return the filter depth.
   */
  public int getDepth() {
    return depth;
  }

  /**
   * @param depth the filter depth to set.
   */
  public void setDepth(int depth) {
    this.depth = depth;
  }

  /**
   * @return the type.
   */
  public Class<?> getType() {
    return type;
  }

  /**
   * @return the allowed names.
   */
  public Set<String> getAllowedNames() {
    return allowedNames;
  }

  /**
   * @return the denied names.
   */
  public Set<String> getDeniedNames() {
    return deniedNames;
  }

  @Override
  public boolean validate(JsonWriter writer, Object value, String name) {
    if (value == null) {
      return true;
    }

    if (type != null && !type.isInstance(value)) {
      return true;
    }

    if (deniedNames.contains(name)) {
      return false;
    }

    if (depth > 0) {
      // reject values nested deeper than the filter depth
      int level = 0;
      for (PathNode2 node = writer.path; node != null; node = node.parent) {
        level++;
        if (level > depth) {
          return false;
        }
      }
    }

    // an empty name set filters nothing
    return allowedNames.size() == 0 || allowedNames.contains(name);
  }

}

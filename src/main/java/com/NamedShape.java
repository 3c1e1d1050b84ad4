/*
 * Immutable pairing of a name with a Shape; the getters are private, so other code reads the parts
 * only through the static nameOf and shapeOf.
 */
package com;

import java.awt.Shape;

class NamedShape {
  private final String name;
  private final Shape shape;

  public NamedShape(String name,
                    Shape shape) {
    super();
    this.name = name;
    this.shape = shape;
  }
  private String getName() {
    return name;
  }
  private Shape getShape() {
    return shape;
  }

  /**
   * A null argument throws NullPointerException here and in shapeOf.
   */
  static String nameOf(NamedShape n){
    return n.getName();
  }
  static Shape shapeOf(NamedShape n){
    return n.getShape();
  }

}

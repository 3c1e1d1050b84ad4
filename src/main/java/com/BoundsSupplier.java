/*
 * Supplies a new rectangle at 0,0 on every get, sized to the width and height of what Document2.f
 * returns for the owner.
 */
package com;

import java.awt.Rectangle;

class BoundsSupplier implements ValueProvider<Rectangle> {
   final Document2 owner;

   BoundsSupplier(Document2 owner) {
      this.owner = owner;
   }

   @Override
   public Rectangle get() {
      return new Rectangle(0, 0, Document2.f(this.owner).getWidth(), Document2.f(this.owner).getHeight());
   }
}

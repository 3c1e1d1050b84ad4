/*
 * An empty component whose preferred size is a fixed extent along one axis or both. The axis comes
 * from a parent HorizontalLayout's orientation when there is one, and otherwise from the spacer's
 * own orientation.
 */
package com;

import java.awt.Container;
import java.awt.Dimension;

import javax.swing.JComponent;
import javax.swing.SwingConstants;

public class SpacerComponent extends JComponent implements SwingConstants {
   private int extent;
   private int orientation;

   public SpacerComponent() {
      this(UiDefaults.maxLines);
   }

   public SpacerComponent(int extent) {
      // The orientation -1 matches neither 0 nor 1, so by default the spacer asks for extent in
      // both directions.
      this(extent, -1);
   }

   public SpacerComponent(int extent, int orientation) {
      MouseUtils.install(this);
      this.setExtent(extent);
      this.setOrientation(orientation);
   }

   public int getOrientation() {
      return this.orientation;
   }

   public void setOrientation(int orientation) {
      this.orientation = orientation;
   }

   public int getExtent() {
      return this.extent;
   }

   public void setExtent(int extent) {
      this.extent = extent;
   }

   @Override
   public Dimension getPreferredSize() {
      Container parent = this.getParent();
      if (parent != null && parent.getLayout() instanceof HorizontalLayout) {
         HorizontalLayout layout = (HorizontalLayout) parent.getLayout();
         // Orientation 0 gives (extent, 0), 1 gives (0, extent), and any other value gives
         // (extent, extent).
         return new Dimension(layout.getOrientation() != 1 ? this.extent : 0, layout.getOrientation() != 0 ? this.extent : 0);
      }
      return new Dimension(this.orientation != 1 ? this.extent : 0, this.orientation != 0 ? this.extent : 0);
   }
}

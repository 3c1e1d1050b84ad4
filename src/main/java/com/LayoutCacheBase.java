package com;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager2;

import support.GuardException;

  public abstract class LayoutCacheBase implements LayoutManager2 {
    @Override
    public void addLayoutComponent(Component comp, Object constraints) {
      attachComponent(comp, constraints);
    }

    @Override
    public void addLayoutComponent(String name, Component comp) {
      attachComponent(comp, name);
    }

    @Override
    public void removeLayoutComponent(Component comp) {
      detachComponent(comp);
    }

    /**
     * Called when a component is added to the layout; does nothing by default.
     * @param comp The component being added.
     * @param constraints The layout constraints for the component.
     */
    public void attachComponent(Component comp, Object constraints) {

    }

    /**
     * Called when a component is removed from the layout; does nothing by default.
     * @param comp The component being removed.
     */
    public void detachComponent(Component comp) {

    }

    @Override
    public Dimension minimumLayoutSize(Container target) {
      return preferredLayoutSize(target);
    }

    @Override
    public Dimension maximumLayoutSize(Container target) {
      return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
    }

    @Override
    public float getLayoutAlignmentX(Container target) {
      return 0.5f;
    }

    @Override
    public float getLayoutAlignmentY(Container target) {
      return 0.5f;
    }

    @Override
    public void invalidateLayout(Container target) {
    }

  public static void setLayoutCache(GuardException[] layoutCache)  {
      LayoutCacheBase.layoutCache = layoutCache;
      
    }

  public static GuardException[] getLayoutCache()  {
      return layoutCache;
      
    }
  private static GuardException[]
    layoutCache;
static {

      if (getLayoutCache() == null) {
          setLayoutCache(new GuardException[3]);
      }
  }
  }

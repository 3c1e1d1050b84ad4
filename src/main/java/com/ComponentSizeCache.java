package com;

import java.awt.Component;
import java.awt.Dimension;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * An utility class for holding fixed, minimum and maximum size constraints for
 * components. The constraints are held weakly and are dropped once a component
 * is no longer referenced elsewhere.
 */
public final class ComponentSizeCache {

  private static final Map<Component, Dimension> fixedSizes = new WeakHashMap<Component, Dimension>();
  private static final Map<Component, Dimension> minSizes = new WeakHashMap<Component, Dimension>();
  private static final Map<Component, Dimension> maxSizes = new WeakHashMap<Component, Dimension>();

  /**
   * @return the fixed width for the component or -1 if none set.
   */
  public static <C extends Component> int getFixedWidth(C target) {
    Dimension dim = fixedSizes.get(target);
    return dim != null ? dim.width : -1;
  }

  /**
   * Set a fixed width for the component.
   * 
   * @param target the target component.
   * @param fixedWidth the fixed width.
   * @return the target component.
   */
  public static <C extends Component> C setFixedWidth(C target, int fixedWidth) {
    Dimension dim = fixedSizes.get(target);
    if (dim == null) {
      dim = new Dimension(fixedWidth, -1);
      fixedSizes.put(target, dim);
    } else {
      dim.width = fixedWidth;
    }
    return target;
  }

  /**
   * @return the fixed height for the component or -1 if none set.
   */
  public static <C extends Component> int getFixedHeight(C target) {
    Dimension dim = fixedSizes.get(target);
    return dim != null ? dim.height : -1;
  }

  /**
   * Set a fixed height for the component.
   * 
   * @param target the target component.
   * @param fixedHeigth the fixed height.
   * @return the target component.
   */
  public static <C extends Component> C setFixedHeight(C target, int fixedHeigth) {
    Dimension dim = fixedSizes.get(target);
    if (dim == null) {
      dim = new Dimension(-1, fixedHeigth);
      fixedSizes.put(target, dim);
    } else {
      dim.height = fixedHeigth;
    }
    return target;
  }

  /**
   * @return the min width for the component or -1 if none set.
   */
  public static <C extends Component> int getMinWidth(C target) {
    Dimension dim = minSizes.get(target);
    return dim != null ? dim.width : -1;
  }

  /**
   * Set a min width for the component.
   * 
   * @param target the target component.
   * @param minWidth the min width.
   * @return the target component.
   */
  public static <C extends Component> C setMinWidth(C target, int minWidth) {
    Dimension dim = minSizes.get(target);
    if (dim == null) {
      dim = new Dimension(minWidth, -1);
      minSizes.put(target, dim);
    } else {
      dim.width = minWidth;
    }
    return target;
  }

  /**
   * @return the min height for the component or -1 if none set.
   */
  public static <C extends Component> int getMinHeight(C target) {
    Dimension dim = minSizes.get(target);
    return dim != null ? dim.height : -1;
  }

  /**
   * Set a min height for the component.
   * 
   * @param target the target component.
   * @param minHeigth the min height.
   * @return the target component.
   */
  public static <C extends Component> C setMinHeight(C target, int minHeigth) {
    Dimension dim = minSizes.get(target);
    if (dim == null) {
      dim = new Dimension(-1, minHeigth);
      minSizes.put(target, dim);
    } else {
      dim.height = minHeigth;
    }
    return target;
  }

  /**
   * @return the max width for the component or -1 if none set.
   */
  public static <C extends Component> int getMaxWidth(C target) {
    Dimension dim = maxSizes.get(target);
    return dim != null ? dim.width : -1;
  }

  /**
   * Set a max width for the component.
   * 
   * @param target the target component.
   * @param maxWidth the max width.
   * @return the target component.
   */
  public static <C extends Component> C setMaxWidth(C target, int maxWidth) {
    Dimension dim = maxSizes.get(target);
    if (dim == null) {
      dim = new Dimension(maxWidth, -1);
      maxSizes.put(target, dim);
    } else {
      dim.width = maxWidth;
    }
    return target;
  }

  /**
   * @return the max height for the component or -1 if none set.
   */
  public static <C extends Component> int getMaxHeight(C target) {
    Dimension dim = maxSizes.get(target);
    return dim != null ? dim.height : -1;
  }

  /**
   * Set a max height for the component.
   * 
   * @param target the target component.
   * @param maxHeigth the max height.
   * @return the target component.
   */
  public static <C extends Component> C setMaxHeight(C target, int maxHeigth) {
    Dimension dim = maxSizes.get(target);
    if (dim == null) {
      dim = new Dimension(-1, maxHeigth);
      maxSizes.put(target, dim);
    } else {
      dim.height = maxHeigth;
    }
    return target;
  }

  /**
   * Apply the stored constraints of the component to a copy of the given size.
   * A fixed value wins; otherwise the min and max values are applied.
   * 
   * @param target the target component.
   * @param preferredSize the size to constrain.
   * @return the constrained copy.
   */
  public static <C extends Component> Dimension constrainSize(C target,
      Dimension preferredSize) {
    Dimension fixed = fixedSizes.get(target);
    Dimension min = minSizes.get(target);
    Dimension max = maxSizes.get(target);
    preferredSize = new Dimension(preferredSize);

    if (fixed != null && fixed.width != -1) {
      preferredSize.width = fixed.width;
    } else {
      if (min != null && min.width != -1) {
        preferredSize.width = Math.max(min.width, preferredSize.width);
      }
      if (max != null && max.width != -1) {
        preferredSize.width = Math.min(preferredSize.width, max.width);
      }
    }
    if (fixed != null && fixed.height != -1) {
      preferredSize.height = fixed.height;
    } else {
      if (min != null && min.height != -1) {
        preferredSize.height = Math.max(min.height, preferredSize.height);
      }
      if (max != null && max.height != -1) {
        preferredSize.height = Math.min(preferredSize.height, max.height);
      }
    }
    return preferredSize;
  }

  public static <C extends Component> C setPreferredSize(C target, int width, int height) {
    target.setPreferredSize(new Dimension(width, height));
    return target;
  }

}

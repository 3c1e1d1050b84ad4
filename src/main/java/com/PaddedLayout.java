package com;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Rectangle;
import java.util.HashMap;
import java.util.Map;

import javax.swing.SwingConstants;

public class PaddedLayout extends LayoutCacheBase implements SwingConstants {
  protected Map<Component, String> constraints = new HashMap<>();
  protected Insets padding = null;
  protected Insets margin = null;
  
  public Insets getPadding() {
    return padding;
  }
  
  public void setPadding(int padding) {
    setPadding(
      padding, padding, padding, padding);
  }
  
  public void setPadding(int padding, int padding2, int padding3, int padding4) {
    setPadding(new Insets(padding, padding2, padding3, padding4));
  }
  
  public void setPadding(Insets padding) {
    this.padding = padding;
  }

  public Insets getMargin() {
    return margin;
  }
  
  public void setMargin(int margin) {
    setMargin(
      margin, margin, margin, margin);
  }
  
  public void setMargin(int margin, int margin2, int margin3, int margin4) {
    setMargin(new Insets(margin, margin2, margin3, margin4));
  }
  
  public void setMargin(Insets margin) {
    this.margin = margin;
  }
  
  @Override
  public void attachComponent(Component component, Object constraint) {
    String stringConstraint = (String)constraint;
    
    if(stringConstraint == null ||
        (!stringConstraint.equals(keys[2]) &&
            !stringConstraint.equals(keys[1]))) {
      throw new IllegalArgumentException(keys[3]);
    }
    
    constraints.put(component, stringConstraint);
  }
  
  @Override
  public void detachComponent(Component component) {
    constraints.remove(component);
  }
  
  @Override
  public Dimension preferredLayoutSize(Container parent) {
    Insets insets = parent.getInsets();
    Insets padding = getEffectivePadding(parent);
    Dimension maxSize = new Dimension();

    for (Component comp : parent.getComponents()) {
      String constraint = constraints.get(comp);

      if (constraint == null
          || !constraint.equals(keys[4])) {
        continue;
      }

      Dimension preferredSize = comp.getPreferredSize();
      Dimension componentSize = new Dimension(
          insets.left
          + padding.left
          + preferredSize.width
          + padding.right
          + insets.right,
          insets.top
          + padding.top
          + preferredSize.height
          + padding.bottom
          + insets.bottom);

      maxSize = MouseUtils.addSizes(maxSize, componentSize);
    }

    return maxSize;
  }

  protected Insets getEffectivePadding(Container parent) {
    if (padding != null) {
      return parent.getComponentOrientation()
        .isLeftToRight()
          ? padding
          : MouseUtils.mirror(padding);
    }
    else {
      return new Insets(0, 0, 0, 0);
    }
  } 

  @Override
  public void layoutContainer(Container parent) {
    Insets insets = parent.getInsets();
    Insets padding = getEffectivePadding(parent);

    for (Component comp : parent.getComponents()) {
      String constraint = constraints.get(comp);

      if (constraint == null) {
        continue;
      }

      int width = parent.getWidth();
      int height = parent.getHeight();

      if (constraint.equals(keys[2])) {
        comp.setBounds(
          insets.left + padding.left,
          insets.top + padding.top,
          width
            - insets.left
            - insets.right
            - padding.left
            - padding.right,
          height
            - insets.top
            - insets.bottom
            - padding.top
            - padding.bottom);
        continue;
      }

      if (!constraint.equals(keys[0])) {
        continue;
      }

      SizePolicy sizePolicy = ((LayoutPanel)parent).getConstraint(comp);
      
      Insets margin = (this.margin != null
          ? this.margin
          : new Insets(0, 0, 0, 0));

      if(sizePolicy.getMode().equals(
          FillAlign.fill)) {
        comp.setBounds(
            insets.left + 
              margin.left,
            insets.top +
              margin.top,
            width -
              insets.left -
              margin.left -
              insets.right -
              margin.right,
            height -
              insets.top -
              margin.top -
              insets.bottom -
              margin.bottom);
        continue;
      }
      
      if(sizePolicy.getMode().equals(
          FillAlign.align)) {
        Dimension preferredSize = comp.getPreferredSize();
        
        int effectivePrimaryAlignment = 
          resolveAlignment(comp, sizePolicy);
        
        // An alignment of -1 stretches the component across that axis
        int x = effectivePrimaryAlignment == LEFT ||
          effectivePrimaryAlignment == -1
            ? insets.left + margin.left
            : effectivePrimaryAlignment == RIGHT
                ? width - insets.right -
                  margin.right - preferredSize.width
                : width / 2 - preferredSize.width / 2;
           
        int secondaryAlignment = sizePolicy.getSecondary();
        int y = secondaryAlignment == TOP ||
          secondaryAlignment == -1
            ? insets.top + margin.top
            : secondaryAlignment == BOTTOM
                ? height - insets.bottom -
                 margin.bottom - preferredSize.height
                : height / 2 - preferredSize.height / 2;
        
        comp.setBounds(
            x,
            y,
            effectivePrimaryAlignment == -1
              ? width -
                insets.left -
                margin.left -
                insets.right -
                margin.right
              : preferredSize.width,
            secondaryAlignment == -1
              ? height -
                insets.top -
                margin.top -
                insets.bottom -
                margin.bottom
              : preferredSize.height);
        continue;
      }
      
      comp.setBounds(
        sizePolicy.getCustomProvider().get());
    }
  }
  
  protected int resolveAlignment(Component comp, SizePolicy policy) {
    boolean isLeftToRight = comp.getComponentOrientation()
        .isLeftToRight();
    
    if(policy.getPrimary() == LEADING) {
      return isLeftToRight ? LEFT : RIGHT; 
    }
    
    if(policy.getPrimary() == TRAILING) {
      return isLeftToRight ? RIGHT : LEFT; 
    }
    
    return policy.getPrimary();
  }
  
  private static final String[] keys;
  // Decodes the string table
  static {
    String[] decoded = new String[5];
    java.util.Arrays.fill(decoded, "");
    int count = 0;

    String source = "";
    int sourceLength = "".length();
    char chunkLength = '\u0007';
    int position = -1;
    outer: while (true) {
      int seed = 111;
      position++;
      String chunk = source.substring(position, Math.min(position + chunkLength, source.length()));
      int stage = -1;
      while (true) {
        char[] chars = chunk.toCharArray();
        int charCount = chars.length;
        int index = 0;
        while (true) {
          if (charCount <= index) {
            String value = new String(chars).intern();
            switch (stage) {
              case 0:
                decoded[count++] = value;
                if ((position += chunkLength) < sourceLength) {
                  chunkLength = source.charAt(position);
                  break;
                }
                keys = decoded;
                break outer;
              default:
                decoded[count++] = value;
                if ((position += chunkLength) < sourceLength) {
                  chunkLength = source.charAt(position);
                  continue outer;
                }
                source = "";
                sourceLength = "".length();
                chunkLength = 'H';
                position = -1;
                break;
            }
            seed = 47;
            position++;
            chunk = source.substring(position, Math.min(position + chunkLength, source.length()));
            stage = 0;
            break;
          }
          int mask;
          switch (index % 7) {
            case 0:
              mask = 41;
              break;
            case 1:
              mask = 93;
              break;
            case 2:
              mask = 83;
              break;
            case 3:
              mask = 43;
              break;
            case 4:
              mask = 8;
              break;
            case 5:
              mask = 72;
              break;
            default:
              mask = 106;
              break;
          }
          chars[index] = (char)(chars[index] ^ (seed ^ mask));
          index++;
        }
      }
    }
  }
}

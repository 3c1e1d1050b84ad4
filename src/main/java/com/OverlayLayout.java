package com;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.util.HashMap;
import java.util.Map;

public class OverlayLayout extends LayoutCacheBase {
  protected Map<Component, String> constraints = new HashMap<>();
  
  @Override
  public void attachComponent(Component component, Object constraint) {
    String stringConstraint = (String)constraint;
    
    if(stringConstraint == null || stringConstraint.trim().equals("")) {
      stringConstraint = keys[0];
    }
    else if(!stringConstraint.equals(keys[2]) &&
        !stringConstraint.equals(keys[3])) {
      throw new IllegalArgumentException(keys[4]);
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
    Dimension maxSize = new Dimension(0, 0);

    for (Component comp : parent.getComponents()) {
      if ((constraints.get(comp) != null) &&
        constraints.get(comp).equals(keys[1])) {
        continue;
      }

      Dimension preferredSize = comp.getPreferredSize();
      maxSize.width = Math.max(maxSize.width, preferredSize.width);
      maxSize.height = Math.max(maxSize.height, preferredSize.height);
    }

    return new Dimension(insets.left + maxSize.width + insets.right,
      insets.top + maxSize.height + insets.bottom);
  }

  @Override
  public void layoutContainer(Container parent) {
    Insets insets = parent.getInsets();

    for (Component comp : parent.getComponents()) {
      if((constraints.get(comp) != null) &&
        constraints.get(comp).equals(keys[1])) {
        continue;
      }
        
      comp.setBounds(insets.left, insets.top,
        parent.getWidth()
          - insets.left
          - insets.right,
        parent.getHeight()
          - insets.top
          - insets.bottom);
    }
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
      int seed = 8;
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
                chunkLength = '\u0006';
                position = -1;
                break;
            }
            seed = 94;
            position++;
            chunk = source.substring(position, Math.min(position + chunkLength, source.length()));
            stage = 0;
            break;
          }
          int mask;
          switch (index % 7) {
            case 0:
              mask = 37;
              break;
            case 1:
              mask = 88;
              break;
            case 2:
              mask = 104;
              break;
            case 3:
              mask = 33;
              break;
            case 4:
              mask = 37;
              break;
            case 5:
              mask = 20;
              break;
            default:
              mask = 119;
              break;
          }
          chars[index] = (char)(chars[index] ^ (seed ^ mask));
          index++;
        }
      }
    }
  }
}

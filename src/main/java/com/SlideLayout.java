/*
 * Animates a container's height to make a slide effect. slideIn and slideOut reset slideOffset and
 * start a Ticker whose listener is given this layout. preferredLayoutSize clips the combined
 * preferred height to slideOffset, and layoutContainer shifts each child upward by the hidden
 * amount while recording the tallest child. slideOut starts from maxChildHeight, so before any
 * layout pass it starts from zero.
 */
package com;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;

import javax.swing.JComponent;

public class SlideLayout extends LayoutCacheBase {
  protected JComponent host;
  protected int slideOffset = 0;
  protected Ticker animation = null;
  /**
   * Only grows: layoutContainer raises it to the tallest child seen, and nothing here lowers it.
   */
  protected int maxChildHeight = 0;
  protected int speed = 5;
  
  public SlideLayout(JComponent host) {
    this.host = host;
  }
  
  public void slideIn() {
    // Stopping the old Ticker first leaves only one Ticker running for this layout at a time.
    if(animation != null && animation.isRunning()) {
      animation.stop();
    }
    
    slideOffset = 0;
    animation = new Ticker(keys[0],
        UiDefaults.frameDelay,
        new RepaintTimerListener(this));
    
    animation.start();
  }
  
  public int getSpeed() {
    return speed;
  }

  public void setSpeed(int speed) {
    this.speed = speed;
  }

  public void slideOut() {
    if(animation != null && animation.isRunning()) {
      animation.stop();
    }
    
    slideOffset = maxChildHeight;
    animation = new Ticker(keys[1],
        UiDefaults.frameDelay,
        new RevalidateTicker(this));
    
    animation.start();
  }
  
  @Override
  public Dimension preferredLayoutSize(Container parent) {
    Dimension maxDimension = new Dimension(0, 0);

    for (Component component : parent.getComponents()) {
      maxDimension = 
        MouseUtils.addSizes(maxDimension, 
          component.getPreferredSize());
    }
    
    // The height becomes min(slideOffset, combined height). For example, an offset of 30 with
    // children totalling 80 gives 30, so only 30 pixels are revealed.
    maxDimension.height = slideOffset < maxDimension.height ? 
      slideOffset : maxDimension.height;
    
    return maxDimension;
  }
  
  @Override
  public void layoutContainer(Container parent) {
    for(Component component : parent.getComponents()) {
      Dimension componentSize = component.getPreferredSize();
      
      // A child taller than slideOffset is placed at y = slideOffset - height. For example, offset
      // 30 and height 80 give y = -50, so only its bottom 30 pixels show. Once the offset reaches
      // the height, the child sits at 0.
      component.setBounds(
          0,
          slideOffset < componentSize.height ? 
            slideOffset - componentSize.height : 
              0,
          parent.getWidth(), 
          componentSize.height);
      
      maxChildHeight = 
          Math.max(maxChildHeight, componentSize.height);
    }
  }
  
  /**
   * Holds the Ticker names, filled once by the static block below: index 0 for slideIn and index 1
   * for slideOut.
   */
  private static final String[] keys;
  // Decodes the string table
  static {
    String[] decoded = new String[2];
    java.util.Arrays.fill(decoded, "");
    int count = 0;

    String source = "";
    int sourceLength = "".length();
    char chunkLength = '\u001a';
    int position = -1;
    while (true) {
      position++;
      char[] chars = source
        .substring(position, Math.min(position + chunkLength, source.length()))
        .toCharArray();

      int charCount = chars.length;
      int seed = 17;
      int index = 0;

      while (charCount > index) {
        int mask;
        switch (index % 7) {
          case 0:
            mask = 108;
            break;
          case 1:
            mask = 104;
            break;
          case 2:
            mask = 86;
            break;
          case 3:
            mask = 55;
            break;
          case 4:
            mask = 19;
            break;
          case 5:
            mask = 4;
            break;
          default:
            mask = 38;
        }
        chars[index] = (char)(chars[index] ^ (seed ^ mask));
        index++;
      }

      decoded[count++] = new String(chars).intern();
      // The length of the next chunk is read from the character after the current one. When
      // position passes the end, the table is published to keys.
      if ((position += chunkLength) < sourceLength) {
        chunkLength = source.charAt(position);
      }
      else {
        keys = decoded;
        break;
      }

    }
  }
}

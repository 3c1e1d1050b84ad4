/*
 * A corner resize grip: it paints a fixed icon in its bottom-right corner, reports the icon's size
 * as its preferred size, and installs mouse handling and window-resize handling with a south-east
 * cursor.
 */
package com.briletix;

import com.MouseUtils;
import com.WindowResizeListener;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.ImageIcon;
import javax.swing.JComponent;

/**
 * A component that paints its icon in the bottom-right corner at a fixed size
 * and shows a south-east resize cursor.
 */
public class WatermarkPanel extends JComponent {
  /**
   * The icon and its size are loaded once per class and shared by every instance.
   */
  public static final ImageIcon watermarkIcon = new ImageIcon(WatermarkPanel.class.getResource(""));
  private static final Dimension watermarkSize = new Dimension(watermarkIcon.getIconWidth(), watermarkIcon.getIconHeight());

  public WatermarkPanel() {
    MouseUtils.install(this);
    setCursor(Cursor.getPredefinedCursor(Cursor.SE_RESIZE_CURSOR));
    WindowResizeListener.install(this, 4);
  }

  @Override
  protected void paintComponent(final Graphics g) {
    super.paintComponent(g);
    // Subtracting the icon's size from the panel's width and height keeps the image flush with the
    // bottom-right corner even when the panel is larger than the icon.
    g.drawImage(watermarkIcon.getImage(), getWidth() - watermarkIcon.getIconWidth(), getHeight() - watermarkIcon.getIconHeight(), null);
  }

  @Override
  public Dimension getPreferredSize() {
    return watermarkSize;
  }
}

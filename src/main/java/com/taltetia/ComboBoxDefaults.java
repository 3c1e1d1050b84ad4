package com.taltetia;

import java.awt.Color;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

import com.UiDefaults;

/** What a rounded combo box starts with; its arrow icons are missing art, blank placeholders. */
public final class ComboBoxDefaults {
	public static ImageIcon arrowIcon = new ImageIcon(new BufferedImage(8, 8, BufferedImage.TYPE_INT_ARGB));
	public static ImageIcon popupArrowIcon = new ImageIcon(new BufferedImage(8, 8, BufferedImage.TYPE_INT_ARGB));
	public static int arrowSize = 8;
	public static boolean padded = true;
	public static boolean highlightEnabled = true;
	public static Color popupBackground = UiDefaults.tabColor;
	public static int cornerRadius = UiDefaults.cornerRadius;
	public static int borderWidth = 2;
	public static boolean gradient = true;
	public static Color highlightColor = UiDefaults.highlightColor;
	public static Color shadowColor = UiDefaults.shadowColor;
	public static boolean dividerVisible = true;
	public static boolean arrowHover = true;

	private ComboBoxDefaults() {
	}
}

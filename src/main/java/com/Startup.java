package com;

import com.formdev.flatlaf.FlatLightLaf;

import java.awt.Image;
import java.util.ArrayList;
import java.util.List;

import javax.swing.UIManager;

/**
 * The program's look and feel and the icons of its windows.
 */
public class Startup {

	private static final List<Image> iconImages = new ArrayList<>();

	/** The user interface class of the option pane. */
	public static Class<?> optionPaneUi = com.dradador.CustomOptionPaneUI.class;

	/** The user interface class of the program's decorated root panes. */
	public static Class<?> rootPaneUiClass = com.briletix.RootPaneUi.class;

	/** Installs the program's look and feel. */
	public static void initialize() {
		FlatLightLaf.setup();
		// the program's own delegates, where it has them
		UIManager.put("TabbedPaneUI", CustomTabbedPaneUI.class.getName());
		UIManager.put("RadioButtonUI", com.i.StyledRadioButtonUI.class.getName());
	}

	private static boolean frameDecorated;
	private static boolean dialogDecorated;

	/** Whether new frames get the look and feel's own title bar. */
	public static boolean isFrameDecorated() {
		return frameDecorated;
	}

	/** Whether new dialogs get the look and feel's own title bar. */
	public static boolean isDialogDecorated() {
		return dialogDecorated;
	}

	/** The icons of the program's windows, in every size there is. */
	public static List<Image> getIconImages() {
		return iconImages;
	}
}

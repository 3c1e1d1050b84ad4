package com;

import java.awt.event.KeyEvent;

/**
 * The hotkeys of the image editor's tool bar, of the editing fields, of the image gallery, of the cell editors and of the document pane's tabs.
 */
public final class KeyBindings {

	public static final HotkeyData OPEN = new HotkeyData(true, false, false, KeyEvent.VK_O);
	public static final HotkeyData SAVE = new HotkeyData(true, false, false, KeyEvent.VK_S);
	public static final HotkeyData DISCARD = new HotkeyData(true, false, false, KeyEvent.VK_R);
	public static final HotkeyData ROTATE = new HotkeyData(true, false, false, KeyEvent.VK_T);
	public static final HotkeyData ZOOM_IN = new HotkeyData(true, false, false, KeyEvent.VK_ADD);
	public static final HotkeyData ZOOM_IN_ALTERNATE = new HotkeyData(true, false, false, KeyEvent.VK_EQUALS);
	public static final HotkeyData ZOOM_OUT = new HotkeyData(true, false, false, KeyEvent.VK_SUBTRACT);
	public static final HotkeyData CROP = new HotkeyData(true, false, false, KeyEvent.VK_K);
	public static final HotkeyData COMMIT_EDIT = new HotkeyData(false, false, false, KeyEvent.VK_ENTER);
	public static final HotkeyData CANCEL_EDIT = new HotkeyData(false, false, false, KeyEvent.VK_ESCAPE);
	/** Opens the date field's calendar. */
	public static final HotkeyData showPopup = new HotkeyData(false, false, false, KeyEvent.VK_DOWN);
	/** Brings the colour chooser's colour back to the one it started with. */
	public static final HotkeyData applyKey = new HotkeyData(true, false, false, KeyEvent.VK_Z);

	public static final HotkeyData previous = new HotkeyData(false, false, false, KeyEvent.VK_LEFT);
	public static final HotkeyData next = new HotkeyData(false, false, false, KeyEvent.VK_RIGHT);
	public static final HotkeyData first = new HotkeyData(false, false, false, KeyEvent.VK_HOME);
	public static final HotkeyData last = new HotkeyData(false, false, false, KeyEvent.VK_END);

	public static final HotkeyData editKey = new HotkeyData(false, false, false, KeyEvent.VK_F2);

	/** Removes a tree's selected nodes ({@link TreeInputListener}). */
	public static final HotkeyData DELETE = new HotkeyData(false, false, false, KeyEvent.VK_DELETE);

	/** Works a view's check box from the keyboard ({@link ViewController}). */
	public static final HotkeyData ACTION_KEY = new HotkeyData(false, false, false, KeyEvent.VK_SPACE);
	/** Closes a popup that shows a text. */
	public static final HotkeyData POPUP_ACTION = CANCEL_EDIT;
	/** Gives the focus to the document of the selected tab. */
	public static final HotkeyData ACTIVATE = new HotkeyData(false, false, false, KeyEvent.VK_ENTER);

	/** Item lists ({@link ListPanel}): up, or left where the list says so, to the previous item; down or right to the next. */
	public static final HotkeyData UP = new HotkeyData(false, false, false, KeyEvent.VK_UP);
	public static final HotkeyData LEFT = previous;
	public static final HotkeyData NAVIGATE = UP;
	public static final HotkeyData NAVIGATE_ALTERNATE = LEFT;
	public static final HotkeyData ORIENTATION = showPopup;
	public static final HotkeyData ORIENTATION_ALTERNATE = next;

	/** The file chooser: Enter takes the file; Escape cancels and closes the dialog. */
	public static final HotkeyData okKey = COMMIT_EDIT;
	public static final HotkeyData cancelKey = CANCEL_EDIT;
	public static final HotkeyData dialogKey = CANCEL_EDIT;

	/** The path field's folder suggestions: Enter takes the chosen folder. */
	public static final HotkeyData select = COMMIT_EDIT;

	private KeyBindings() {
	}
}

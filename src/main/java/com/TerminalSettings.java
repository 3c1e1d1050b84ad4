package com;

/** What the terminal panel's mouse does with the selection: copy it as it is made, paste on the middle button. */
public class TerminalSettings {
	boolean copyOnSelect;
	boolean pasteOnMiddleClick = true;

	public boolean isCopyOnSelect() {
		return copyOnSelect;
	}

	public boolean isPasteOnMiddleClick() {
		return pasteOnMiddleClick;
	}
}

package com;

/** What the terminal panel's mouse does with the selection: copy it as it is made, paste on the middle button. */
public class TerminalSettings {
	private boolean copyOnSelect;
	private boolean pasteOnMiddleClick = true;

	public boolean isCopyOnSelect() {
		return copyOnSelect;
	}

	public void setCopyOnSelect(boolean copyOnSelect) {
		this.copyOnSelect = copyOnSelect;
	}

	public boolean isPasteOnMiddleClick() {
		return pasteOnMiddleClick;
	}

	public void setPasteOnMiddleClick(boolean pasteOnMiddleClick) {
		this.pasteOnMiddleClick = pasteOnMiddleClick;
	}
}

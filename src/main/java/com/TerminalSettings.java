package com;

/** What the terminal panel's mouse does with the selection: copy it as it is made, paste on the middle button. */
public class TerminalSettings {
	private boolean copyOnSelect;
	private boolean pasteOnMiddleClick = true;

	/** A colour scheme of the panel, by its name, with its palette. */
	public enum Scheme {
		LIGHT(ColorPalette.lightPalette), DARK(ColorPalette.darkPalette);

		final TerminalColorMapper colors;

		Scheme(TerminalColorMapper colors) {
			this.colors = colors;
		}

		public String getName() {
			return name();
		}

		/** The colour that the places found are marked in, in the scheme of that name. */
		public ArgbColor getColor(String name) {
			return valueOf(name).colors.foregroundAt(11);
		}
	}

	/** The panel's colour scheme: the light one, whose palette it paints with. */
	public Scheme getTheme() {
		return Scheme.LIGHT;
	}

	public Scheme getPalette() {
		return Scheme.LIGHT;
	}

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

package unnamed;

import java.awt.Font;

/** The client's two font slots ({@link SlotManager}). */
public class SlotHolder {
	/** A font slot: its family, the platform's where the settings name none, and its size. */
	public static class Slot {
		private final String fontName;
		private final int size;

		Slot(String fontName, int size) {
			this.fontName = fontName == null ? Font.DIALOG : fontName;
			this.size = size;
		}

		public String getFontName() {
			return fontName;
		}

		public Font getFont() {
			return new Font(fontName, Font.PLAIN, size);
		}
	}

	private final Slot primary;
	private final Slot secondary;

	SlotHolder(Slot primary, Slot secondary) {
		this.primary = primary;
		this.secondary = secondary;
	}

	public Slot getPrimary() {
		return primary;
	}

	public Slot getSecondary() {
		return secondary;
	}
}

package unnamed;

/** The client's two fonts as its settings name them: the first for its own texts, the second for Chinese, Japanese and Korean. */
public class SlotManager {
	public SlotHolder getSlots() {
		Flags5 settings = AppContext.getInstance().getSettings();
		return new SlotHolder(new SlotHolder.Slot(settings.getFontName(), settings.getFontSize()),
				new SlotHolder.Slot(settings.getSecondaryFontName(), settings.getFontSize()));
	}
}

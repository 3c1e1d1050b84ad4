package unnamed;

/** The client's background image: its source, which the background page keeps in the settings ({@link PathSettingsPanel}). */
public class ImageSettings {
	public String getSourcePath() {
		return AppContext.getInstance().getSettings().getComment();
	}

	/** Forgets the images made of the source, before they are made again. */
	public void reset() {
		com.ImageUpdater.replaceImage(null, null);
	}
}

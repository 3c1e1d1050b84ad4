package unnamed;

/**
 * What the main panel acts on ({@link MainPanel#updateButtons}): the host chosen, whose document is
 * shown ({@link com.ActionHost#getDocument}). Nothing makes one yet; the panel's jobs then take the
 * main window's document.
 */
public class Settings3 {
	private final com.ActionHost selection;

	public Settings3(com.ActionHost selection) {
		this.selection = selection;
	}

	public com.ActionHost getSelection() {
		return selection;
	}
}

package unnamed;

/**
 * The entry of a settings page: the page and whether it is shown. It stands in no file; it is
 * written from the pages that make it ({@code SettingsPanel.createState}).
 */
public class ItemHolder {
	private SettingsPanel source;
	private boolean visible;

	public void setSource(SettingsPanel source) {
		this.source = source;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}
}

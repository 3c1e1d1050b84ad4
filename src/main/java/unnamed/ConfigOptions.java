package unnamed;

/**
 * The client's options ({@link AppContext#getOptions}): whether its option is on, as the file browser's row
 * menu sets it; while it is on and the options are active, files dropped on the browser are copied aside
 * and sent from there ({@link TableRowTransferHandler}).
 */
public class ConfigOptions {
	private boolean enabled;
	private boolean active = true;

	public boolean isActive() {
		return active;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
}

package unnamed;

/** The client's options ({@link AppContext#getOptions}): whether its option is on, as the file browser's row menu sets it. */
public class ConfigOptions {
	private boolean enabled;

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
}

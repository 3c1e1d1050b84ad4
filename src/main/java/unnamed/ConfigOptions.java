package unnamed;

/**
 * The client's options ({@link AppContext#getOptions}): whether its option is on, as the file browser's row
 * menu sets it; while it is on and the options are active, files dropped on the browser are copied aside
 * and sent from there ({@link TableRowTransferHandler}).
 */
public class ConfigOptions {
	private boolean enabled;
	private boolean active = true;
	/** Two numbers of the client's, which it asks for where one is unset ({@link ConfirmDialog}). */
	private int offset;
	private int depth;

	public boolean isActive() {
		return active;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public int getOffset() {
		return offset;
	}

	public void setOffset(int offset) {
		this.offset = offset;
	}

	public int getDepth() {
		return depth;
	}

	public void setDepth(int depth) {
		this.depth = depth;
	}
}

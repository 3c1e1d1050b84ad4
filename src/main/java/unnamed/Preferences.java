package unnamed;

/**
 * How a completion popup puts the chosen item in: in place of the word (or only closing), a word
 * of the chosen row, and whether its table may be gone through past its row limit
 * ({@link ConfigDefaults#retryCount}).
 */
public class Preferences {
	private boolean autoInsert = true;
	private boolean insertAllowed = true;
	private boolean unlimitedSelection;
	/** Whether the choices made are kept ({@link CheckBoxActionListener2}). */
	private boolean remember;

	public boolean isRemember() {
		return remember;
	}

	public void setRemember(boolean remember) {
		this.remember = remember;
	}

	public boolean isAutoInsert() {
		return autoInsert;
	}

	public boolean isInsertAllowed() {
		return insertAllowed;
	}

	public boolean isUnlimitedSelection() {
		return unlimitedSelection;
	}
}

package unnamed;

/** The client's setting of what the terminal's middle and right mouse buttons do ({@link RecordType}). */
public class MouseSettings {
	int middleButtonAction = RecordType.PASTE;
	int rightButtonAction = RecordType.POPUP;

	public int getMiddleButtonAction() {
		return middleButtonAction;
	}

	public int getRightButtonAction() {
		return rightButtonAction;
	}
}

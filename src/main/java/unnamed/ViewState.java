package unnamed;

import java.awt.Window;

/**
 * Where a tab dragged out of its tab bar ({@link Controller}) is to go: onto another bar (the one
 * whose tab the pointer entered), into another main window, or out of every window into a new one.
 * One state serves every bar, as one tab is dragged at a time.
 */
public class ViewState {
	public static final int MODE_PANEL = 0;
	public static final int MODE_WINDOW = 1;
	public static final int MODE_NEW_WINDOW = 2;
	public static final int MODE_OUTSIDE = 3;

	private int mode = -1;
	private boolean locked;
	private boolean shown;
	private Controller rightPanel;
	private ItemPanel4 rightHandler;
	private Window parentWindow;

	/** Whether a tab is being dragged. */
	public boolean isLocked() {
		return locked;
	}

	public void setLocked(boolean locked) {
		this.locked = locked;
	}

	/** Whether the dragged tab is over a tab of a bar (the right panel). */
	public boolean isShown() {
		return shown;
	}

	public void setShown(boolean shown) {
		this.shown = shown;
	}

	public int getMode() {
		return mode;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	public Controller getRightPanel() {
		return rightPanel;
	}

	public void setRightPanel(Controller rightPanel) {
		this.rightPanel = rightPanel;
	}

	public ItemPanel4 getRightHandler() {
		return rightHandler;
	}

	public void setRightHandler(ItemPanel4 rightHandler) {
		this.rightHandler = rightHandler;
	}

	/** The main window the tab is dragged over. */
	public Window getParentWindow() {
		return parentWindow;
	}

	public void setParentWindow(Window parentWindow) {
		this.parentWindow = parentWindow;
	}

	/** Lets go of the tab the dragged one was over, which is drawn as before. */
	public void release() {
		if (rightHandler != null) {
			rightHandler.updateAppearance();
		}
		rightHandler = null;
	}
}

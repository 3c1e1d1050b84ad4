package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.MouseInfo;
import java.awt.Point;
import java.awt.PointerInfo;
import java.awt.Window;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JWindow;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * The tab of an item ({@link TrackItem}) in a tab bar ({@link Controller}): its title, drawn in the
 * colours of its state (selected, under the pointer). A press selects it ({@link ComponentMouseListener});
 * dragging it ({@link MouseRepaintListener}) finds where it would go, shown by a small window
 * that follows the pointer (only within its bar where a panel owns the bar); the pointer resting on it
 * shows its title beside it.
 */
class ItemPanel4 extends JPanel {
	private static final long serialVersionUID = 1L;
	/** How far the pointer goes before a press becomes a drag. */
	private static final int DRAG_DISTANCE = 5;

	final Controller owner;
	final JLabel label = new JLabel();
	/** The tab's title beside it, while the pointer rests on it. */
	final JWindow popup = new JWindow();
	private final JLabel popupLabel = new JLabel();
	TrackItem item;
	/** Where the mouse was last released, pressed (on the screen), and where on the tab it was pressed. */
	Point lastPoint;
	Point mousePoint;
	Point startPoint;
	/** Whether the press became a drag. */
	boolean flag;
	boolean pressed;
	boolean hovered;
	/** Where in its own bar the dragged tab would go, or -1. */
	int level = -1;
	/** The button last pressed. */
	int pendingLevel;
	long lastChangeTime;
	/** The window the tab was in when pressed. */
	Window ownerWindow;

	ItemPanel4(Controller owner, TrackItem item) {
		super(new BorderLayout());
		this.owner = owner;
		setBorder(BorderFactory.createEmptyBorder(3, 8, 3, 8));
		add(label);
		popupLabel.setBorder(BorderFactory.createEmptyBorder(2, 6, 2, 6));
		popup.add(popupLabel);
		bindItem(item);
		addMouseListener(new ComponentMouseListener(this, owner, item, false));
		addMouseMotionListener(new MouseRepaintListener(this));
	}

	void bindItem(TrackItem item) {
		this.item = item;
		label.setText(item.getName());
		refreshColors();
	}

	TrackItem getItem() {
		return item;
	}

	void setTime(long time) {
		lastChangeTime = time;
	}

	void onHide() {
		popup.setVisible(false);
	}

	/** Drawn as under the pointer; its title shows beside it unless it is pressed. */
	void highlight() {
		refreshColors();
		if (hovered && !pressed && isShowing() && item.getName() != null && !item.getName().isEmpty()) {
			popupLabel.setText(item.getName());
			popup.pack();
			Point at = getLocationOnScreen();
			popup.setLocation(at.x, at.y + getHeight() + 2);
			popup.setVisible(true);
		}
	}

	void updateAppearance() {
		refreshColors();
		repaint();
	}

	/** Draws the tab in its colours again a little later, when the pointer has settled. */
	void scheduleUpdate() {
		item.schedule();
	}

	void refreshColors() {
		hovered = isShowing() && getMousePosition() != null;
		label.setText(item.getName());
		setOpaque(item.getSelected() || hovered);
		Color selection = UIManager.getColor("TabbedPane.selectedBackground");
		Color hover = UIManager.getColor("TabbedPane.hoverColor");
		setBackground(item.getSelected() ? (selection != null ? selection : Color.WHITE)
				: (hover != null ? hover : Color.LIGHT_GRAY));
		repaint();
	}

	/** Whether the tab is in a main window other than the client's first. */
	boolean isDetached() {
		return ownerWindow instanceof MainWindow2 && ownerWindow != AppContext.getInstance().mainFrame;
	}

	/**
	 * Follows the pointer while the tab is pressed: past a few pixels the press is a drag, and the
	 * place the tab would go is found: in its own bar (level), over another bar, over another main
	 * window, or outside every window.
	 */
	void handleMouseMotion() {
		PointerInfo pointer = MouseInfo.getPointerInfo();
		if (!pressed || pointer == null || !owner.dragEnabled) {
			return;
		}
		Point at = pointer.getLocation();
		if (!flag && mousePoint != null && at.distance(mousePoint) < DRAG_DISTANCE) {
			return;
		}
		flag = true;
		owner.setDragging(true);
		ViewState state = Controller.getViewState();
		state.setLocked(true);
		Controller.showDragWindow(item.getName(), at.x, at.y);
		level = -1;
		state.setMode(-1);
		state.setShown(false);
		if (over(owner, at)) {
			Component tab = owner.getComponentAt(toBar(owner, at));
			level = tab instanceof ItemPanel4 ? owner.rows.indexOf(((ItemPanel4) tab).getItem()) : owner.rows.size() - 1;
			return;
		}
		if (owner.owner != null) {
			return;
		}
		MainWindow2 window = windowAt(at);
		if (window != null && over(window.getTabPanel(), at) && !window.getTabPanel().isBusy()) {
			Controller bar = window.getTabPanel();
			Component tab = bar.getComponentAt(toBar(bar, at));
			state.setRightPanel(bar);
			state.setRightHandler(tab instanceof ItemPanel4 ? (ItemPanel4) tab : null);
			state.setShown(true);
			state.setMode(ViewState.MODE_PANEL);
		} else if (window != null && window != ownerWindow) {
			state.setParentWindow(window);
			state.setMode(ViewState.MODE_WINDOW);
		} else if (window == null) {
			state.setMode(ViewState.MODE_OUTSIDE);
		}
	}

	private static Point toBar(Controller bar, Point screen) {
		Point point = new Point(screen);
		SwingUtilities.convertPointFromScreen(point, bar);
		return point;
	}

	private static boolean over(Controller bar, Point screen) {
		return bar.isShowing() && bar.contains(toBar(bar, screen));
	}

	/** The showing main window under the point on the screen, if any. */
	private static MainWindow2 windowAt(Point screen) {
		for (Window window : Window.getWindows()) {
			if (window instanceof MainWindow2 && window.isShowing() && window.getBounds().contains(screen)) {
				return (MainWindow2) window;
			}
		}
		return null;
	}
}

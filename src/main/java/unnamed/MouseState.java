package unnamed;

import java.awt.event.MouseEvent;

/**
 * What happened to an item of a tab bar ({@link Controller}), as its listeners
 * ({@link TreeActionListener}) hear it: its item, the kind and the mouse event behind it.
 */
public class MouseState {
	/** Selected ({@code onNodeSelected}). */
	public static final int SELECTED = 0;
	/** Removed ({@code onNodeDeleted}). */
	public static final int DELETED = 1;
	/** Its title changed ({@code onNodeRenamed}). */
	public static final int RENAMED = 2;
	/** Moved within its bar ({@code onNodeMoved}). */
	public static final int MOVED = 3;
	/** The mouse was released on its tab without a drag ({@code onNodeAdded}). */
	public static final int RELEASED = 4;

	private final TrackItem model;
	private final int type;
	private MouseEvent mouseEvent;

	public MouseState(TrackItem model, int type) {
		this.model = model;
		this.type = type;
	}

	public TrackItem getModel() {
		return model;
	}

	public int getType() {
		return type;
	}

	public MouseEvent getMouseEvent() {
		return mouseEvent;
	}

	public void setMouseEvent(MouseEvent mouseEvent) {
		this.mouseEvent = mouseEvent;
	}
}

/*
 * Holds one named track item and links it to its panel controller, view, listener and renderer.
 * refresh and schedule queue a RefreshRunnable on AppContext's scheduler with Config4's default
 * delay. close and attach forward to the controller, so setController must be called first or they
 * throw NullPointerException.
 */
package unnamed;

public class TrackItem {
	ItemPanel4 controller;
	BasePanel view;
	String name;
	int index;
	boolean selected = false;
	FileBrowserPanel2 parent;
	Object payload;
	com.Document2 listener;
	int count;
	boolean enabled;
	Controller renderer;

	public TrackItem(String trackName) {
		name = trackName;
	}

	/**
	 * Schedules a refresh.
	 */
	public void refresh() {
		schedule();
	}

	public void close() {
		controller.refreshColors();
	}
	
	public void attach() {
		// Registers this item with its controller; after reset the controller is null, so attach
		// and close must not be called then.
		controller.bindItem(this);
	}

	/**
	 * Submits a refresh task to the application's scheduler.
	 */
	public void schedule() {
		AppContext.scheduler.execute(new RefreshRunnable(this),
				Config4.defaultDelay);
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int i) {
		this.index = i;
	}

	public ItemPanel4 getPanel() {
		return controller;
	}

	public void setController(ItemPanel4 c) {
		this.controller = c;
	}

	public BasePanel getView() {
		return view;
	}

	public void setView(BasePanel b) {
		this.view = b;
	}

	public boolean getSelected() {
		return selected;
	}

	public void setSelected(boolean s) {
		this.selected = s;
	}

	public Object getPayload() {
		return payload;
	}

	public void setPayload(Object payload) {
		this.payload = payload;
	}

	public com.Document2 getListener() {
		return listener;
	}

	public void setListener(com.Document2 listener) {
		this.listener = listener;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public boolean getEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public Controller getRenderer() {
		return renderer;
	}

	public void setRenderer(Controller renderer) {
		this.renderer = renderer;
	}

	/**
	 * Clears all object references.
	 */
	public void reset() {
		// The scalar fields index, selected, count and enabled keep their values; only the
		// references are set to null.
		controller = null;
		view = null;
		name = null;
		parent = null;
		payload = null;
		listener = null;
		renderer = null;
	}
}

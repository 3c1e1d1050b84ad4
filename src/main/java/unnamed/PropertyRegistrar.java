package unnamed;

import javax.swing.JSplitPane;

/** Registers, once the main window is laid out, the listener that keeps its bottom pane's height ({@link DividerListener}). */
class PropertyRegistrar implements Runnable {
	final MainWindow2 owner;

	PropertyRegistrar(MainWindow2 owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.mainSplit.addPropertyChangeListener(JSplitPane.DIVIDER_LOCATION_PROPERTY, new DividerListener(this));
	}
}

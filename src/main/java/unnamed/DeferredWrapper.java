package unnamed;

/** Places the main window's divider for its document, on the event thread once its layout has settled. */
class DeferredWrapper implements Runnable {
	final DeferredRunnable owner;

	DeferredWrapper(DeferredRunnable owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		if (owner.owner.activeDocument != null) {
			owner.owner.updateDivider(owner.owner.activeDocument);
		}
	}
}

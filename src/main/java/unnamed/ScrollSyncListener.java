package unnamed;

import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

/** As the popup's list scrolls, lays the row overlay out again over what it now shows. */
class ScrollSyncListener implements AdjustmentListener {
	final AutoCompleteDialog owner;
	final OverlayPanel overlay;

	ScrollSyncListener(AutoCompleteDialog owner, OverlayPanel overlay) {
		this.owner = owner;
		this.overlay = overlay;
	}

	@Override
	public void adjustmentValueChanged(AdjustmentEvent e) {
		overlay.refresh();
	}
}

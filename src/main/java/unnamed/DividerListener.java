/*
 * Watches a split pane property and, once events have calmed, stores the size of the pane below
 * the divider in both of the current tab's models and saves settings.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class DividerListener implements PropertyChangeListener {

	final PropertyRegistrar owner;
	
	DividerListener(PropertyRegistrar owner) {
		this.owner = owner;
	}
	
	@Override
	public void propertyChange(PropertyChangeEvent e) {
		// Acts only when lastEventTime is at least 0 and more than 200 ms have passed since it, so
		// changes made during rapid updates are ignored.
		if (System.currentTimeMillis() - owner.owner.lastEventTime > 200 &&
                owner.owner.lastEventTime > -1) {
			int height = owner.owner.mainSplit.getHeight();
			int value = owner.owner.mainSplit.getDividerLocation();
			// For example, height 600, divider at 450 and gapSize 5 give 145.
			int result = height - value - owner.owner.gapSize;

			// Counts are stored only while the primary model is enabled; otherwise the change is
			// dropped and nothing is saved.
			if (owner.owner.currentTab.getPrimaryModel().isEnabled()) {
				owner.owner.currentTab.getPrimaryModel().setCount(result);
				owner.owner.currentTab.getSecondaryModel().setCount(result);
				AppContext.getInstance().saveSettings();
			}
		}		
	}

}

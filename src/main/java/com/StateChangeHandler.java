/*
 * Listener that reacts to any event, whatever the property or value, by refreshing its KeyTracker,
 * but only while the tracker is active.
 */
package com;

class StateChangeHandler implements Listener2 {
	final KeyTracker owner;
	StateChangeHandler(KeyTracker e) {
	this.owner=e;
}

	@Override
	public void onEvent(String property,XmlValueNode xml) {
		if(owner.isActive()) owner.refresh();
	}

}

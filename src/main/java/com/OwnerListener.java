/*
 * Refreshes the owning MainFrame's title on every event, ignoring the event name and node passed
 * in.
 */
package com;

class OwnerListener implements Listener2 {

    final MainFrame owner;

    OwnerListener(final MainFrame owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(String event, XmlValueNode listenerId) {
        MainFrame.refreshTitle(this.owner);
    }
}

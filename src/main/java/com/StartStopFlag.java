/*
 * Focus flag for an ActionHandler: gaining focus activates the handler, and every focus change,
 * gained or lost, then refreshes its state.
 */
package com;

class StartStopFlag extends WeakComponentFlag {
    final ActionHandler handler;

    StartStopFlag(ActionHandler actionHandler, boolean enabled) {
        super(enabled);
        handler = actionHandler;
    }

    @Override
    public void setFocused(boolean active) {
        ActionHandler self = this.handler;
        if (active) {
            self.activate();
        }

        self.refreshState();
    }
}

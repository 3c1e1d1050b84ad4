/*
 * Bridges ActionEventListener change notifications to the bound CommaListBinding by calling its
 * syncNow on every notifyChanged.
 */
package com;

class CallbackAdapter implements ActionEventListener {
    final CommaListBinding target;

    CallbackAdapter(CommaListBinding target) {
        this.target = target;
    }

    @Override
    public void notifyChanged() {
        this.target.syncNow();
    }
}

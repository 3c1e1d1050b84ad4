/*
 * When run, takes the owner's add-items panel, clears its busy state, reloads it and then shows
 * it.
 */
package com;

import unnamed.AddItemPanel;

class DeferredRefresh implements Runnable {
    final ActionTarget4 owner;
    
    DeferredRefresh(ActionTarget4 owner) { this.owner = owner; }
    @Override
    public void run() {
        AddItemPanel isCopied = owner.addItems.getPanel();
        
        isCopied.setBusy(false);
        isCopied.load();
        isCopied.show();
    }
}

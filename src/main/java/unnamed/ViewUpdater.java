/*
 * Shows the owner's target item in the target panel's view, and does nothing when the item is
 * null.
 */
package unnamed;

class ViewUpdater implements Runnable {
    final DispatchListener owner;

    ViewUpdater(DispatchListener owner) {
        this.owner = owner;
    }
            
    @Override
    public void run() {
        if(owner.target.item != null) {
            owner.target.panel.getView().display(owner.target.item);
        }
    }
}

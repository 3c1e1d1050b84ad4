/*
 * Binds an ItemSelectionModel's item list to a stored string value, saving the items joined by
 * commas and loading them back by splitting on commas.
 */
package com;

public class CommaListBinding extends ComponentBinding3<ItemSelectionModel, String> {
    private ActionEventListener listener;

    public CommaListBinding(ComponentBinding2 item) {
        super(item);
    }

    @Override
    protected void attachListener(ItemSelectionModel component) {
        // The adapter is kept in a field so that detachListener can remove the same instance.
        this.listener = new CallbackAdapter(this);
        component.addListener(this.listener);
    }

    @Override
    protected void detachListener(ItemSelectionModel component) {
        component.removeListener(this.listener);
        this.listener = null;
    }

    @Override
    protected void pushToComponent(ItemSelectionModel component) {
        String value = this.loadValue();
        // A null or whitespace-only value sets the items to null instead of splitting.
        component.setItems(value != null && !value.trim().equals("") ? ListCodec.split(value, ",") : null);
    }

    @Override
    protected void pullFromComponent(ItemSelectionModel component) {
        String value = ListCodec.join(component.getItems(), ",");
        this.storeValue(value != null ? value : "");
    }
}

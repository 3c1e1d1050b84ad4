package com;

import javax.swing.UIDefaults;

/**
 * Creates its value lazily, when the UI defaults ask for it.
 */
class LazyPanelFactory implements UIDefaults.ActiveValue {
    final Startup own;


	LazyPanelFactory(Startup wł) {
		own = wł;
	}


    /**
     * Called when the defaults table looks up this value.
     * @param table0 table that will hold our value.
     * @return a new {@link SessionConsumer}.
     */
    @Override
    public Object createValue(UIDefaults table0) {
        return new SessionConsumer();
    }
}

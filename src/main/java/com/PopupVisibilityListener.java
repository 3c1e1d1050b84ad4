package com;

import java.awt.Component;
import java.awt.Window;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Restores the popup window's opacity and shape once the menu is hidden.
 */
class PopupVisibilityListener implements PropertyChangeListener {
    final ThemedPopupMenuUI własna;

    PopupVisibilityListener(ThemedPopupMenuUI własna0) {
        własna = własna0;
    }

    /**
     * Called when the menu is hidden; makes its window opaque again and clears its custom shape.
     */
    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        if (evt.getNewValue() == Boolean.FALSE) {
            Window w = InputModifiers.windowOf((Component) ThemedPopupMenuUI.menuOfThird(własna));

            if (InputModifiers.isTopLevel(w)) {
                WindowEffects.setWindowOpaque(w, true);
                WindowEffects.setWindowShape(w, null);
            }
        }
    }
}

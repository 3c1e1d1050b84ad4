/*
 * Hides the menu that ThemedPopupMenuUI.menuOfSecond returns for its UI on any property change,
 * whatever the property's name or value.
 */
package com;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class PropertyHideListener implements PropertyChangeListener {
    final ThemedPopupMenuUI dialog;

    PropertyHideListener(ThemedPopupMenuUI menuUI) {
        this.dialog = menuUI;
    }

    @Override
    public void propertyChange(PropertyChangeEvent event) {
        ThemedPopupMenuUI.menuOfSecond(dialog).setVisible(false);
    }
}

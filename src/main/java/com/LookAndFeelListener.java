/*
 * Waits for a property change whose name matches lookAndFeelProperty and acts on it once. When the
 * new value is a Startup, it sets the default frame and dialog decoration, registers annotations
 * for six classes with XStreamFacade, runs Startup.initialize() and builds a throwaway JSpinner.
 * After any event with the matching name it removes itself from UIManager.
 */
package com;

import com.briravik.ColorComponents;
import com.support.ButtonSupport;
import com.support.TableSupport;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JSpinner;
import javax.swing.UIManager;

class LookAndFeelListener implements PropertyChangeListener {
    final Startup własna;
    private static final String lookAndFeelProperty = "".intern();

    LookAndFeelListener(Startup wł) {
        własna = wł;
    }

    @Override
    public void propertyChange(PropertyChangeEvent e) {
        String s = e.getPropertyName();

        // Events with other names return here and leave the listener registered.
        if (!s.equals(lookAndFeelProperty)) {
            return;
        }

        Object newValue = e.getNewValue();

        if (newValue instanceof Startup) {
            JFrame.setDefaultLookAndFeelDecorated(Startup.isFrameDecorated());
            JDialog.setDefaultLookAndFeelDecorated(Startup.isDialogDecorated());

            XStreamFacade.registerAnnotations(DocumentPaneState.class);
            XStreamFacade.registerAnnotations(TableSupport.class);
            XStreamFacade.registerAnnotations(ButtonSupport.class);
            XStreamFacade.registerAnnotations(Gradient.class);
            XStreamFacade.registerAnnotations(DataRequest.class);
            XStreamFacade.registerAnnotations(ColorComponents.class);

            Startup.initialize();

            // Any Throwable from building the spinner is dropped, so a failure there doesn't stop
            // the listener from removing itself.
            try {
                new JSpinner();
            } catch (Throwable ign1) {
            }
        }

        // Removal happens whatever the new value is, so later changes to this property are not
        // seen.
        UIManager.removePropertyChangeListener(this);
    }
}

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

        if (!s.equals(lookAndFeelProperty)) {
            return;
        }

        Object newValue = e.getNewValue();

        if (newValue instanceof Startup) {
            JFrame.setDefaultLookAndFeelDecorated(Startup.isFrameDecorated());
            JDialog.setDefaultLookAndFeelDecorated(Startup.isDialogDecorated());

            ObjectStore.registerAnnotations(DocumentPaneState.class);
            ObjectStore.registerAnnotations(TableSupport.class);
            ObjectStore.registerAnnotations(ButtonSupport.class);
            ObjectStore.registerAnnotations(Gradient.class);
            ObjectStore.registerAnnotations(DataRequest.class);
            ObjectStore.registerAnnotations(ColorComponents.class);

            Startup.initialize();

            try {
                new JSpinner();
            } catch (Throwable ign1) {
            }
        }

        UIManager.removePropertyChangeListener(this);
    }
}

/*
 * Opens a tree browser window for the profile chosen in the owner's profile box. Focus first moves
 * to the owner's focus field. The profile is then looked up by the selected name, and nothing else
 * happens if none matches. Otherwise the owner's browser popup is closed if it is showing, any
 * TreeBrowserFrame already registered under the profile's title is made visible, and a new
 * TreeBrowserFrame is constructed for the profile.
 */
package com;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;

import unnamed.AppContext;
import unnamed.MainWindow2;
import unnamed.ProfileSettings2;
import unnamed.TreeBrowserFrame;

class OpenFrameActionListener implements ActionListener {
    final Document4 owner;

    OpenFrameActionListener(final Document4 owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void actionPerformed(final ActionEvent actionEvent) {
        final String activeKey = ActionTarget.tokens();
        this.owner.focusField.requestFocus();
        // The combo box selection is cast to String and used as the profile name; a null profile
        // ends the action.
        final ProfileSettings2 profile = AppContext.getInstance().getProfiles().getProfile((String) this.owner.profileBox.getSelectedItem());
        if (profile != null) {
            if (this.owner.browser.isVisible()) {
                this.owner.browser.closePopup();
            }
            final JFrame frame;
            if ((frame = AppContext.getInstance().getWindowRegistry().findWindow(profile.getTitle())) instanceof TreeBrowserFrame) {
                ((TreeBrowserFrame) frame).setVisible(true);
                if (activeKey != null) {
                    return;
                }
            }
            // The new frame is not kept here; its constructor receives the about dialog and the
            // profile.
            new TreeBrowserFrame(null, null, MainWindow2.getAboutDialog(), profile, null);
        }
    }
}

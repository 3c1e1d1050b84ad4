package com;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;

import unnamed.AppContext;
import unnamed.BrowserView;
import unnamed.ProfileSettings2;
import unnamed.TreeBrowserFrame;

class OpenFrameActionListener implements ActionListener {
    final Document2 owner;

    OpenFrameActionListener(final Document2 owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void actionPerformed(final ActionEvent actionEvent) {
        final String activeKey = ActionTarget.getActiveKey();
        this.owner.focusField.requestFocus();
        final ProfileSettings2 profile = AppContext.getInstance().getProfiles().findProfile(this.owner.profileBox.getSelectedKey());
        if (profile != null) {
            if (this.owner.browser.isPopupVisible()) {
                this.owner.browser.closePopup();
            }
            final JFrame frame;
            if ((frame = AppContext.getInstance().getFrames().findFrame(profile.getName())) != null) {
                ((TreeBrowserFrame) frame).setVisible(true);
                if (activeKey != null) {
                    return;
                }
            }
            new TreeBrowserFrame(null, null, BrowserView.getAboutDialog(), profile, null);
        }
    }
}

/*
 * Handles an open action from a node popup. It marks the popup as opening, looks up the profile
 * settings for the file's absolute path, and finds any window registered under that profile's
 * title. The file's type chooses between a TreeBrowserFrame and a SessionWindow; an existing
 * window is shown again, and otherwise the popup closes and a new window is built.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;

class OpenFileListener implements ActionListener {
    final NodePopupMenu owner;

    OpenFileListener(NodePopupMenu owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        String[] strings = Resources.getFlags();
        
        owner.listener.setOpening(true);


        ProfileSettings2 sett = AppContext.getInstance().getProfiles().getProfile(owner.fileItem.getFile().getAbsolutePath());

        String title = sett.getTitle();
        // The casts below assume that a window found under this title matches the file's type.
        JFrame browser = AppContext.getInstance().getWindowRegistry().findWindow(title);
        if(owner.fileItem.getType() == ProfileSettings2.defaultInterval) {
            if(browser != null) {
                ((TreeBrowserFrame)browser).setVisible(true);
                // Returns only when the flags array is not null; when it is null, control goes on
                // to close the popup and build a new window as well.
                if(strings != null) return;
            }
            
            owner.listener.closePopup();

            new TreeBrowserFrame(null,null,MainWindow2.getAboutDialog(),sett,null);
            if(strings != null) return;
        }
        
        if(owner.fileItem.getType() == ProfileSettings2.fallbackCode) {
            if(browser != null) {
                ((SessionWindow)browser).setVisible(true);
                if(strings != null) return;
            }
            
            // The new session window gets the file's parent directory and the popup reference,
            // which is taken before the popup closes.
            String child = owner.fileItem.getFile().getParent();
            PopupWindow listener = owner.listener;

            owner.listener.closePopup();

            new SessionWindow(child,listener,MainWindow2.getAboutDialog(),sett,owner.treeNode);
        }
    }
}

package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JLabel;
import javax.swing.JPopupMenu;

class RecentFileMenuListener implements ActionListener {

    final ActionOwner controller;
    final String path;
    final RecentList recentList;
    final JPopupMenu menu;
    final Component parent;
    final JLabel label;
    final Color color;
    final NamedPanel button;

    RecentFileMenuListener(ActionOwner c, String p, RecentList list, JPopupMenu m, Component mw, JLabel l, Color bgColor, NamedPanel cp) {
        controller = c;
        path = p;
        recentList = list;
        menu = m;
        parent = mw;
        label = l;
        color = bgColor;
        button = cp;
    }

    @Override
    public void actionPerformed(ActionEvent ev) {
        com.FileChooserDialog dialog = controller.openDialog(path, AppContext.getInstance().getWindowManager().getWindows().getMainWindow());
        if (dialog.getResult() == 0) {
            String file = dialog.getSelectedFile().getPath();
            boolean newOks = recentList.contains(file);
            recentList.moveToFront(file);
            controller.refreshRecent();

            NamedPanel newButton = controller.findItem(file);
            if (!newOks) {
                NamedPanel newItem = controller.createItem(recentList, menu, parent, file);
                menu.insert(newItem, recentList.size() - 1);

                controller.buttons.remove(newButton);
                controller.buttons.add(0, newItem);
            } else if (newButton != null) {
                menu.remove(newButton);
                menu.insert(newButton, recentList.size() - 1);

                controller.buttons.remove(newButton);
                controller.buttons.add(0, newButton);
            }

            controller.pathLabel.setText(pathLabelPrefix + new File(file).getAbsolutePath());
            controller.pathLabel.setToolTipText(file);
            controller.history.setDefaultLabel(file);
            controller.refreshRecent();
        }

        label.setBackground(color);
        button.setBackground(color);
        controller.frame.setVisible(true);
    }

    private static final String pathLabelPrefix;
    static {
        char[] chars = "".toCharArray();
        for (int k = 0; k < chars.length; k++) {
            int key;
            switch (k % 7) {
            case 0:
                key = 79;
                break;
            case 1:
                key = 28;
                break;
            case 2:
                key = 113;
                break;
            case 3:
                key = 38;
                break;
            case 4:
                key = 88;
                break;
            case 5:
                key = 74;
                break;
            default:
                key = 36;
                break;
            }
            chars[k] = (char) (chars[k] ^ (87 ^ key));
        }
        pathLabelPrefix = (new String(chars)).intern();
    }
}

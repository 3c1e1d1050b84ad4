/*
 * Shows a name label in a transparent, unfocusable panel and routes mouse gestures on it to an
 * editor. A popup-trigger click opens a menu of the host editor's actions plus one item. That item
 * and a fresh double click both call openEditor. openEditor opens a FieldEditor on the label's
 * text at the tree's selected index, with a ForwardingCallback back to this panel. Focus landing
 * on the panel or label is handed to the host.
 */
package com;

import java.awt.FlowLayout;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;

import org.jetbrains.annotations.NotNull;

class PopupPanel extends JPanel implements FocusListener {
    private final Document2 host;
    private final ContentPanel labelHolder;
    final Controller tree;
    private static final String menuText;

    private PopupPanel(@NotNull Controller tree, TabContainer tabContainer, Document2 host) {
        // FlowLayout with zero gaps keeps the label flush against the panel's left edge.
        super(new FlowLayout(FlowLayout.LEFT, 0, 0));
        this.tree = tree;
        // The label sits in a ContentPanel so getHolder can expose it and openEditor can read it
        // back as the holder's first component.
        this.labelHolder = new ContentPanel(this, null);
        this.host = host;
        this.setOpaque(false);
        this.setFocusable(false);
        this.addFocusListener(this);
        JLabel nameLabel = new UrlValidator(this);
        nameLabel.addFocusListener(this);
        // Press and release go to PressReleaseAdapter, which also receives the tree, tab container
        // and host.
        nameLabel.addMouseListener(new PressReleaseAdapter(this, tree, tabContainer, host));
        this.labelHolder.setContent(nameLabel);
        this.add(this.labelHolder);
    }

    protected void handleMouse(MouseEvent event) {
        int[] flags = Controller.flags();
        if (event.isPopupTrigger()) {
            this.createPopup().show(event.getComponent(), event.getX(), event.getY());
            if (flags == null) {
                return;
            }
        }

        // Needs exactly two clicks and an unconsumed event; consuming it marks the double click as
        // handled for any listener that checks isConsumed.
        if (event.getClickCount() == 2 && !event.isConsumed()) {
            event.consume();
            this.openEditor();
        }

    }

    protected JPopupMenu createPopup() {
        JPopupMenu popupmenu = new JPopupMenu();
        // The menu lists the host editor's actions first, then the item that opens the editor.
        MenuAction2.populateMenu(popupmenu, this.host.getEditor().actions);
        JMenuItem menuItem = new JMenuItem(menuText);
        menuItem.addActionListener((actionEvent) -> {
            this.openEditor();
        });
        popupmenu.add(menuItem);
        return popupmenu;
    }

    private void openEditor() {
        // The edit targets the index selected in the tree, not this panel's own position.
        int location = Controller.getSelection(this.tree).getSelectedIndex();
        // Relies on the label added at construction being the holder's first component.
        JLabel label = (JLabel)this.labelHolder.getComponent(0);
        FieldEditor editor = new FieldEditor();
        editor.showEditor(location, label.getText(), label, new ForwardingCallback(this));
    }

    @Override
    public void focusGained(FocusEvent event) {
        // Focus on the panel or its label is passed straight to the host's focus component.
        this.host.getFocusComponent().requestFocusInWindow();
    }

    @Override
    public void focusLost(FocusEvent event) {
    }

    PopupPanel(Controller tree, TabContainer tabContainer, Document2 host, ControllerListener listener) {
        this(tree, tabContainer, host);
    }

    static ContentPanel getHolder(PopupPanel popupPanel) {
        return popupPanel.labelHolder;
    }

    static {
        char[] chars = "".toCharArray();
        int length = chars.length;
        int key = 64;

        for(int i = 0; length > i; ++i) {
            char ch = chars[i];
            int value = key ^ ch;
            switch(i % 7) {
            case 0:
                value ^= 65;
                break;
            case 1:
                value ^= 85;
                break;
            case 2:
                value ^= 53;
                break;
            case 3:
                value ^= 8;
                break;
            case 4:
                value ^= 68;
                break;
            case 5:
                value ^= 6;
                break;
            default:
                value ^= 41;
            }

            chars[i] = (char)value;
        }

        menuText = (new String(chars)).intern();
    }
}

/*
 * Dialog that keeps a Presenter reference and installs a PackingRootPane built with this dialog.
 * The two constructors differ only in taking a Frame or a Dialog as owner.
 */
package com;

import java.awt.Dialog;
import java.awt.Frame;

import javax.swing.JRootPane;

import com.briletix.BaseDialog;

class RootPaneDialog extends BaseDialog {

    final Presenter owner;

    public RootPaneDialog(Presenter owner, Frame owner2, String title,
                          boolean b) {
        super(owner2, title, b);
        this.owner = owner;
    }

    public RootPaneDialog(Presenter owner, Dialog owner2, String title,
                          boolean b) {
        super(owner2, title, b);
        this.owner = owner;
    }

    @Override
    protected JRootPane createRootPane() {
        final JRootPane rootPane = new PackingRootPane(this);
        // Set opaque so the root pane paints its own background.
        rootPane.setOpaque(true);
        return rootPane;
    }
}

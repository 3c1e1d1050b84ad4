/*
 * On action, serializes the owner panel's canvas content to XML and copies it to the clipboard; an
 * empty canvas copies nothing.
 */
package com;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ErrorReportAction implements ActionListener
{
    final ImageEditorPanel owner;
    
    ErrorReportAction(final ImageEditorPanel owner) {
        this.owner = owner;
    }
    
    public void actionPerformed(final ActionEvent actionEvent) {
        if (!ImageEditorPanel.canvasOf(this.owner).isEmpty()) {
            SystemUtils.copyToClipboard(XStreamFacade.toXml(ImageEditorPanel.canvasOf(this.owner).getContent()));
        }
    }
}

package com;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ErrorReportAction implements ActionListener
{
    final ActionRegistry owner;
    
    ErrorReportAction(final ActionRegistry owner) {
        this.owner = owner;
    }
    
    public void actionPerformed(final ActionEvent actionEvent) {
        if (!ActionRegistry.canvasOf(this.owner).isEmpty()) {
            SystemUtils.copyToClipboard(ObjectStore.toXml(ActionRegistry.canvasOf(this.owner).getContent()));
        }
    }
}

/*
 * Lets a component hand drag-and-drop imports to the nearest ancestor JComponent that has its own
 * TransferHandler. Both canImport and importData search upward from the component's parent on
 * every call and return false when no ancestor has a handler.
 */
package com;

import java.awt.Component;
import java.awt.Container;

import javax.swing.JComponent;
import javax.swing.TransferHandler;

public class ParentTransferHandler extends TransferHandler {

    private Component component;

    public ParentTransferHandler(Component component) {
        super();
        this.component = component;
    }

    @Override
    public boolean canImport(TransferSupport transferSupport) {
        TransferHandler parentTransferHandler = findParentHandler();
        return parentTransferHandler != null && parentTransferHandler.canImport(transferSupport);
    }

    @Override
    public boolean importData(TransferSupport transferSupport) {
        TransferHandler parentTransferHandler = findParentHandler();
        return parentTransferHandler != null && parentTransferHandler.importData(transferSupport);
    }

    private TransferHandler findParentHandler() {
        Container parent = component.getParent();
        return findAncestorHandler(parent);
    }

    /**
     * The search walks one level at a time and returns the first non-null handler. Non-JComponent
     * containers are passed over, and the walk ends with null once a container has no parent.
     */
    private TransferHandler findAncestorHandler(Container parent) {

        if (parent != null && parent instanceof JComponent) {
            if ( ((JComponent) parent).getTransferHandler() != null) {
                return ((JComponent) parent).getTransferHandler();
            }
        }
        if (parent != null && parent.getParent() != null) {
            return findAncestorHandler(parent.getParent());
        }
        return null;
    }


}

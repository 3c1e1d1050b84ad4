/*
 * TransferHandler that forwards drag-and-drop checks and imports to the transfer handler of a
 * chosen component, or to TransferUtils when no component is set. The component can be swapped at
 * any time with setComponent.
 */
package com;

import javax.swing.JComponent;
import javax.swing.TransferHandler;

public class DropHandler extends TransferHandler
{
    private JComponent component;

    public DropHandler()
    {
        this.component = null;
    }

    public DropHandler(final JComponent component)
    {
        this.component = component;
    }

    public JComponent getComponent()
    {
        return this.component;
    }

    public void setComponent(final JComponent component)
    {
        this.component = component;
    }

    @Override
    public boolean canImport(final TransferHandler.TransferSupport support)
    {
        if (this.component != null)
        {
            final TransferHandler handler = this.component.getTransferHandler();
            // A component without its own transfer handler refuses every transfer instead of
            // falling back to TransferUtils.
            return handler != null && handler.canImport(support);
        }
        return TransferUtils.canImport(support);
    }

    @Override
    public boolean importData(final TransferHandler.TransferSupport support)
    {
        if (this.component != null)
        {
            final TransferHandler handler = this.component.getTransferHandler();
            return handler != null && handler.importData(support);
        }
        return TransferUtils.importData(support);
    }
}

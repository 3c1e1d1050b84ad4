/*
 * Table cell renderer marked as a UIResource, so Swing treats it as a look-and-feel default that
 * updateUI may replace.
 */
package com;

import javax.swing.plaf.UIResource;

public class ResourceTableCellRenderer extends BaseTableCellRenderer
    implements UIResource
{
    public ResourceTableCellRenderer()
    {
    }
}

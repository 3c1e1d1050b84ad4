package com;

import javax.swing.table.DefaultTableCellRenderer;

/** The label renderer that the header and resource cell renderers start from. */
public class BaseTableCellRenderer extends DefaultTableCellRenderer {
}

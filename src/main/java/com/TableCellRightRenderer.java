/*
 * Table renderer that takes the base renderer's component and gives it an empty border and left
 * alignment on every call.
 */
package com;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.border.Border;

class TableCellRightRenderer extends BaseTableCellRenderer
{
    Border border;
    final Palette2 context;

    TableCellRightRenderer(Palette2 headerUI)
    {
        border = PanelStyle.emptyBorder();
        context = headerUI;
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
    {
        // The cast assumes that the superclass returns a JLabel; any other component type would
        // throw here.
        JLabel jlabel = (JLabel)super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        jlabel.setBorder(border);
        jlabel.setHorizontalAlignment(JLabel.LEFT);
        return jlabel;
    }
}

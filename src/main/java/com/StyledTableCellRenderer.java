/*
 * Renders a table cell as a centred, borderless, opaque toggle whose selected state follows the
 * cell value: null or false shows unselected and true shows selected. Colours follow the table's
 * selection or normal colours for each cell, and the enabled state follows the table's. The same
 * instance is returned for every cell, so each call must reset every property the paint depends
 * on.
 */
package com;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.plaf.UIResource;
import javax.swing.table.TableCellRenderer;

import support.GuardException;

public class StyledTableCellRenderer extends ToggleButtonBase implements TableCellRenderer, UIResource {
    public StyledTableCellRenderer() {
        this.setOpaque(true);
        this.setBorderVisible(false);
        this.setHorizontalAlignment(CENTER);
        this.setTopInset(0);
        this.setBottomInset(12);
        this.setGap(12);
    }

    @Override
    public Component getTableCellRendererComponent(final JTable table, final Object value, final boolean isSelected, final boolean isFocused, final int rowIndex, final int colIndex) {
        BaseTableCellRenderer2.init();
        this.setForeground(isSelected ? table.getSelectionForeground() : table.getForeground());
        this.setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());
        this.setSelected(value != null && (Boolean)value);
        this.setEnabled(table.isEnabled());
        if (GuardException.getFlags() != 0) {
            BaseTableCellRenderer2.log("");
        }

        return this;
    }

}

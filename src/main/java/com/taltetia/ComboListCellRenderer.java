package com.taltetia;

/** Paints the cells of a combo box's list on a {@link CellRendererLabel}. */
public class ComboListCellRenderer extends CellRendererLabel {
}

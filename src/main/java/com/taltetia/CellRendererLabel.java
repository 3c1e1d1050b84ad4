package com.taltetia;

import javax.swing.DefaultListCellRenderer;

/** The label that paints a cell of a combo box's list. */
public class CellRendererLabel extends DefaultListCellRenderer {
}

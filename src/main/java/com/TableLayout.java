package com;

/** A table layout of the given column widths and row heights. */
public class TableLayout extends info.clearthought.layout.TableLayout {

	public TableLayout(double[][] size) {
		super(size);
	}
}

package com;

import java.util.logging.Logger;

/**
 * What the table cell renderers share ({@link StyledTableCellRenderer}): they ready it before they
 * draw a cell, and it logs what they report.
 */
public final class BaseTableCellRenderer2 {
	private static final Logger LOG = Logger.getLogger(BaseTableCellRenderer2.class.getName());
	private static volatile boolean ready;

	private BaseTableCellRenderer2() {
	}

	public static void init() {
		ready = true;
	}

	static boolean isReady() {
		return ready;
	}

	public static void log(String message) {
		LOG.fine(message);
	}
}

package com.support;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The state of a {@link TreeComponent} that a setting keeps (as XML): its expanded and its selected
 * nodes, each by the texts of the nodes on its path from the root. It stands in no file; it is
 * written from the settings binding of trees ({@code TreeSelectionBinding}) and from the look and
 * feel's listener, which lets the XML store read it.
 */
public class TableSupport implements Serializable {
	private static final long serialVersionUID = 1L;

	final ArrayList<ArrayList<String>> expanded = new ArrayList<>();
	final ArrayList<ArrayList<String>> selected = new ArrayList<>();
}

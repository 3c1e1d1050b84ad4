package com;

import java.awt.BorderLayout;

import javax.swing.JPanel;

/**
 * The terminal widget: a terminal panel ({@link ActionTarget}) with its find bar
 * ({@link SearchFieldPanel}) above it. The find key (the client's binding of
 * {@code Language.keyF}) opens the find bar; what is typed there is looked for in the history and
 * the screen ({@link SearchMonitor}) and marked in the panel; Escape or the bar's last button
 * closes it. Written from the find bar and its listeners; the widget's other callers (tab, scroll
 * bar, status) are still out.
 */
public class Document2 extends JPanel {
	private static final long serialVersionUID = 1L;

	public final ActionTarget view;
	final SearchMonitor finder;
	final SearchFieldPanel findBar;

	public Document2(Editor buffer) {
		super(new BorderLayout());
		view = new ActionTarget(buffer);
		view.widget = this;
		finder = new SearchMonitor(buffer);
		findBar = new SearchFieldPanel(this, view);
		findBar.setVisible(false);
		add(findBar, BorderLayout.NORTH);
		add(view, BorderLayout.CENTER);
	}

	/** Opens the find bar, or gives it the focus again, its text selected and looked for again. */
	void search() {
		findBar.setVisible(true);
		revalidate();
		findBar.requestFocus();
		findBar.getTextField().selectAll();
		findBar.syncFromText();
	}

	/** Closes the find bar: the places found are no longer marked and the panel takes the keys again. */
	void dismiss() {
		findBar.setVisible(false);
		view.setMatches(null);
		findBar.setOptions(null);
		revalidate();
		view.requestFocusInWindow();
	}
}

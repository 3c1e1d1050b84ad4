package com;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JScrollBar;
import javax.swing.SwingUtilities;


/**
 * The terminal widget: a terminal panel ({@link ActionTarget}) with its find bar
 * ({@link SearchFieldPanel}) above it. The find key (the client's binding of
 * {@code Language.keyF}) opens the find bar; what is typed there is looked for in the history and
 * the screen ({@link SearchMonitor}) and marked in the panel; Escape or the bar's last button
 * closes it. Its scroll bar scrolls the panel through the history and marks the places found.
 * It is the view of a tab of the client's main window: its saved session and the pane below it
 * ({@code MainWindow2}). Written from the find bar, its listeners, the scroll bar's painter and the
 * main window's tabs. Its status (active once its host is connected, {@link StatusUpdater}) shows
 * a connect button below it while its host is not connected ({@link ButtonActionListener}).
 */
public class Document2 extends unnamed.BasePanel {
	private static final long serialVersionUID = 1L;

	public final ActionTarget view;
	final SearchMonitor finder;
	final SearchFieldPanel findBar;
	private unnamed.ProfileSettings2 profile;
	/** The panel's settings, whose colour scheme marks the find bar's places on the scroll bar. */
	final TerminalSettings settings;
	/** The view's place in the history and the screen, the find bar's places marked on it ({@link ScrollBarPainter2}). */
	final JScrollBar scrollBar = new JScrollBar(JScrollBar.VERTICAL);
	private final Editor buffer;
	private boolean syncing;
	private unnamed.Settings2 primaryModel = new unnamed.Settings2();
	private final unnamed.Settings2 secondaryModel = new unnamed.Settings2();
	/** The host that the document shows, which its file browser shares ({@link ActionHost#setRenderer}). */
	ActionHost currentHost;
	/** Whether the document's session is active (its host connected), as its listener hears it ({@link StatusUpdater}). */
	final Status status = new Status();
	/** Hears the status on the event thread; the widget's own shows the connect button while a host is not connected. */
	StatusListener2 statusListener = s -> this.connectButton.setVisible(currentHost != null && !s.isActive());
	/** Connects the host, from the connect button ({@link ButtonActionListener}). */
	final PressTarget target = new PressTarget() {
		@Override
		void activate() {
			try {
				start();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};
	final JButton connectButton = new JButton("");

	public Document2(Editor buffer) {
		super(new BorderLayout());
		this.buffer = buffer;
		view = new ActionTarget(buffer);
		view.widget = this;
		settings = ActionTarget.getSettings(view);
		finder = new SearchMonitor(buffer);
		findBar = new SearchFieldPanel(this, view);
		findBar.setVisible(false);
		add(findBar, BorderLayout.NORTH);
		add(view, BorderLayout.CENTER);
		scrollBar.setUI(new ScrollBarPainter2(this));
		scrollBar.addAdjustmentListener(e -> {
			if (!syncing) {
				ActionTarget.scroll(view, e.getValue() - buffer.getLineOverscan() - view.yOffset);
			}
		});
		add(scrollBar, BorderLayout.EAST);
		syncScrollBar();
		connectButton.setName("connect");
		connectButton.setVisible(false);
		connectButton.addActionListener(new ButtonActionListener(this));
		add(connectButton, BorderLayout.SOUTH);
	}

	/** A document's session status: active once its host is connected. */
	public static class Status {
		private volatile boolean active;

		public boolean isActive() {
			return active;
		}

		public void setActive(boolean active) {
			this.active = active;
		}
	}

	/** Hears a document's status. */
	public interface StatusListener2 {
		void update(Status status);
	}

	public Status getStatus() {
		return status;
	}

	/** Gives the scroll bar the rows of the history and the screen, from the top of the history, and the view's place there. */
	void syncScrollBar() {
		int history = buffer.getLineOverscan();
		int rows = buffer.getLineCount();
		syncing = true;
		scrollBar.setValues(history + view.yOffset, rows, 0, history + rows);
		syncing = false;
		scrollBar.repaint();
	}

	/** The terminal panel, whose bounds the document's overlays take ({@link BoundsSupplier}). */
	static ActionTarget f(Document2 document) {
		return document.view;
	}

	public ActionTarget getEditor() {
		return view;
	}

	/** The component that takes the keys: the terminal panel. */
	public java.awt.Component getFocusComponent() {
		return view;
	}

	/** The saved session that the document shows, if any. */
	public void setSettings(unnamed.ProfileSettings2 settings) {
		this.profile = settings;
	}

	public unnamed.ProfileSettings2 getName4() {
		return profile;
	}

	/** Whether the pane below the document is shown, and how high it is (the main window's split). */
	public unnamed.Settings2 getPrimaryModel() {
		return primaryModel;
	}

	public void setPrimaryModel(unnamed.Settings2 primaryModel) {
		this.primaryModel = primaryModel;
	}

	public unnamed.Settings2 getSecondaryModel() {
		return secondaryModel;
	}

	public ActionHost getCurrentHost() {
		return currentHost;
	}

	/** Connects the document's host, unless it is connected or connecting; the status listener hears how it went. */
	public void start() throws Exception {
		try {
			if (currentHost != null && !currentHost.isConnected() && !currentHost.isConnecting()) {
				currentHost.connect();
			}
		} finally {
			status.setActive(currentHost != null && currentHost.isConnected());
			SwingUtilities.invokeLater(new StatusUpdater(this));
		}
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

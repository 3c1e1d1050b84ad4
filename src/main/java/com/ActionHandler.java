package com;

import java.awt.Component;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingConstants;
import javax.swing.TransferHandler;

/**
 * A pane of tabs of a document pane ({@link FontHost}): one tab a document ({@link LabelModel}),
 * drawn by the host's tab factory if it has one (such as {@link RowComponentFactory}: the text and a
 * close button), with its menu ({@link ContextMenuListener}).
 * A click on a tab, or Enter on the tabs, gives the focus to its document; the pane the focus is
 * in is the host's active one ({@link StartStopFlag}). A tab dragged onto another pane moves its
 * document there ({@link TabTransferHandler}).
 */
public class ActionHandler<T extends LabelModel> implements ListSnapshot<T> {

	/** The obfuscator's guard; its readers take their normal path while it is 0. */
	private static int pendingFlag;

	final TabPane tabs = new TabPane(SwingConstants.TOP);
	final List<T> items = new ArrayList<>();
	private final FontHost<T> host;

	ActionHandler(FontHost<T> host) {
		this.host = host;
		tabs.addMouseListener(new ContextMenuListener(this));
		tabs.addChangeListener(new ChangeForwarder(this));
		KeyHandler activate = new ForwardingKeyListener(this);
		tabs.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				if (KeyBindings.ACTIVATE.matches(e)) {
					activate.handleKey(e);
				}
			}
		});
		HoverBinder.bind(tabs, new StartStopFlag(this, true));
		tabs.setTransferHandler(host.transferHandler);
		tabs.addMouseMotionListener(new MouseMotionAdapter() {
			@Override
			public void mouseDragged(MouseEvent e) {
				if (tabs.indexAt(e.getPoint()) >= 0) {
					host.transferHandler.exportAsDrag(tabs, e, TransferHandler.MOVE);
				}
			}
		});
	}

	public static int pendingFlag() {
		return pendingFlag;
	}

	@Override
	public Component getComponent() {
		return tabs;
	}

	@Override
	public ActionHandler<T> getHandler() {
		return this;
	}

	public FontHost<T> getHost() {
		return host;
	}

	public TabPane getTabs() {
		return tabs;
	}

	public T getItem(int index) {
		return items.get(index);
	}

	/** The split that holds this pane, or null. */
	public SplitPanel<T> getSplit() {
		return host.getSplitOf(this);
	}

	/** Puts the document in a tab at the index, and selects it. */
	/** Adds the document at the end of this pane. */
	public void addItem(T item) {
		insert(item, items.size());
	}

	void insert(T item, int index) {
		items.add(index, item);
		tabs.insertTab(item.getText(), item.getIcon(), item.getComponent(), item.getDescription(), index);
		if (host.getTabFactory() != null) {
			tabs.setTabComponentAt(index, host.getTabFactory().create(this, item));
		}
		tabs.setSelectedIndex(index);
		host.fireMoved(item, this, index);
	}

	/** Takes the document's tab away; true when it was here. */
	boolean take(T item) {
		int index = items.indexOf(item);
		if (index < 0) {
			return false;
		}
		items.remove(index);
		tabs.removeTabAt(index);
		return true;
	}

	/** Selects the document's tab, makes this pane the active one and gives the document the focus. */
	public void activateItem(T item) {
		tabs.setSelectedIndex(items.indexOf(item));
		activate();
		Component component = item.getComponent();
		if (component != null) {
			component.requestFocusInWindow();
		}
	}

	/** Activates the document of the selected tab. */
	void perform() {
		if (tabs.getSelectedIndex() >= 0) {
			activateItem(items.get(tabs.getSelectedIndex()));
		}
	}

	/** Makes this pane the host's active one: the one new documents go to. */
	void activate() {
		host.setActive(this);
	}

	void refreshState() {
		tabs.repaint();
	}

	/** Tells the host that another tab was selected. */
	void refresh() {
		int index = tabs.getSelectedIndex();
		if (index >= 0 && index < items.size()) {
			host.fireSelected(items.get(index), this, index);
		}
	}

	/** Closes the document, unless a listener of the host refuses. */
	public void handle(T item) {
		host.close(this, item);
	}

	public void closeOthers(T kept) {
		for (T item : new ArrayList<>(items)) {
			if (item != kept) {
				handle(item);
			}
		}
	}

	/**
	 * Moves the document into a pane of its own, split off this one on a side
	 * ({@link SwingConstants#TOP}, {@code LEFT}, {@code BOTTOM} or {@code RIGHT}).
	 */
	public void execute(T item, int side) {
		if (take(item)) {
			host.split(this, item, side);
		}
	}

	/** Merges the split that holds this pane into it: every document of the split comes here. */
	public void handleAction() {
		host.merge(this);
	}

	/** Swaps the parts of the split that holds this pane. */
	public void update() {
		getSplit().swapPanes();
	}
}

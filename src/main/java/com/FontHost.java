package com;

import java.awt.BorderLayout;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.SwingConstants;

/**
 * The document pane: documents ({@link LabelModel}s, found again by their text) in panes of tabs
 * ({@link ActionHandler}), which split side by side or one above the other ({@link SplitPanel}),
 * to any depth. A tab's menu activates its document, closes the others, splits it off to a side,
 * and merges, turns, swaps or evens the split around its pane. Its listeners hear the documents
 * ({@link CellListener2}) and the layout ({@link ListDataListener}); {@link ListModelBinding} keeps
 * the layout in the settings as a {@link DocumentPaneState}. A disabled pane can't be changed.
 */
public class FontHost<T extends LabelModel> extends JPanel {

	/** The text and icon of the tabs' close buttons; the icon's art is not in the tree, so it is blank. */
	static String label = "";
	static Icon icon = new ImageIcon(new BufferedImage(8, 8, BufferedImage.TYPE_INT_ARGB));

	private final List<CellListener2> itemListeners = new CopyOnWriteArrayList<>();
	private final List<ListDataListener> layoutListeners = new CopyOnWriteArrayList<>();
	private ListSnapshot<T> root;
	private ActionHandler<T> active;
	private ComponentFactory2<T> tabFactory;
	/** Moves documents between the panes by drag and drop. */
	final TabTransferHandler transferHandler;

	public FontHost() {
		super(new BorderLayout());
		transferHandler = new TabTransferHandler(this);
		DragState.register(new BeanDragImageRenderer<>(this));
		setRoot(new ActionHandler<>(this));
	}

	/** Adds the document to the active pane. */
	public void addItem(T item) {
		ActionHandler<T> pane = active != null ? active : root.getHandler();
		pane.insert(item, pane.items.size());
	}

	/** Every document, pane by pane. */
	public List<T> getItems() {
		List<T> items = new ArrayList<>();
		for (ActionHandler<T> pane : panes(root, new ArrayList<>())) {
			items.addAll(pane.items);
		}
		return items;
	}

	/** The pane the focus was in last, where new documents go. */
	public ActionHandler<T> getActive() {
		return active != null ? active : root.getHandler();
	}

	void setActive(ActionHandler<T> pane) {
		active = pane;
	}

	public ListSnapshot<T> getRoot() {
		return root;
	}

	private void setRoot(ListSnapshot<T> part) {
		root = part;
		removeAll();
		add(part.getComponent());
		revalidate();
		repaint();
	}

	/** What draws each tab; none draws the document's text and icon. */
	public ComponentFactory2<T> getTabFactory() {
		return tabFactory;
	}

	public void setTabFactory(ComponentFactory2<T> tabFactory) {
		this.tabFactory = tabFactory;
	}

	public boolean canEdit() {
		return isEnabled();
	}

	public boolean isMenuEnabled() {
		return isEnabled();
	}

	/** Whether documents may move from pane to pane. */
	public boolean canTransfer() {
		return isEnabled();
	}

	public boolean isShowButtons() {
		return isEnabled();
	}

	/** The pane has no group of pickers for its dividers. */
	public PickerHolder getPicker() {
		return null;
	}

	// ---- layout ----

	/** The split whose part is the given one, or null for the root. */
	SplitPanel<T> getSplitOf(ListSnapshot<T> part) {
		return find(root, part);
	}

	@SuppressWarnings("unchecked")
	private SplitPanel<T> find(ListSnapshot<T> from, ListSnapshot<T> part) {
		if (!(from instanceof SplitPanel)) {
			return null;
		}
		SplitPanel<T> split = (SplitPanel<T>) from;
		if (split.getLeftModel() == part || split.getRightModel() == part) {
			return split;
		}
		SplitPanel<T> found = find(split.getLeftModel(), part);
		return found != null ? found : find(split.getRightModel(), part);
	}

	/** The pane whose tabs are the component, or null. */
	ActionHandler<T> getPaneOf(java.awt.Component tabs) {
		for (ActionHandler<T> pane : panes(root, new ArrayList<>())) {
			if (pane.tabs == tabs) {
				return pane;
			}
		}
		return null;
	}

	@SuppressWarnings("unchecked")
	private List<ActionHandler<T>> panes(ListSnapshot<T> part, List<ActionHandler<T>> panes) {
		if (part instanceof SplitPanel) {
			panes(((SplitPanel<T>) part).getLeftModel(), panes);
			panes(((SplitPanel<T>) part).getRightModel(), panes);
		} else {
			panes.add((ActionHandler<T>) part);
		}
		return panes;
	}

	/** Puts the new part where the old one stood. */
	private void replace(ListSnapshot<T> old, ListSnapshot<T> part) {
		SplitPanel<T> parent = getSplitOf(old);
		if (parent == null) {
			setRoot(part);
		} else {
			parent.replaceModel(old, part);
		}
	}

	/** Puts the document in a new pane on a side of the given one. */
	void split(ActionHandler<T> pane, T item, int side) {
		ActionHandler<T> added = new ActionHandler<>(this);
		boolean first = side == SwingConstants.TOP || side == SwingConstants.LEFT;
		int orientation = side == SwingConstants.TOP || side == SwingConstants.BOTTOM ? JSplitPane.VERTICAL_SPLIT
				: JSplitPane.HORIZONTAL_SPLIT;
		SplitPanel<T> split = new SplitPanel<>(this, orientation, first ? added : pane, first ? pane : added);
		replace(pane, split);
		added.insert(item, 0);
		active = added;
		for (ListDataListener listener : layoutListeners) {
			listener.onInsert(this, added, split);
		}
	}

	/** Merges the split around the pane into it. */
	void merge(ActionHandler<T> pane) {
		SplitPanel<T> split = getSplitOf(pane);
		for (ActionHandler<T> other : panes(split, new ArrayList<>())) {
			if (other != pane) {
				for (T item : new ArrayList<>(other.items)) {
					other.take(item);
					pane.insert(item, pane.items.size());
				}
			}
		}
		replace(split, pane);
		active = pane;
		fireDeleted(split);
	}

	/** Closes the document. */
	void close(ActionHandler<T> pane, T item) {
		int index = pane.items.indexOf(item);
		for (CellListener2 listener : itemListeners) {
			if (!listener.accepts(item, pane, index)) {
				return;
			}
		}
		pane.take(item);
		for (CellListener2 listener : itemListeners) {
			listener.onRemove(item, pane, index);
		}
		collapse(pane);
	}

	/** A pane left empty gives its place to the other part of its split. */
	void collapse(ActionHandler<T> pane) {
		SplitPanel<T> split = getSplitOf(pane);
		if (pane.items.isEmpty() && split != null) {
			ListSnapshot<T> other = split.getLeftModel() == pane ? split.getRightModel() : split.getLeftModel();
			replace(split, other);
			if (active == pane) {
				active = other.getHandler();
			}
			fireDeleted(split);
		}
	}

	void notifyOrientation(SplitPanel<T> split) {
		for (ListDataListener listener : layoutListeners) {
			listener.onClear(this, split);
		}
	}

	void notifySwapped(SplitPanel<T> split) {
		for (ListDataListener listener : layoutListeners) {
			listener.onSwap(this, split);
		}
	}

	void notifyDivider(SplitPanel<T> split) {
		for (ListDataListener listener : layoutListeners) {
			listener.onReorder(this, split, split.getLeftModel());
		}
	}

	private void fireDeleted(SplitPanel<T> split) {
		for (ListDataListener listener : layoutListeners) {
			listener.onDelete(this, split);
		}
	}

	void fireMoved(T item, ActionHandler<T> pane, int index) {
		for (CellListener2 listener : itemListeners) {
			listener.onMove(item, pane, index);
		}
	}

	void fireSelected(T item, ActionHandler<T> pane, int index) {
		for (CellListener2 listener : itemListeners) {
			listener.onUpdate(item, pane, index);
		}
	}

	public void addCellListener(CellListener2 listener) {
		itemListeners.add(listener);
	}

	/** The typed listener hears the documents come, get selected, be asked to close and close. */
	public void addListener(CellListener<T> listener) {
		itemListeners.add(new CellListenerBridge<>(listener));
	}

	public void removeCellListener(CellListener2 listener) {
		itemListeners.remove(listener);
	}

	public void addListDataListener(ListDataListener listener) {
		layoutListeners.add(listener);
	}

	public void removeListDataListener(ListDataListener listener) {
		layoutListeners.remove(listener);
	}

	// ---- state ----

	/** The layout: each pane's documents by their text and its selected one, and each split's orientation and divider. */
	public DocumentPaneState getState() {
		return stateOf(root);
	}

	@SuppressWarnings("unchecked")
	private DocumentPaneState stateOf(ListSnapshot<T> part) {
		if (part instanceof SplitPanel) {
			SplitPanel<T> split = (SplitPanel<T>) part;
			return new DocumentPaneState(split.getOrientation(), split.getDividerPosition(),
					new Pair<>(stateOf(split.getLeftModel()), stateOf(split.getRightModel())));
		}
		ActionHandler<T> pane = (ActionHandler<T>) part;
		List<String> texts = new ArrayList<>();
		for (T item : pane.items) {
			texts.add(item.getText());
		}
		int selected = pane.tabs.getSelectedIndex();
		return new DocumentPaneState(selected < 0 ? null : pane.items.get(selected).getText(), texts);
	}

	/** Lays the documents out as the state says; those that it does not name go to the first pane. */
	public void restoreState(DocumentPaneState state) {
		Map<String, T> items = new LinkedHashMap<>();
		for (T item : getItems()) {
			items.put(item.getText(), item);
		}
		for (ActionHandler<T> pane : panes(root, new ArrayList<>())) {
			for (T item : new ArrayList<>(pane.items)) {
				pane.take(item);
			}
		}
		ListSnapshot<T> part = build(state, items);
		setRoot(part != null ? part : new ActionHandler<>(this));
		ActionHandler<T> first = root.getHandler();
		for (T item : items.values()) {
			first.insert(item, first.items.size());
		}
		active = first;
	}

	private ListSnapshot<T> build(DocumentPaneState state, Map<String, T> items) {
		if (state.getFlag()) {
			ListSnapshot<T> left = build(state.getLink().getKey(), items);
			ListSnapshot<T> right = build(state.getLink().getValue(), items);
			if (left == null || right == null) {
				return left != null ? left : right;
			}
			SplitPanel<T> split = new SplitPanel<>(this, state.getCount(), left, right);
			// the divider can be placed once the split has a size
			split.getDivider().addComponentListener(new ComponentAdapter() {
				@Override
				public void componentResized(ComponentEvent e) {
					split.getDivider().removeComponentListener(this);
					split.setDividerPosition(state.getRatio());
				}
			});
			return split;
		}
		ActionHandler<T> pane = new ActionHandler<>(this);
		for (String text : state.getItems() == null ? List.<String>of() : state.getItems()) {
			T item = items.remove(text);
			if (item != null) {
				pane.insert(item, pane.items.size());
			}
		}
		if (pane.items.isEmpty()) {
			return null;
		}
		for (int i = 0; i < pane.items.size(); i++) {
			if (pane.items.get(i).getText().equals(state.getName())) {
				pane.tabs.setSelectedIndex(i);
			}
		}
		return pane;
	}
}

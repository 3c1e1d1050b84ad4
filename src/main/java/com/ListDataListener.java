package com;

/** Hears the layout of a document pane ({@link FontHost}) change: its panes split, merged, swapped, turned and resized. */
public interface ListDataListener {

	/** The pane was split off another, into the split. */
	void onInsert(FontHost host, ActionHandler handler, SplitPanel split);

	/** The split's divider moved; part is its first part. */
	void onReorder(FontHost host, SplitPanel split, ListSnapshot part);

	/** The split's parts changed places. */
	void onSwap(FontHost host, SplitPanel split);

	/** The split turned: side by side became one above the other, or the other way. */
	void onClear(FontHost host, SplitPanel split);

	/** The split was merged into one pane, or one of its parts closed. */
	void onDelete(FontHost host, SplitPanel split);
}

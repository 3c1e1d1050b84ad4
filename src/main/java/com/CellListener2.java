package com;

/** Hears the documents of a document pane ({@link FontHost}) come, change and go. */
public interface CellListener2 {

	/** The document came into the pane of tabs, at the index: added, or moved from another pane. */
	void onMove(LabelModel item, ActionHandler handler, int index);

	/** The document's tab was selected. */
	void onUpdate(LabelModel item, ActionHandler handler, int index);

	/** Whether the document may be closed. */
	boolean accepts(LabelModel item, ActionHandler handler, int index);

	/** The document was closed. */
	void onRemove(LabelModel item, ActionHandler handler, int index);
}

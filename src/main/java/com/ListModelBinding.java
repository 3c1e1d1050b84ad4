/*
 * Binds a DocumentPaneState to a FontHost pane. The binding registers itself as both a cell
 * listener and a list-data listener, and each move, update, remove, insert, reorder, swap, clear
 * or delete event makes it call syncNow so that the stored state follows the pane. Pushing
 * restores a non-null stored state into the pane, and pulling stores the pane's current state.
 */
package com;

public class ListModelBinding extends ComponentBinding3<FontHost, DocumentPaneState> implements CellListener2, ListDataListener
{

	public ListModelBinding(final ComponentBinding2 model)
	{
		super(model);
	}

	@Override
	protected void attachListener(final FontHost pane)
	{
		// The casts select which of this object's listener roles each registration uses.
		pane.addCellListener((CellListener2) this);
		pane.addListDataListener((ListDataListener) this);
	}

	@Override
	protected void detachListener(final FontHost pane)
	{
		// Both registrations made in attachListener are removed, in the reverse order.
		pane.removeListDataListener((ListDataListener) this);
		pane.removeCellListener((CellListener2) this);
	}

	@Override
	public void onMove(final LabelModel model, final ActionHandler handler, final int index)
	{
		syncNow();
	}

	@Override
	public void onUpdate(final LabelModel model, final ActionHandler handler, final int index)
	{
		syncNow();
	}

	/**
	 * Accepts every cell change, whatever the model, handler or index.
	 */
	@Override
	public boolean accepts(final LabelModel model, final ActionHandler handler, final int index)
	{
		return true;
	}

	@Override
	public void onRemove(final LabelModel model, final ActionHandler handler, final int index)
	{
		syncNow();
	}

	@Override
	public void onInsert(final FontHost pane, final ActionHandler handler, final SplitPanel splitPanel)
	{
		syncNow();
	}

	@Override
	public void onReorder(final FontHost pane, final SplitPanel splitPanel, final ListSnapshot snapshot)
	{
		syncNow();
	}

	@Override
	public void onSwap(final FontHost pane, final SplitPanel splitPanel)
	{
		syncNow();
	}

	@Override
	public void onClear(final FontHost listenerOwner, final SplitPanel splitPanel)
	{
		syncNow();
	}

	@Override
	public void onDelete(final FontHost listenerOwner, final SplitPanel splitPanel)
	{
		syncNow();
	}

	@Override
	protected void pushToComponent(final FontHost pane)
	{
		final DocumentPaneState state = loadValue();
		// A null stored value leaves the pane as it is instead of clearing it.
		if (state != null)
			pane.restoreState(state);
	}

	@Override
	protected void pullFromComponent(final FontHost pane)
	{
		storeValue(pane.getState());
	}
}

package com;

public class ListModelBinding extends ComponentBinding3<ListenerOwner, DocumentPaneState> implements CellListener, ListDataListener
{

	public ListModelBinding(final ComponentBinding2 model)
	{
		super(model);
	}

	@Override
	protected void attach(final ListenerOwner pane)
	{
		pane.addCellListener((CellListener) this);
		pane.addListDataListener((ListDataListener) this);
	}

	@Override
	protected void detach(final ListenerOwner pane)
	{
		pane.removeListDataListener((ListDataListener) this);
		pane.removeCellListener((CellListener) this);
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
	public void onInsert(final ListenerOwner pane, final ActionHandler handler, final SplitPanel splitPanel)
	{
		syncNow();
	}

	@Override
	public void onReorder(final ListenerOwner pane, final SplitPanel splitPanel, final ListSnapshot snapshot)
	{
		syncNow();
	}

	@Override
	public void onSwap(final ListenerOwner pane, final SplitPanel splitPanel)
	{
		syncNow();
	}

	@Override
	public void onClear(final ListenerOwner listenerOwner, final SplitPanel splitPanel)
	{
		syncNow();
	}

	@Override
	public void onDelete(final ListenerOwner listenerOwner, final SplitPanel splitPanel)
	{
		syncNow();
	}

	@Override
	protected void push(final ListenerOwner pane)
	{
		final DocumentPaneState state = loadValue();
		if (state != null)
			pane.restoreState(state);
	}

	@Override
	protected void pull(final ListenerOwner pane)
	{
		storeValue(pane.getState());
	}
}

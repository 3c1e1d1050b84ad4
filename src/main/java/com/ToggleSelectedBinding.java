/*
 * Binds a Boolean to a LayoutConfig toggle's selected state. An item listener adapter triggers
 * refreshes while the binding is attached.
 */
package com;

public class ToggleSelectedBinding extends ComponentBinding3<LayoutConfig, Boolean>
{
	/**
	 * Kept so that detach removes the same adapter; it is null while detached.
	 */
	private ItemListenerAdapter itemListenerAdapter;

	public ToggleSelectedBinding(ComponentBinding2 model)
	{
		super(model);
	}

	@Override
	public Boolean getValue()
	{
		Boolean value = super.getValue();
		// getValue reports a stored null as true, so an unset value reads as selected.
		if (value == null)
			value = true;
		return value;
	}

	@Override
	protected void attachListener(LayoutConfig toggle)
	{
		itemListenerAdapter = new RefreshListener2(this);
		toggle.addItemListenerAdapter(itemListenerAdapter);
	}

	@Override
	protected void detachListener(LayoutConfig toggle)
	{
		toggle.removeItemListenerAdapter(itemListenerAdapter);
		itemListenerAdapter = null;
	}

	@Override
	protected void pushToComponent(LayoutConfig toggle)
	{
		boolean value = loadValue();

		toggle.setSelected(value);
	}

	@Override
	protected void pullFromComponent(LayoutConfig toggle)
	{
		// The toggle's state is boxed on store, so the stored value is never null after a pull.
		boolean value = toggle.isSelected();

		storeValue(value);
	}

}

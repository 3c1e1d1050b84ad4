package com;

public class ToggleSelectedBinding extends ComponentBinding3<LayoutConfig, Boolean>
{
	private ItemListenerAdapter itemListenerAdapter;

	public ToggleSelectedBinding(ComponentBinding2 model)
	{
		super(model);
	}

	@Override
	public Boolean getValue()
	{
		Boolean value = super.getValue();
		if (value == null)
			value = true;
		return value;
	}

	@Override
	protected void attach(LayoutConfig toggle)
	{
		itemListenerAdapter = new RefreshListener2(this);
		toggle.addItemListenerAdapter(itemListenerAdapter);
	}

	@Override
	protected void detach(LayoutConfig toggle)
	{
		toggle.removeItemListenerAdapter(itemListenerAdapter);
		itemListenerAdapter = null;
	}

	@Override
	protected void push(LayoutConfig toggle)
	{
		boolean value = loadValue();

		toggle.setSelected(value);
	}

	@Override
	protected void pull(LayoutConfig toggle)
	{
		boolean value = toggle.isSelected();

		storeValue(value);
	}

}

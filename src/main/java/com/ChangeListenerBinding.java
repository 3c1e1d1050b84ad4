package com;

import javax.swing.event.ChangeListener;

public class ChangeListenerBinding extends ComponentBinding3<ModelSource, Gradient>
{

	public ChangeListenerBinding(ComponentBinding2 model)
	{
		super(model);
	}

	private ChangeListener changeListener;

	@Override
	protected void attach(ModelSource gradientSource)
	{
		changeListener = new TargetRefresher(this);
		gradientSource.addChangeListener(changeListener);
	}

	@Override
	protected void detach(ModelSource gradientSource)
	{
		gradientSource.removeChangeListener(changeListener);
		changeListener = null;
	}

	@Override
	protected void push(ModelSource gradientSource)
	{
		Gradient gradient = loadValue();
		gradientSource.setGradient(gradient);
	}

	@Override
	protected void pull(ModelSource gradientSource)
	{
		Gradient gradient = gradientSource.getGradient();
		storeValue(gradient);
	}
}

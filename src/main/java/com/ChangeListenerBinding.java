/*
 * Binds a Gradient held by the base binding to a ModelSource. A change listener on the source
 * triggers refreshes. Pushing writes the stored gradient into the source, and pulling stores the
 * source's gradient back.
 */
package com;

import javax.swing.event.ChangeListener;

public class ChangeListenerBinding extends ComponentBinding3<ModelSource, Gradient>
{

	public ChangeListenerBinding(ComponentBinding2 model)
	{
		super(model);
	}

	/**
	 * Kept so that detachListener removes the same instance that attachListener registered; it is
	 * null while detached.
	 */
	private ChangeListener changeListener;

	@Override
	protected void attachListener(ModelSource gradientSource)
	{
		// A new refresher is made on each attach, so repeated attach and detach cycles never reuse
		// an old listener.
		changeListener = new TargetRefresher(this);
		gradientSource.addChangeListener(changeListener);
	}

	@Override
	protected void detachListener(ModelSource gradientSource)
	{
		gradientSource.removeChangeListener(changeListener);
		changeListener = null;
	}

	@Override
	protected void pushToComponent(ModelSource gradientSource)
	{
		Gradient gradient = loadValue();
		gradientSource.setGradient(gradient);
	}

	@Override
	protected void pullFromComponent(ModelSource gradientSource)
	{
		Gradient gradient = gradientSource.getGradient();
		storeValue(gradient);
	}
}

package com;

import javax.swing.JComponent;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * A component that holds a gradient and tells its listeners when the gradient is set. It stands in
 * no file; it is written from the settings binding of gradients ({@code ChangeListenerBinding}) and
 * the registry that binds it ({@code ProviderRegistry}), with the members they call.
 */
public class ModelSource extends JComponent {
	private static final long serialVersionUID = 1L;

	private Gradient gradient;

	public Gradient getGradient() {
		return gradient;
	}

	public void setGradient(Gradient gradient) {
		this.gradient = gradient;
		ChangeEvent event = new ChangeEvent(this);
		for (ChangeListener listener : listenerList.getListeners(ChangeListener.class)) {
			listener.stateChanged(event);
		}
	}

	public void addChangeListener(ChangeListener listener) {
		listenerList.add(ChangeListener.class, listener);
	}

	public void removeChangeListener(ChangeListener listener) {
		listenerList.remove(ChangeListener.class, listener);
	}
}

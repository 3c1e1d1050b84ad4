package com.briletix;

import com.HoverBinder;
import java.awt.Component;
import java.awt.Window;

/**
 * A frameless window that pops up over its owner. Set to hide itself, it goes away once the focus
 * leaves it for anything but the components attached to it.
 */
public class PopupDialog extends BaseDialog {
	private FrameVisibilityPolicy autoHide;

	public PopupDialog(Window owner) {
		super(owner, "");
		setUndecorated(true);
	}

	/** Once set, the popup hides itself whenever the focus leaves it. */
	public void setAutoHide(boolean hide) {
		if (hide && autoHide == null) {
			autoHide = new FrameVisibilityPolicy(this, true);
			HoverBinder.bind(this, autoHide);
		}
	}

	/** The focus may go to the component without the popup hiding itself. */
	public void attach(Component component) {
		if (autoHide != null && (autoHide.getComponents() == null || !autoHide.liveComponents().contains(component))) {
			autoHide.addComponent(component);
		}
	}

	public void setResizeEnabled(boolean enabled) {
		setResizable(enabled);
	}
}

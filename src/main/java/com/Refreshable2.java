package com;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicLabelUI;

/** The label look that lays its label out again whenever one of the label's properties changes. */
public class Refreshable2 extends BasicLabelUI {
	protected JLabel label;
	private ModelRefreshListener refresher;

	public static ComponentUI createUI(JComponent c) {
		return new Refreshable2();
	}

	@Override
	public void installUI(JComponent c) {
		super.installUI(c);
		label = (JLabel) c;
		refresher = new ModelRefreshListener(this);
		label.addPropertyChangeListener(refresher);
	}

	@Override
	public void uninstallUI(JComponent c) {
		label.removePropertyChangeListener(refresher);
		label = null;
		super.uninstallUI(c);
	}

	/** Lays the label out and paints it again. */
	public void h() {
		if (label != null) {
			label.revalidate();
			label.repaint();
		}
	}
}

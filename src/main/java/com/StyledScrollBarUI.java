package com;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicScrollBarUI;

/** A scroll bar's look that is drawn narrower inside a scroll pane of thin border. */
public class StyledScrollBarUI extends BasicScrollBarUI {
	private boolean thinBorder;

	public static ComponentUI createUI(JComponent c) {
		return new StyledScrollBarUI();
	}

	public void setThinBorder(boolean thinBorder) {
		this.thinBorder = thinBorder;
		if (scrollbar != null) {
			scrollbar.revalidate();
			scrollbar.repaint();
		}
	}

	@Override
	public java.awt.Dimension getPreferredSize(JComponent c) {
		java.awt.Dimension size = super.getPreferredSize(c);
		if (thinBorder) {
			if (scrollbar.getOrientation() == VERTICAL) {
				size.width = size.width * 2 / 3;
			} else {
				size.height = size.height * 2 / 3;
			}
		}
		return size;
	}
}

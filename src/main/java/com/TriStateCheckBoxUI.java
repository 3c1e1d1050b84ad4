package com;

import java.awt.Component;
import java.awt.Graphics;
import javax.swing.AbstractButton;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicCheckBoxUI;

/** Paints a tri-state check box: the look's check box, with a bar across it while mixed. */
public class TriStateCheckBoxUI extends BasicCheckBoxUI {
	public static ComponentUI createUI(JComponent c) {
		return new TriStateCheckBoxUI();
	}

	@Override
	public Icon getDefaultIcon() {
		Icon base = super.getDefaultIcon();
		return new Icon() {
			@Override
			public void paintIcon(Component c, Graphics g, int x, int y) {
				base.paintIcon(c, g, x, y);
				if (((AbstractButton) c).getModel() instanceof TriStateModel
						&& ((TriStateModel) ((AbstractButton) c).getModel()).isMixed()) {
					g.setColor(c.isEnabled() ? c.getForeground() : java.awt.Color.GRAY);
					int w = base.getIconWidth();
					int h = base.getIconHeight();
					g.fillRect(x + w / 4, y + h / 2 - 1, w / 2, 2);
				}
			}

			@Override
			public int getIconWidth() {
				return base.getIconWidth();
			}

			@Override
			public int getIconHeight() {
				return base.getIconHeight();
			}
		};
	}
}

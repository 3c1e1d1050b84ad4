package com;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JPanel;

/**
 * A panel that shows one component with a button on each side to turn to the first or the second page;
 * the buttons take no room while it has no content or is hidden.
 */
public class PageHost extends JPanel {
	Component content;
	boolean visible = true;
	final ActionButton first;
	final ActionButton second;

	public PageHost(ThemePanel<?> painter) {
		super(new BorderLayout());
		first = new FirstPageSizeView(this, painter);
		second = new SecondPageSizeView(this, painter);
		add(first, BorderLayout.WEST);
		add(second, BorderLayout.EAST);
	}

	public void setContent(Component content) {
		if (this.content != null) {
			remove(this.content);
		}
		this.content = content;
		if (content != null) {
			add(content, BorderLayout.CENTER);
		}
		revalidate();
	}

	@Override
	public void setVisible(boolean visible) {
		this.visible = visible;
		super.setVisible(visible);
	}
}

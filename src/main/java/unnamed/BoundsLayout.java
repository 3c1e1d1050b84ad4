package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/** Gives every child the whole of its container, inside its insets ({@link ContentPanel2}). */
public class BoundsLayout implements LayoutManager {

	@Override
	public void addLayoutComponent(String name, Component component) {
	}

	@Override
	public void removeLayoutComponent(Component component) {
	}

	@Override
	public Dimension preferredLayoutSize(Container parent) {
		Dimension size = new Dimension();
		for (Component child : parent.getComponents()) {
			Dimension preferred = child.getPreferredSize();
			size.width = Math.max(size.width, preferred.width);
			size.height = Math.max(size.height, preferred.height);
		}
		Insets insets = parent.getInsets();
		size.width += insets.left + insets.right;
		size.height += insets.top + insets.bottom;
		return size;
	}

	@Override
	public Dimension minimumLayoutSize(Container parent) {
		return preferredLayoutSize(parent);
	}

	@Override
	public void layoutContainer(Container parent) {
		Insets insets = parent.getInsets();
		for (Component child : parent.getComponents()) {
			child.setBounds(insets.left, insets.top, parent.getWidth() - insets.left - insets.right,
					parent.getHeight() - insets.top - insets.bottom);
		}
	}
}

package com;

import java.awt.Component;
import java.awt.LayoutManager;
import java.awt.LayoutManager2;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;

/**
 * The layer that {@link LayerManager} lays over a window's content to hold its popups. It is
 * transparent and only takes the mouse where a popup lies. Layouts added to it each place the
 * popups they know (see {@link Dialogs}); the others keep the bounds they were given.
 */
public class GlassLayer extends JComponent {

	private final List<LayoutManager> layers = new ArrayList<LayoutManager>();

	public GlassLayer() {
		setOpaque(false);
		setLayout(null);
	}

	public void addLayer(LayoutManager layout) {
		layers.add(layout);
		for (Component component : getComponents()) {
			attach(layout, component);
		}
		revalidate();
	}

	/** Shows the popup on this layer, above the others. */
	public void addOutline(Popup2 popup) {
		add(popup, 0);
		refresh();
	}

	public void refresh() {
		revalidate();
		repaint();
	}

	@Override
	protected void addImpl(Component component, Object constraints, int index) {
		super.addImpl(component, constraints, index);
		for (LayoutManager layout : layers) {
			attach(layout, component);
		}
	}

	@Override
	public void remove(int index) {
		Component component = getComponent(index);
		super.remove(index);
		for (LayoutManager layout : layers) {
			layout.removeLayoutComponent(component);
		}
		refresh();
	}

	private static void attach(LayoutManager layout, Component component) {
		if (layout instanceof LayoutManager2) {
			((LayoutManager2) layout).addLayoutComponent(component, null);
		} else {
			layout.addLayoutComponent(null, component);
		}
	}

	@Override
	public void doLayout() {
		for (LayoutManager layout : layers) {
			layout.layoutContainer(this);
		}
	}

	@Override
	public boolean contains(int x, int y) {
		for (Component component : getComponents()) {
			if (component.isVisible() && component.getBounds().contains(x, y)) {
				return true;
			}
		}
		return false;
	}
}

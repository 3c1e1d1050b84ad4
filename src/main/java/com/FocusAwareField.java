package com;

import java.awt.Graphics;
import java.awt.Insets;
import java.awt.event.ContainerListener;

import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicPasswordFieldUI;
import javax.swing.text.JTextComponent;

/** A password field's look, the same as a text field's ({@link BorderedUi}). */
public class FocusAwareField extends BasicPasswordFieldUI {

	private JTextComponent component;
	private final PropertyRefresher orientationListener = new PropertyRefresher(this);
	private final PropertyChangeRefresher marginListener = new PropertyChangeRefresher(this);
	private final PropertyChangeRefresher2 enabledListener = new PropertyChangeRefresher2(this);
	private final ResizeAdapter4 resizeListener = new ResizeAdapter4(this);
	private final FocusRepainter focusListener = new FocusRepainter(this);

	private final ContainerListener sideListener = BorderedUi.sideListener(this::refresh);

	static JTextComponent componentOf(FocusAwareField ui) {
		return ui.component;
	}

	@Override
	public void installUI(JComponent c) {
		component = (JTextComponent) c;
		super.installUI(c);
		c.setOpaque(false);
		c.setLayout(new TextComponentLayout(component));
		c.addPropertyChangeListener("componentOrientation", orientationListener);
		c.addPropertyChangeListener("margin", marginListener);
		c.addPropertyChangeListener("enabled", enabledListener);
		c.addComponentListener(resizeListener);
		c.addFocusListener(focusListener);
		c.addContainerListener(sideListener);
		refresh();
	}

	@Override
	public void uninstallUI(JComponent c) {
		c.removePropertyChangeListener("componentOrientation", orientationListener);
		c.removePropertyChangeListener("margin", marginListener);
		c.removePropertyChangeListener("enabled", enabledListener);
		c.removeComponentListener(resizeListener);
		c.removeFocusListener(focusListener);
		c.removeContainerListener(sideListener);
		super.uninstallUI(c);
	}

	public Insets getTextInsets() {
		return BorderedUi.textInsets(component, true);
	}

	void refresh() {
		if (component != null) {
			BorderedUi.refresh(component, getTextInsets());
		}
	}

	@Override
	protected void paintSafely(Graphics g) {
		BorderedUi.paintField(g, component, true);
		super.paintSafely(g);
	}
}

package com;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.RenderingHints;
import java.awt.event.ContainerAdapter;
import java.awt.event.ContainerEvent;
import java.awt.event.ContainerListener;

import javax.swing.JComponent;
import javax.swing.border.EmptyBorder;
import javax.swing.plaf.basic.BasicTextFieldUI;
import javax.swing.text.JTextComponent;

/**
 * A text field's look: a rounded line around it, darker while it has the focus, and the text
 * kept inside it by its margin. Components added to the field are placed beside the text by
 * {@link TextComponentLayout}, in the room that the border leaves beyond these text insets.
 */
public class BorderedUi extends BasicTextFieldUI {

	private JTextComponent component;
	private boolean borderPainted = true;
	private final ChangeForwarder2 orientationListener = new ChangeForwarder2(this);
	private final ChangeDelegate marginListener = new ChangeDelegate(this);
	private final ComponentResizeAdapter resizeListener = new ComponentResizeAdapter(this);
	private final RepaintFocusListener focusListener = new RepaintFocusListener(this);

	/** Widens the border when a component is put inside the field or taken out. */
	private final ContainerListener sideListener = sideListener(this::refresh);

	static JTextComponent componentOf(BorderedUi ui) {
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
		c.addComponentListener(resizeListener);
		c.addFocusListener(focusListener);
		c.addContainerListener(sideListener);
		refresh();
	}

	@Override
	public void uninstallUI(JComponent c) {
		c.removePropertyChangeListener("componentOrientation", orientationListener);
		c.removePropertyChangeListener("margin", marginListener);
		c.removeComponentListener(resizeListener);
		c.removeFocusListener(focusListener);
		c.removeContainerListener(sideListener);
		super.uninstallUI(c);
	}

	public void setBorderPainted(boolean painted) {
		borderPainted = painted;
		refresh();
	}

	/** The room between the field's edges and its text: its margin, and the line when it is drawn. */
	public Insets getTextInsets() {
		return textInsets(component, borderPainted);
	}

	void refresh() {
		if (component != null) {
			refresh(component, getTextInsets());
		}
	}

	/** Draws the field's box and line under its text (the field is not opaque, so Swing paints no background). */
	@Override
	protected void paintSafely(Graphics g) {
		paintField(g, component, borderPainted);
		super.paintSafely(g);
	}

	/** A listener that runs the refresh whenever a component is put inside the field or taken out. */
	static ContainerListener sideListener(Runnable refresh) {
		return new ContainerAdapter() {
			@Override
			public void componentAdded(ContainerEvent e) {
				refresh.run();
			}

			@Override
			public void componentRemoved(ContainerEvent e) {
				refresh.run();
			}
		};
	}

	/** Gives the field the border of its text insets, and lays it out again. */
	static void refresh(JTextComponent component, Insets text) {
		component.setBorder(fieldBorder(component, text));
		component.revalidate();
		component.repaint();
	}

	/**
	 * The text insets widened by the room of the components inside the field. Their side names are
	 * blank, so the layout puts every one after the text: the room is at the trailing end.
	 */
	private static EmptyBorder fieldBorder(JTextComponent component, Insets text) {
		int room = 0;
		for (java.awt.Component side : component.getComponents()) {
			room = Math.max(room, side.getPreferredSize().width);
		}
		boolean ltr = component.getComponentOrientation().isLeftToRight();
		return new EmptyBorder(text.top, text.left + (ltr ? 0 : room), text.bottom, text.right + (ltr ? room : 0));
	}

	static Insets textInsets(JTextComponent component, boolean borderPainted) {
		Insets margin = component.getMargin() != null ? component.getMargin() : new Insets(0, 0, 0, 0);
		int line = borderPainted ? 3 : 0;
		return new Insets(margin.top + line, margin.left + line, margin.bottom + line, margin.right + line);
	}

	static void paintField(Graphics g, JTextComponent component, boolean borderPainted) {
		Graphics2D g2 = (Graphics2D) g.create();
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2.setColor(component.isEnabled() && component.isEditable() ? component.getBackground() : new Color(245, 245, 245));
		g2.fillRoundRect(0, 0, component.getWidth() - 1, component.getHeight() - 1, 6, 6);
		if (borderPainted) {
			g2.setColor(component.hasFocus() ? Color.DARK_GRAY : Color.LIGHT_GRAY);
			g2.drawRoundRect(0, 0, component.getWidth() - 1, component.getHeight() - 1, 6, 6);
		}
		g2.dispose();
	}
}

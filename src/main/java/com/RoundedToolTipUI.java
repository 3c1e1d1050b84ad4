/*
 * Swing tooltip UI that paints a translucent rounded-rectangle background in the theme colours,
 * then the standard tooltip contents on top. installUI keeps a reference to the component and
 * applies the theme colours and border. getShape reports the same rounded outline that paint
 * fills. A static guard flag and GuardException's counter are also updated during install and
 * paint.
 */
package com;

import java.awt.Composite;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.RoundRectangle2D;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.LookAndFeel;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicToolTipUI;

import support.GuardException;

public class RoundedToolTipUI extends BasicToolTipUI implements ShapeProvider, Refreshable3 {

	private static boolean guard;

	static {
		if (isGuardClear()) setGuard(true);
	}

	private JComponent component = null;
	private static final String propertyKey = "".intern();

	@SuppressWarnings("unused")
	public static ComponentUI createUI(JComponent c) {
		return new RoundedToolTipUI();
	}

	@Override
	public void installUI(JComponent c) {
		super.installUI(c);
		component = c;

		MouseUtils.install(component);
		LookAndFeel.installProperty(component, propertyKey, Boolean.FALSE);

		boolean cachedGuard = isGuardClear();
		component.setBackground(Theme.background);
		component.setForeground(Theme.foreground);
		refresh();
		if (GuardException.getCount() != 0) return;
		setGuard(!cachedGuard);
	}

	@Override
	public void uninstallUI(JComponent c) {
		component = null;
		super.uninstallUI(c);
	}

	@Override
	public Shape getShape() {
		// The corner diameter is twice Theme.cornerRadius, matching the fill in paint; component
		// is set only once installUI has run.
		return new RoundRectangle2D.Double(0, 0, component.getWidth(), component.getHeight(),
				Theme.cornerRadius * 2, Theme.cornerRadius * 2);
	}

	@Override
	public void refresh() {
		// A custom border already set on the component is left alone; otherwise a border in the
		// theme border colour is applied.
		if (MouseUtils.hasCustomBorder(component)) return;

		component.setBorder(CellPainter.createBorder(Theme.borderColor));
	}

	@Override
	public void paint(Graphics g, JComponent c) {
		Graphics2D gfx = (Graphics2D) g;

		boolean cachedGuard = isGuard();
		// Hints and composite are restored right after the background fill, so the alpha applies
		// only to the fill and not to the text drawn by super.paint.
		Object cachedHints = AlphaPainter.applyRenderingHints(gfx);
		Composite cachedComposite = null;

		cachedComposite = AlphaPainter.applyAlpha(gfx, Theme.alpha);

		gfx.setPaint(c.getBackground());
		gfx.fillRoundRect(0, 0, c.getWidth(), c.getHeight(), Theme.cornerRadius * 2,
				Theme.cornerRadius * 2);

		AlphaPainter.restoreComposite(gfx, cachedComposite);
		AlphaPainter.restoreRenderingHints(gfx, cachedHints);

		Map atts = MouseUtils.applyRenderingHints(gfx);
		super.paint(g, c);
		MouseUtils.restoreRenderingHints(gfx, atts);

		if (!cachedGuard) {
			int count = GuardException.getCount();
			count++;
			GuardException.setCount(count);
		}
	}

	public static void setGuard(boolean guard) {
		RoundedToolTipUI.guard = guard;
	}

	public static boolean isGuard() {
		return guard;
	}

	public static boolean isGuardClear() {
		return (!isGuard());
	}

}

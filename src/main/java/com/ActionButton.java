package com;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.font.TextAttribute;
import java.util.Collections;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

/**
 * A tool bar button: its tool tip comes from a text key, and a hotkey can click it.
 */
public class ActionButton extends JButton {

	private Color tint;
	private boolean tintEnabled = true;
	private Color hoverColor;
	private Color pressedColor;
	private int cornerRadius;
	private javax.swing.Timer animation;
	private int animationState;

	public ActionButton() {
	}

	public ActionButton(Icon icon) {
		super(icon);
	}

	private ThemePanel<?> painter;

	/** A button that a painter of the look draws. */
	public ActionButton(ThemePanel<?> painter) {
		this.painter = painter;
	}

	public ActionButton(String text) {
		super(text);
	}

	public ActionButton(String text, Icon icon) {
		super(text, icon);
	}

	/** A bare button: no border and no background, only its text and icon. */
	public void setBorderless(boolean borderless) {
		setBorderPainted(!borderless);
		setContentAreaFilled(!borderless);
	}

	private int iconSize;

	/** Shows each icon scaled to the given height (0: as it is). */
	public void setIconSize(int size) {
		iconSize = size;
		setIcon(getIcon());
	}

	@Override
	public void setIcon(Icon icon) {
		super.setIcon(iconSize > 0 && icon instanceof javax.swing.ImageIcon ? ImageFactory.scale((javax.swing.ImageIcon) icon, iconSize) : icon);
	}

	/** Makes the button this high, as wide as it wants. */
	public void setHeight(int height) {
		setPreferredSize(null);
		setPreferredSize(new java.awt.Dimension(getPreferredSize().width, height));
	}

	/** The text's size, in points. */
	public void setFontSize(int size) {
		setFont(getFont().deriveFont((float) size));
	}

		/** Room around the text and icon, in pixels. */
	public void setMargins(int top, int left, int bottom, int right) {
		setMargin(new Insets(top, left, bottom, right));
	}

	/** Sets the text of a key, with the arguments put in. */
	public void setFormattedText(String key, Object[] args) {
		setText(Messages.format(key, args));
	}

	/** A translucent colour painted over the button while the pointer is on it. */
	public void setTint(Color tint) {
		this.tint = tint;
	}

	public void setStyleEnabled(boolean enabled) {
		tintEnabled = enabled;
	}

	/** The space left and right of the button's content, in pixels. */
	public void setStyle(int spacing) {
		Insets m = getMargin();
		setMargin(new Insets(m.top, spacing, m.bottom, spacing));
	}

	/** The colour the button is filled with while pressed, under its text, its corners rounded by the radius (pixels). */
	public void setPressedColor(Color color) {
		pressedColor = color;
	}

	public void setCornerRadius(int radius) {
		cornerRadius = radius;
	}

	/** Paints the button again every delay (ms) while it is shown, its animation going on from the step given. */
	public void animate(int delay, int state) {
		animationState = state;
		if (animation == null) {
			animation = new javax.swing.Timer(delay, e -> {
				if (!isShowing()) {
					animation.stop();
				}
				animationState++;
				repaint();
			});
		}
		animation.setDelay(delay);
		animation.start();
	}

	/** The step that the button's animation has reached. */
	public int getAnimationState() {
		return animationState;
	}

	@Override
	protected void paintComponent(Graphics g) {
		if (pressedColor != null && getModel().isPressed()) {
			g.setColor(pressedColor);
			g.fillRoundRect(0, 0, getWidth(), getHeight(), 2 * cornerRadius, 2 * cornerRadius);
		}
		super.paintComponent(g);
		if (tint != null && tintEnabled && getModel().isRollover()) {
			g.setColor(tint);
			g.fillRect(0, 0, getWidth(), getHeight());
		}
	}

	public void setToolTipKey(String key) {
		putClientProperty(Messages.TOOL_TIP_KEY, key);
		setToolTipText(Messages.getText(key));
	}

	/** Clicks this button when the hotkey is pressed inside the given component. */
	public HotkeyBinding bindShortcut(JComponent component, HotkeyData hotkey) {
		return new HotkeyBinding(component, hotkey, this);
	}

	public void setRolloverStyle(boolean rollover) {
		setRolloverEnabled(rollover);
		setBorderPainted(!rollover);
	}

	public void setPaintBackground(boolean paint) {
		setContentAreaFilled(paint);
	}

	public void setShowText(boolean show) {
		setHideActionText(!show);
	}

	public void setPaintFocus(boolean paint) {
		setFocusPainted(paint);
	}

	public void setCompact(boolean compact) {
		setMargin(compact ? new Insets(0, 0, 0, 0) : null);
	}

	public void setInsetSize(int size) {
		setMargin(new Insets(size, size, size, size));
	}

	/** A line on the chosen sides only, instead of the look and feel's border. */
	public void setBorderSides(boolean top, boolean left, boolean bottom, boolean right) {
		setBorder(BorderFactory.createMatteBorder(top ? 1 : 0, left ? 1 : 0, bottom ? 1 : 0, right ? 1 : 0, Color.GRAY));
	}

	/** Empty space around the content, in place of the look and feel's border. */
	public void setBorderInsets(int top, int left, int bottom, int right) {
		setBorder(BorderFactory.createEmptyBorder(top, left, bottom, right));
	}

	/** Underlines the text, as a link's. */
	public void setUnderlined(boolean underlined) {
		setFont(getFont().deriveFont(Collections.singletonMap(TextAttribute.UNDERLINE,
				underlined ? TextAttribute.UNDERLINE_ON : -1)));
	}

	/** The text's colour while the pointer is on the button. */
	public void setHoverColor(Color color) {
		hoverColor = color;
		setRolloverEnabled(true);
	}

	@Override
	public Color getForeground() {
		return hoverColor != null && getModel().isRollover() ? hoverColor : super.getForeground();
	}

	/** A hotkey that clicks a button. */
	public static final class HotkeyBinding extends AbstractAction {

		private final JComponent component;
		private final KeyStroke stroke;
		private final javax.swing.AbstractButton button;

		HotkeyBinding(JComponent component, HotkeyData hotkey, javax.swing.AbstractButton button) {
			this.component = component;
			this.stroke = hotkey.toKeyStroke();
			this.button = button;
			component.getActionMap().put(this, this);
			setGlobal(false);
		}

		/** Global: the hotkey works anywhere in the window, else only inside the component. */
		public void setGlobal(boolean global) {
			component.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).remove(stroke);
			component.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).remove(stroke);
			component.getInputMap(global ? JComponent.WHEN_IN_FOCUSED_WINDOW : JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(stroke, this);
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			JComponent owner = SwingUtilities.getRootPane(component);
			ComponentFilter filter = owner == null ? null : (ComponentFilter) owner.getClientProperty(ComponentFilter.class);
			if (button.isEnabled() && (filter == null || filter.accept(owner))) {
				button.doClick();
			}
		}
	}

	/** The obfuscator's guard that the button hover handler reads ({@link HoverHandler}); unset. */
	static int[] snapshot() {
		return null;
	}
}

package com;

import java.awt.Insets;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.KeyStroke;

/**
 * A tool bar button: its tool tip comes from a text key, and a hotkey can click it.
 */
public class ActionButton extends JButton {

	public ActionButton(Icon icon) {
		super(icon);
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
			if (button.isEnabled()) {
				button.doClick();
			}
		}
	}
}

/*
 * Swing look-and-feel delegate that replaces a JColorChooser's contents with one ColorChooserPanel
 * and keeps it synchronised with the chooser's ColorSelectionModel. installUI builds the panel,
 * seeds it from the model and attaches listeners in both directions. uninstallUI removes them and
 * nulls every field, so the instance methods only work between those two calls. The updating flag
 * is shared with the listeners through the static accessors to stop re-entrant updates, and the
 * public methods delegate straight to the panel.
 */
package com.briravik;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.JColorChooser;
import javax.swing.JComponent;
import javax.swing.LookAndFeel;
import javax.swing.colorchooser.ColorSelectionModel;
import javax.swing.event.ChangeListener;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicColorChooserUI;

public class ColorChooserUI extends BasicColorChooserUI {
	private ColorChooserPanel panel;
	private ColorSelectionModel selectionModel;
	private ChangeListener selectionListener;
	private boolean updating = false;

	private static final String[] strings;

	static {
		String[] s = new String[2];
		java.util.Arrays.fill(s, "");
		int index = 0;
		String v = "";
		int n = v.length();
		char len = 6;
		int pos = -1;
		while(true) {
			char[] buffer = v.substring(++pos, Math.min(pos + len, v.length())).toCharArray();
			for(int j = 0; j < buffer.length; j++) {
				int key;
				switch(j % 7) {
					case 0: key = 12;break;
					case 1: key = 39;break;
					case 2: key = 37;break;
					case 3: key = 119;break;
					case 4: key = 96;break;
					case 5: key = 55;break;
					default: key = 94;break;
				}
				buffer[j] ^= 82 ^ key;
			}
			s[index++] = new String(buffer).intern();
			if((pos += len) >= n)
				break;
			len = v.charAt(pos);
		}
		strings = s;
	}

	/**
	 * Each component gets its own delegate, because the instance holds per-chooser state (panel,
	 * model, listener, flag).
	 */
	public static ComponentUI createUI(JComponent c) {
		return new ColorChooserUI();
	}

	public void installUI(JComponent c) {
		this.chooser = (JColorChooser)c;
		this.selectionModel = this.chooser.getSelectionModel();
		LookAndFeel.installProperty(this.chooser, strings[1], Boolean.FALSE);
		this.chooser.setLayout(new BorderLayout());
		this.panel = new ColorChooserPanel(false);
		// The panel is seeded before its change listener is attached, so this first setColor is
		// not pushed back to the model.
		this.panel.setColor(this.selectionModel.getSelectedColor());

		this.panel.addChangeListener(new ColorChooserListener(this));
		this.chooser.add(this.panel, strings[0]);

		this.selectionListener = new ChooserSelectionListener(this);
		this.selectionModel.addChangeListener(this.selectionListener);
	}

	public void uninstallUI(JComponent c) {
		this.chooser.remove(this.panel);
		this.chooser.setLayout(null);
		// The model listener is removed before the fields are nulled; a model that outlives the
		// delegate would otherwise keep calling into a null panel.
		this.selectionModel.removeChangeListener(this.selectionListener);
		this.selectionListener = null;
		this.panel = null;
		this.selectionModel = null;
		this.chooser = null;
	}

	/**
	 * Gamma here is the panel's alpha visibility, not a separate setting.
	 */
	public boolean isGamma() {
		return this.panel.isAlphaVisible();
	}

	public void setGamma(boolean gamma) {
		this.panel.setAlphaVisible(gamma);
	}

	/**
	 * Palette visibility is the panel's selected flag, the same flag that CheckBoxActionListener
	 * writes.
	 */
	public boolean isPaletteVisible() {
		return this.panel.isSelected();
	}

	public void setPaletteVisible(boolean show) {
		this.panel.setSelected(show);
	}

	public Color getColor() {
		return this.panel.getColor();
	}

	public void setColor(Color color) {
		this.panel.setColor(color);
	}

	/**
	 * Resets the panel's active field; the color itself is unchanged.
	 */
	public void refresh() {
		this.panel.resetActiveField();
	}

	public void setMode(int mode) {
		this.panel.setActiveField(mode);
	}

	public int getMode() {
		return this.panel.getActiveField();
	}

	public void addColorListener(ColorActionListener l) {
		this.panel.addColorListener(l);
	}

	public void removeColorListener(ColorActionListener l) {
		this.panel.removeColorListener(l);
	}

	static boolean isUpdatingOf(ColorChooserUI ui) {
		return ui.updating;
	}

	/**
	 * Returns the value just stored so a caller can use it inline.
	 */
	static boolean setUpdatingOf(ColorChooserUI ui, boolean updating) {
		ui.updating = updating;
		return updating;
	}

	static ColorChooserPanel panelOf(ColorChooserUI ui) {
		return ui.panel;
	}

	static ColorSelectionModel selectionModelOf(ColorChooserUI ui) {
		return ui.selectionModel;
	}
}

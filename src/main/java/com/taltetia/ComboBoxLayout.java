package com.taltetia;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

import javax.swing.JComboBox;

/** Lays a combo box out: a square arrow button at its end, and its editor over the rest. */
class ComboBoxLayout implements LayoutManager {
	final RoundedComboBoxUI ui;

	ComboBoxLayout(RoundedComboBoxUI ui) {
		this.ui = ui;
	}

	@Override
	public void layoutContainer(Container parent) {
		JComboBox<?> comboBox = (JComboBox<?>) parent;
		Insets insets = comboBox.getInsets();
		int size = comboBox.getHeight() - insets.top - insets.bottom;
		if (ui.customArrowButton != null) {
			int x = comboBox.getComponentOrientation().isLeftToRight() ? comboBox.getWidth() - insets.right - size : insets.left;
			ui.customArrowButton.setBounds(x, insets.top, size, size);
		}
		Component editor = comboBox.getEditor() == null ? null : comboBox.getEditor().getEditorComponent();
		if (comboBox.isEditable() && editor != null && editor.getParent() == comboBox) {
			editor.setBounds(ui.rectangleForCurrentValue());
		}
	}

	@Override
	public Dimension preferredLayoutSize(Container parent) {
		return parent.getPreferredSize();
	}

	@Override
	public Dimension minimumLayoutSize(Container parent) {
		return parent.getMinimumSize();
	}

	@Override
	public void addLayoutComponent(String name, Component component) {
	}

	@Override
	public void removeLayoutComponent(Component component) {
	}
}

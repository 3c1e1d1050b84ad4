package com;

import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JTextField;

/** A text field of a font style and padding, with or without the look's border. */
public class BasePanel3 extends JTextField {
	private final Insets padding;

	private BasePanel3(Insets padding) {
		this.padding = padding;
	}

	public static BasePanel3 create(boolean editable, int style, Insets padding) {
		BasePanel3 field = new BasePanel3(padding);
		field.setEditable(editable);
		field.setFont(field.getFont().deriveFont(style));
		return field;
	}

	/** With the look's border around the padding, or the padding alone. */
	public void setDecorated(boolean decorated) {
		setBorder(decorated ? BorderFactory.createCompoundBorder(javax.swing.UIManager.getBorder("TextField.border"),
				BorderFactory.createEmptyBorder(padding.top, padding.left, padding.bottom, padding.right))
				: BorderFactory.createEmptyBorder(padding.top, padding.left, padding.bottom, padding.right));
	}
}

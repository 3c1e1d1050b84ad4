package com;

import java.awt.BorderLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * A text field with an optional length limit and components inside it, before and after the
 * text.
 */
public class TextInputField extends JTextField {

	private int maxLength = -1;

	public TextInputField() {
		this(0);
	}

	public TextInputField(String text) {
		this(text, 0);
	}

	public TextInputField(String text, int columns) {
		this(columns);
		setText(text);
	}

	public TextInputField(int columns) {
		super(columns);
		setLayout(new BorderLayout());
		setDocument(new PlainDocument() {
			@Override
			public void insertString(int offset, String text, AttributeSet attributes) throws BadLocationException {
				if (text != null && maxLength >= 0 && getLength() + text.length() > maxLength) {
					text = text.substring(0, Math.max(0, maxLength - getLength()));
				}
				super.insertString(offset, text, attributes);
			}
		});
	}

	public void setBorderVisible(boolean visible) {
		if (!visible) {
			setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
		}
	}

	/** The longest text the field takes; -1 for no limit. */
	public void setMaxLength(int length) {
		maxLength = length;
	}

	public void setLeadingComponent(JComponent component) {
		add(component, BorderLayout.WEST);
		Insets m = getMargin();
		setMargin(new Insets(m.top, m.left + component.getPreferredSize().width, m.bottom, m.right));
	}

	public void setTrailingComponent(JComponent component) {
		add(component, BorderLayout.EAST);
		Insets m = getMargin();
		setMargin(new Insets(m.top, m.left, m.bottom, m.right + component.getPreferredSize().width));
	}
}

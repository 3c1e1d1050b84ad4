package com;

import javax.swing.JLabel;

/** A label that shows a value after its text. */
public class ApplyListener extends JLabel {
	private String valueText;

	public void setValueText(String valueText) {
		this.valueText = valueText;
		revalidate();
		repaint();
	}

	@Override
	public String getText() {
		String text = super.getText();
		return valueText == null ? text : text + valueText;
	}
}

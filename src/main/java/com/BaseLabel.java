package com;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.plaf.basic.BasicHTML;

/**
 * A label that can paint a nine-patch image behind its text, with the text inside the image's
 * content area.
 */
public class BaseLabel extends JLabel {

	private DisplayState displayState;
	private boolean wrapped;

	public BaseLabel() {
	}

	/** Empty space around the text and icon. */
	public void setPadding(int top, int left, int bottom, int right) {
		setBorder(BorderFactory.createEmptyBorder(top, left, bottom, right));
	}

	/** An empty label with the given horizontal alignment. */
	public BaseLabel(int alignment) {
		super("", alignment);
	}

	public BaseLabel(String text, Icon icon) {
		super(text, icon, LEADING);
	}

	public BaseLabel(String text) {
		super(text);
	}

	public BaseLabel(String text, int alignment) {
		super(text, alignment);
	}

	public BaseLabel(Icon icon) {
		super(icon);
	}

	public BaseLabel(Icon icon, int alignment) {
		super(icon, alignment);
	}

	/** A label with the text of a key, the arguments put in. */
	public BaseLabel(String key, int alignment, Object... args) {
		super(Messages.format(key, args), alignment);
	}

	public BaseLabel(String key, Icon icon, int alignment, Object... args) {
		super(Messages.format(key, args), icon, alignment);
	}

	/** Sets the text of a key, the arguments put in. */
	public void setLocalizedText(String key, Object[] args) {
		setText(Messages.format(key, args));
	}

	public void setDisplayState(DisplayState state) {
		displayState = state;
		Insets margin = state.getMargin();
		setBorder(BorderFactory.createEmptyBorder(margin.top, margin.left, margin.bottom, margin.right));
		revalidate();
		repaint();
	}

	/** Keeps that much room around the text and icon. */
	public void setMargins(int top, int left, int bottom, int right) {
		setBorder(BorderFactory.createEmptyBorder(top, left, bottom, right));
	}

	public void setMarginInsets(Insets margin) {
		setMargins(margin.top, margin.left, margin.bottom, margin.right);
	}

	/** A wrapped label breaks its text into lines where its width is too small for it. */
	public void setWrapped(boolean wrapped) {
		this.wrapped = wrapped;
		setText(getText());
	}

	@Override
	public void setText(String text) {
		super.setText(text);
		if (wrapped && text != null && !BasicHTML.isHTMLString(text)) {
			String html = text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\n", "<br>");
			putClientProperty(BasicHTML.propertyKey, BasicHTML.createHTMLView(this, "<html>" + html + "</html>"));
		}
	}

	public void setBold(boolean bold) {
		setFont(getFont().deriveFont(bold ? java.awt.Font.BOLD : java.awt.Font.PLAIN));
	}

	/** Names the label by its style. */
	public void setStyleName(String styleName) {
		setName(styleName);
	}

	@Override
	protected void paintComponent(Graphics g) {
		if (displayState != null) {
			displayState.paint((Graphics2D) g, this);
		}
		super.paintComponent(g);
	}
}

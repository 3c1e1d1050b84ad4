package com;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Insets;
import javax.swing.SwingConstants;

/**
 * A text field with a button inside it, before or after the text (the date picker's base). A
 * compact field has no margin, and its popup opens past the button's gap.
 */
public abstract class DatePickerBase extends TextInputField {
	private ActionButton button;
	private int buttonGap;
	private int buttonPosition = SwingConstants.TRAILING;
	private boolean compact;
	private Insets baseMargin;

	public DatePickerBase() {
		super(0);
	}

	/** Names the field by its style. */
	public void setFieldStyle(String style) {
		setName(style);
	}

	public void installButton(ActionButton button) {
		this.button = button;
		placeButton();
	}

	public void setButtonPosition(int position) {
		buttonPosition = position;
		placeButton();
	}

	private boolean buttonLeads() {
		return buttonPosition == SwingConstants.LEADING || buttonPosition == SwingConstants.LEFT;
	}

	private void placeButton() {
		if (button == null) {
			return;
		}
		remove(button);
		add(button, buttonLeads() ? BorderLayout.WEST : BorderLayout.EAST);
		setMargin(baseMargin);
	}

	/** The button stands in the room the margin leaves it, inside the border. */
	@Override
	public void doLayout() {
		super.doLayout();
		if (button != null) {
			Insets insets = getInsets();
			Insets margin = getMargin() != null ? getMargin() : new Insets(0, 0, 0, 0);
			int width = button.getPreferredSize().width;
			int x = buttonLeads() ? insets.left - margin.left : getWidth() - insets.right + margin.right - width;
			button.setBounds(x, insets.top - margin.top, width,
					getHeight() - insets.top - insets.bottom + margin.top + margin.bottom);
		}
	}

	/** The margin given, with room for the button on its side. */
	@Override
	public void setMargin(Insets margin) {
		baseMargin = margin;
		if (button != null && margin != null) {
			int room = button.getPreferredSize().width + buttonGap;
			margin = buttonLeads() ? new Insets(margin.top, margin.left + room, margin.bottom, margin.right)
					: new Insets(margin.top, margin.left, margin.bottom, margin.right + room);
		}
		super.setMargin(margin);
	}

	public void setButtonGap(int gap) {
		buttonGap = gap;
		setMargin(baseMargin);
	}

	public boolean isCompact() {
		return compact;
	}

	public void setCompact(boolean compact) {
		this.compact = compact;
	}

	/** How far in from its edge a compact field's popup opens. */
	public int getCompactOffset() {
		return buttonGap;
	}

	// the field's size constraints, which the date field keeps through ComponentSizeCache
	public abstract int getFixedWidth();

	public abstract DatePickerBase setFixedWidth(int width);

	public abstract int getFixedHeight();

	public abstract DatePickerBase setFixedHeight(int height);

	public abstract int getMinWidth();

	public abstract DatePickerBase setMinWidth(int width);

	public abstract int getMinHeight();

	public abstract DatePickerBase setMinHeight(int height);

	public abstract int getMaxWidth();

	public abstract DatePickerBase setMaxWidth(int width);

	public abstract int getMaxHeight();

	public abstract DatePickerBase setMaxHeight(int height);

	public abstract DatePickerBase setPreferredSize(int width, int height);

	public abstract Component withFixedWidth(int width);
}

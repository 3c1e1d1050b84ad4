package com;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

/**
 * A switch: its knob slides to the right half when it is turned on and back when turned off
 * ({@link ProportionalLayout}'s ratio, stepped by {@link FadeListener3} on its animation); a left
 * press turns it over and gives it the focus ({@link ClickFocusToggle}).
 */
public class ToggleButton extends JPanel {
	private static final long serialVersionUID = 1L;
	private final ProportionalLayout layout = new ProportionalLayout();
	private final JPanel knob = new JPanel();
	private final Ticker animation;
	private boolean on;
	private boolean expanding;

	public ToggleButton() {
		setLayout(layout);
		knob.setBackground(Color.WHITE);
		knob.setBorder(BorderFactory.createLineBorder(Color.GRAY));
		add(knob, "");
		setBorder(BorderFactory.createLineBorder(Color.GRAY));
		setFocusable(true);
		animation = new Ticker("", UiDefaults.frameDelay, new FadeListener3(this));
		addMouseListener(new ClickFocusToggle(this));
	}

	public ProportionalLayout getProportionalLayout() {
		return layout;
	}

	static boolean isExpanding(ToggleButton button) {
		return button.expanding;
	}

	static void setExpanding(ToggleButton button, boolean expanding) {
		button.expanding = expanding;
	}

	static Ticker getAnimation(ToggleButton button) {
		return button.animation;
	}

	/** Whether the switch is on. */
	boolean e() {
		return on;
	}

	/** Turns the switch on or off: its knob slides there. */
	void a_8(boolean on) {
		this.on = on;
		expanding = on;
		setBackground(on ? new Color(120, 180, 240) : null);
		animation.start();
	}
}

package com;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Point;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;

/**
 * A notice inside a window ({@link Dialogs#showDialog}): its icon, its content and a button for
 * each answer it offers. A click on it, or on an answer, accepts it and it closes. Showing it
 * leaves the focus where it is.
 */
public class LayoutChild extends Popup2 {

	/** Whether the notice was accepted (clicked, or answered). */
	boolean active;
	boolean mouseEnabled = true;
	private final JLabel iconLabel = new JLabel();
	private final JPanel options = new JPanel(new FlowLayout(FlowLayout.TRAILING, 4, 0));
	private Component content;

	public LayoutChild() {
		setLayout(new BorderLayout(6, 6));
		iconLabel.setVerticalAlignment(JLabel.TOP);
		options.setOpaque(false);
		add(iconLabel, BorderLayout.WEST);
		add(options, BorderLayout.SOUTH);
		addMouseListener(new PopupMouseListener(this));
		focusOnShow = false;
		addListener(new LifecycleTask(this));
	}

	/** Shown: clicks work it from now on. */
	static void begin(LayoutChild notice) {
		notice.mouseEnabled = true;
	}

	/** Closed: clicks do nothing any more. */
	static void end(LayoutChild notice) {
		notice.mouseEnabled = false;
	}

	/** Tells its property listeners that it closed accepted. */
	void finishActive() {
		firePropertyChange("accepted", false, true);
	}

	/** Tells its property listeners that it closed without being accepted. */
	void finishInactive() {
		firePropertyChange("accepted", true, false);
	}

	public void setIcon(Icon icon) {
		iconLabel.setIcon(icon);
	}

	public void setContent(Component content) {
		if (this.content != null) {
			remove(this.content);
		}
		this.content = content;
		add(content, BorderLayout.CENTER);
		revalidate();
	}

	public void setFormats(FileFormats... formats) {
		options.removeAll();
		for (FileFormats format : formats) {
			JButton button = new JButton(format.toString());
			button.addActionListener(e -> activate());
			options.add(button);
		}
		revalidate();
	}

	/** Accepts the notice and closes it. */
	void activate() {
		active = true;
		dismiss();
	}

	/** Shows the notice's own menu, if it has one, where the mouse is. */
	void showPopupMenu() {
		JPopupMenu menu = getComponentPopupMenu();
		Point mouse = getMousePosition();
		if (menu != null && mouse != null) {
			menu.show(this, mouse.x, mouse.y);
		}
	}
}

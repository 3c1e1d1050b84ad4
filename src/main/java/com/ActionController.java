package com;

import java.awt.Component;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JWindow;

/**
 * A notice in a window of its own on the screen ({@link Dialogs#showNotice}): it shows a
 * {@link LayoutChild} and closes with it; its window does not take the focus. Its listeners hear it about to show, shown and closed.
 */
public class ActionController {

	/** Obfuscator guard values; their readers take their normal path while they are 0. */
	private static int refreshFlag;

	private final LayoutChild notice = new LayoutChild();
	private final JWindow window = new JWindow();
	private final List<TaskBase> listeners = new ArrayList<TaskBase>();

	public ActionController() {
		notice.animated = false;
		window.setAlwaysOnTop(true);
		window.setFocusableWindowState(false);
		window.setContentPane(notice);
		notice.addListener(new TaskBase() {
			@Override
			public void finish() {
				dismiss();
			}
		});
	}

	static int getRefreshFlag() {
		return refreshFlag;
	}

	static int guardState() {
		return refreshFlag;
	}

	public void setIcon(Icon icon) {
		notice.setIcon(icon);
	}

	public void setContent(Component content) {
		notice.setContent(content);
	}

	public void setFormats(FileFormats... formats) {
		notice.setFormats(formats);
	}

	public void addListener(TaskBase listener) {
		listeners.add(listener);
	}

	/** Takes the listener off. */
	public void handleTask(TaskBase listener) {
		listeners.remove(listener);
	}

	/** Shows the notice's window at the point of the component (of the screen when it is null). */
	public void show(Component component, int x, int y) {
		for (TaskBase listener : new ArrayList<TaskBase>(listeners)) {
			listener.reset();
		}
		window.pack();
		java.awt.Point location = new java.awt.Point(x, y);
		if (component != null && component.isShowing()) {
			javax.swing.SwingUtilities.convertPointToScreen(location, component);
		}
		window.setLocation(location);
		window.setVisible(true);
		for (TaskBase listener : new ArrayList<TaskBase>(listeners)) {
			listener.start();
		}
	}

	public Window getWindow() {
		return window;
	}

	/** Closes the notice's window; its listeners hear it afterwards, on the event thread. */
	public void dismiss() {
		if (window.isDisplayable()) {
			window.dispose();
			javax.swing.SwingUtilities.invokeLater(() -> {
				for (TaskBase listener : new ArrayList<TaskBase>(listeners)) {
					listener.finish();
				}
			});
		}
	}
}

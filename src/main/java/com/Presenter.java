package com;

import java.awt.Window;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * Shows a component in a dialog of its own ({@link RootPaneDialog}, which packs to it), written from
 * its listeners: a change of the component's size or of the look and feel brings it up to date
 * ({@link RefreshListener3}, {@link PresenterRefreshListener}), and so does its being put into the
 * dialog ({@link RefreshAncestorListener}), which then shows or hides as the state says. Nothing of the
 * tree makes it yet.
 */
public class Presenter {
	final JComponent content;
	final String title;
	RootPaneDialog dialog;
	/** Whether the dialog is to be shown. */
	boolean shown;

	public Presenter(JComponent content, String title) {
		this.content = content;
		this.title = title;
		content.addPropertyChangeListener("preferredSize", new RefreshListener3(this));
		content.addAncestorListener(new RefreshAncestorListener(this));
		UIManager.addPropertyChangeListener(new PresenterRefreshListener(this));
	}

	/** Shows the component in its dialog over the given window, or hides it. */
	public void setShown(Window owner, boolean shown) {
		if (dialog == null && shown) {
			dialog = owner instanceof java.awt.Dialog d ? new RootPaneDialog(this, d, title, false)
					: new RootPaneDialog(this, owner instanceof java.awt.Frame f ? f : null, title, false);
			dialog.getContentPane().add(content);
		}
		applyState(this, shown, true);
	}

	/** Brings the component and its dialog up to date with its look and size. */
	void refresh() {
		SwingUtilities.updateComponentTreeUI(content);
		content.revalidate();
		content.repaint();
	}

	static boolean getState(Presenter presenter) {
		return presenter.shown;
	}

	/** Shows or hides the dialog as the state says, bringing it to the front if asked. */
	static void applyState(Presenter presenter, boolean shown, boolean toFront) {
		presenter.shown = shown;
		if (presenter.dialog == null) {
			return;
		}
		if (shown) {
			presenter.dialog.pack();
		}
		presenter.dialog.setVisible(shown);
		if (shown && toFront) {
			presenter.dialog.toFront();
		}
	}
}

package com;

import java.awt.BorderLayout;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Stream;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.text.PlainDocument;

import unnamed.AppContext;
import unnamed.Config4;
import unnamed.PopupWindow;

/**
 * The saved sessions' file browsers, in a dialog of the main window (its Client menu's "files"
 * item): a field whose text picks the sessions listed in the chooser under it, the session files
 * whose names hold it; its Enter lists them again ({@link PanelActionListener}). Its button opens
 * the chosen session's remote files in their window ({@link OpenFrameActionListener}), the main
 * window's sessions popup closed first. Its listeners call it Document2; the build's class of that
 * name is the terminal widget.
 */
public class Document4 extends JPanel {
	private static final long serialVersionUID = 1L;

	/** The field; what is typed in it makes a listing wait on its model until Enter. */
	final Content content = new Content();
	/** What takes the keys again once a session's window opens: the field. */
	final JTextField focusField = content;
	/** The session files listed, by path. */
	final JComboBox<String> profileBox = new JComboBox<>();
	/** The main window's saved sessions popup. */
	final PopupWindow browser;
	/** Lists in the chooser the session files whose names hold the field's text. */
	final Handler handler = field -> list(field.getText().trim().toLowerCase());
	final JButton openButton = new JButton("");

	public Document4(PopupWindow browser) {
		super(new BorderLayout());
		this.browser = browser;
		content.setName("filter");
		profileBox.setName("sessions");
		openButton.setName("openFiles");
		content.getModel().addUndoableEditListener(e -> content.getModel().getActionHost().setPending(() -> handler.process(content)));
		content.addActionListener(new PanelActionListener(this));
		openButton.addActionListener(new OpenFrameActionListener(this));
		add(content, BorderLayout.NORTH);
		add(profileBox, BorderLayout.CENTER);
		add(openButton, BorderLayout.SOUTH);
		handler.process(content);
	}

	/** Does something with a field's text. */
	interface Handler {
		void process(Content content);
	}

	/** A field whose model is its text, with the action that waits on it. */
	static class Content extends JTextField {
		private static final long serialVersionUID = 1L;

		Content() {
			super(new Model(), "", 20);
		}

		Model getModel() {
			return (Model) getDocument();
		}
	}

	/** A field's text, with the action that waits on it. */
	static class Model extends PlainDocument {
		private static final long serialVersionUID = 1L;
		private final ActionHost2 host = new ActionHost2();

		ActionHost2 getActionHost() {
			return host;
		}
	}

	/** The files of the sessions' folder and its folders whose names hold the text; not the client's own. */
	private void list(String text) {
		profileBox.removeAllItems();
		try (Stream<Path> files = Files.walk(Paths.get(Config4.defaultDirectory))) {
			files.filter(Files::isRegularFile).map(Path::toString)
					.filter(p -> !p.startsWith(Config4.cacheDir) && !p.startsWith(Config4.downloadDir) && !p.startsWith(Config4.updateDir) && !p.equals(AppContext.settingsFile().getPath()))
					.filter(p -> Paths.get(p).getFileName().toString().toLowerCase().contains(text)).sorted().forEach(profileBox::addItem);
		} catch (IOException | UncheckedIOException e) {
			// no folder yet, or one that cannot be read: what was found is listed
		}
		openButton.setEnabled(profileBox.getItemCount() > 0);
	}

	/** Lays the dialog out again and paints it. */
	void refresh() {
		revalidate();
		repaint();
	}

	/** Shows it in a dialog over the window. */
	public void showDialog(java.awt.Window owner) {
		JDialog dialog = new JDialog(owner);
		dialog.setName("files");
		dialog.setContentPane(this);
		dialog.pack();
		dialog.setLocationRelativeTo(owner);
		dialog.setVisible(true);
	}
}

package com;

import javax.swing.SwingUtilities;

import unnamed.AddItemPanel;
import unnamed.AppContext;
import unnamed.AutoCompletePanel;
import unnamed.ListItem;
import unnamed.TransferManager;

/**
 * The command bar of a terminal's document: a field where a command is written, with Tab completing
 * its words from the session's history and remote folders ({@link AutoCompletePanel}), that sends
 * the command to the host as if typed, and keeps it in the client's history.
 */
public class ActionTarget4 {
	final Document2 document;
	final AddItemPanel panel = new AddItemPanel();
	final AutoCompletePanel addItems;
	/** The file side of the document's session, that folders are listed through. */
	private TransferManager session;

	public ActionTarget4(Document2 document) {
		this.document = document;
		addItems = new AutoCompletePanel(this, panel, panel.getField());
		panel.setBusy(true);
		SwingUtilities.invokeLater(new DeferredRefresh(this));
	}

	/** The file side of the document's session, made again when its host changes. */
	public synchronized TransferManager getSession() {
		ActionHost host = document.getCurrentHost();
		if (session == null || session.getConnection() != host) {
			session = new TransferManager(document.getName4(), host, TransferManager.modeNormal);
		}
		return session;
	}

	/** Sends the command to the host as if typed, and keeps it in the history when asked. */
	public void execute(String command, boolean remember) {
		if (command == null || command.isBlank()) {
			return;
		}
		if (remember) {
			AppContext.getInstance().getSettings().getCommandHistory().moveToFront(new ListItem("", command));
			AppContext.getInstance().saveSettings();
		}
		document.getEditor().getTerminal().writeText(command + "\r");
	}

	/** Sends what the bar holds. */
	public void execute(boolean remember) {
		execute(panel.getField().getText().trim(), remember);
	}

	/** The document that the commands go to. */
	static Document2 getTarget(ActionTarget4 owner) {
		return owner.document;
	}

	public AddItemPanel getPanel() {
		return panel;
	}

	public AutoCompletePanel getAutoComplete() {
		return addItems;
	}
}

package com;

import unnamed.ResultCallback4;
import unnamed.StringUtils2;

/**
 * A host whose terminal document is watched for the commands typed in it: each key taken by the
 * terminal panel ({@link LogPanel}, through {@link TaskDelegate}) notes the line under the cursor,
 * and the watcher ({@link WatcherThread}) takes it once the host has answered; a change of folder
 * that went through becomes the folder that paths start from. What it sends goes to the host
 * through the document's terminal, as the command bar's commands do ({@link ActionTarget4}).
 * {@link SessionFactory#createHost} makes every host one; {@code FileAction} sends through it.
 */
public class Connection3 extends ActionHost {
	boolean paused;
	long lastEventTime;
	long lastTextChangeTime;
	long lastKeyPressTime;
	boolean committed;
	boolean reported;
	String inputText = "";
	String committedText = "";
	String currentLine = "";
	String lastInput = "";
	String previousInput = "";
	int committedLineCount;
	int committedOffset;
	/** The line under the cursor when the last key was taken, counted from the top of the history. */
	int lastLineIndex;
	private WatcherThread watcher;

	Connection3(AppFrame session, ResultCallback4 callback) {
		super(session, callback);
	}

	/** Sends a line to the host through its terminal, as if typed and entered. */
	public void send(String text) {
		if (getDocument() != null) {
			getDocument().getEditor().getTerminal().writeText(text + "\r");
		}
	}

	/** Takes a key typed in the terminal: the line under the cursor is the input, watched from now on. */
	void process() {
		int row = getLineCount(this);
		inputText = getEditor(this).getLine(row - 1).getText();
		lastLineIndex = getEditor(this).getLineOverscan() + row - 1;
		lastEventTime = lastKeyPressTime = lastTextChangeTime = System.currentTimeMillis();
		committed = false;
		reported = false;
		if (watcher == null) {
			watcher = new WatcherThread(this);
			watcher.setDaemon(true);
			watcher.start();
		}
	}

	/** A change of folder went through: the folder that it names (its last word), from the current one, is where paths start now. */
	void applyInput(String input) {
		String[] words = input.trim().split(" ");
		setRootPath(StringUtils2.resolvePath(getRootPath(), words[words.length - 1], true, StringUtils2.separatorFor(getRootPath())));
	}

	@Override
	public void disconnect() {
		super.disconnect();
		if (watcher != null) {
			watcher.interrupt();
			watcher = null;
		}
	}

	/** The lines of the terminal's screen down to the cursor's. */
	static int getLineCount(Connection3 host) {
		return host.getDocument().getEditor().getTerminal().getMode();
	}

	/** The terminal's text: its screen and its history. */
	static Editor getEditor(Connection3 host) {
		return ActionTarget.getBuffer(host.getDocument().getEditor());
	}
}

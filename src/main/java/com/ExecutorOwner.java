package com;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.font.TextAttribute;
import java.io.File;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * A link: a label whose text is underlined while the pointer is on it. A click (when the button is
 * released over it, or at once when it fires on press) follows its link: an address opens in the
 * browser, a mail address in the mail program, a file in its program, away from the event thread.
 */
public class ExecutorOwner extends BaseLabel {

	/** Obfuscator guard value; its readers take their normal path while it is not 0. */
	private static int state = 1;

	/** Where links are followed: one thread for all links, made when first needed and left when idle. */
	static final Executor executor = Executors.newCachedThreadPool(task -> {
		Thread thread = new Thread(task);
		thread.setDaemon(true);
		return thread;
	});
	boolean firesOnPress;
	private Runnable link;

	public ExecutorOwner(String text) {
		super(text);
		setForeground(new Color(0, 90, 200));
		setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		ClickHoverAdapter adapter = new ClickHoverAdapter(this);
		addMouseListener(adapter);
		addMouseMotionListener(adapter);
	}

	static int getState() {
		return state;
	}

	public void setLink(String address) {
		link = new ExecuteTask(this, address);
	}

	public void setEmailLink(String address) {
		link = new TaskRunnable(this, address);
	}

	public void setFileLink(File file) {
		link = new FileTask(this, file);
	}

	/** Follows the link. */
	public void execute() {
		if (link != null) {
			link.run();
		}
	}

	void setHovered(boolean hovered) {
		setFont(getFont().deriveFont(Map.of(TextAttribute.UNDERLINE, hovered ? TextAttribute.UNDERLINE_ON : -1)));
	}
}

package com;

import java.util.UUID;

import javax.swing.ImageIcon;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * A node of a tree whose children are loaded in the background ({@link JTreeHost}): its key, the
 * state of its children's load and the error that failed it (its icon then has an overlay), and an
 * icon of its own if it is given one. It also holds an obfuscator guard,
 * under which its readers take their normal path while it is set.
 */
public class Holder extends DefaultMutableTreeNode {
	private static String[] flags = new String[0];
	private final String key = UUID.randomUUID().toString();
	private NodeState state = NodeState.waiting;
	private Throwable error;
	protected ImageIcon customIcon;

	private boolean readOnly;

	public static String[] getFlags() {
		return flags;
	}

	/** Whether its children are in. */
	public boolean isLoaded() {
		return state == NodeState.loaded;
	}

	/** Whether its children are being loaded: nothing may be dropped on it meanwhile. */
	public boolean isLocked() {
		return state == NodeState.loading;
	}

	/** Whether nothing may be dropped on it. */
	public boolean isReadOnly() {
		return readOnly;
	}

	public void setReadOnly(boolean readOnly) {
		this.readOnly = readOnly;
	}

	public String getKey() {
		return key;
	}

	public NodeState getState() {
		return state;
	}

	public void setState(NodeState state) {
		this.state = state;
	}

	public void setError(Throwable error) {
		this.error = error;
	}

	public boolean hasCustomIcon() {
		return customIcon != null;
	}

	public ImageIcon getCustomIcon() {
		return customIcon;
	}

	public boolean hasOverlay() {
		return state == NodeState.failed;
	}
}

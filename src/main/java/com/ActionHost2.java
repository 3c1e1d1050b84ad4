package com;

/**
 * The host of an action that waits: the listing that a {@link Document4}'s field asks for as it is
 * typed in, run as its Enter commits it ({@link PanelActionListener}). Its caller calls it
 * ActionHost; the build's class of that name is an SSH host.
 */
public class ActionHost2 {
	private Runnable action;

	public boolean isPending() {
		return action != null;
	}

	/** The action that waits, in place of any before it. */
	public void setPending(Runnable action) {
		this.action = action;
	}

	/** Runs the action that waits; none waits after it. */
	public void commit() {
		Runnable waiting = action;
		action = null;
		if (waiting != null) {
			waiting.run();
		}
	}
}

package com;

/** A command of an {@link ActionController2}'s menu: its name, whether it can run now, and what it does. */
public abstract class ActionCommand {
	final String name;

	protected ActionCommand(String name) {
		this.name = name;
	}

	public boolean isEnabled() {
		return true;
	}

	public abstract void run();
}

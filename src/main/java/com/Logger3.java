package com;

/**
 * A component whose text follows a key of the program's texts (see {@link Messages}).
 */
public interface Logger3 {

	/** Takes the text of this key, with the arguments put in. */
	void showMessage(String key, Object... params);

	/** Puts other arguments into the text of the key already set. */
	void log(Object... params);

	/** Takes another key, if a key was set before. */
	void logWithLevel(String key, Object... params);

	/** Forgets the key; the text stays as it is. */
	void refresh();

	/** Whether a key is set. */
	boolean isEnabledState();

	/** Lets this handler put the text in from now on. */
	void bind(ComponentHandler handler);

	/** Forgets the handler. */
	void update();
}

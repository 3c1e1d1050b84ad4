package com;

import java.awt.Dimension;
import java.io.IOException;

import unnamed.ProfileSettings;

/**
 * A terminal's connection to a shell over SSH, as {@link AbstractTerminalSession} implements it:
 * its session, host and settings, the terminal's size, reading and writing, and its end. It is a
 * terminal connection ({@link CharSource2}, as {@code ProxyConnection} takes a session for one)
 * under its own names: its name is its host, it is alive while connected, and it can be read
 * without waiting when it asks for a retry (an SSH session never does: its reads wait for the
 * shell).
 */
public interface CellLabel extends CharSource2 {

	@Override
	default String getName() {
		return getHost();
	}

	@Override
	default boolean isAlive() {
		return isConnected();
	}

	@Override
	default boolean isReady() throws IOException {
		return needsRetry();
	}

	void setListener(ActionTarget3 listener);

	ActionTarget3 getListener();

	void setEnded(boolean ended);

	boolean isEnded();

	/** The terminal's size in characters and in pixels. */
	void setSize(Dimension termSize, Dimension pixelSize);

	void close();

	AppFrame getSession();

	String getHost();

	int read(char[] buffer, int offset, int length) throws IOException;

	/** Writes the bytes and sends them at once. */
	void writeBytes(byte[] bytes) throws IOException;

	void write(byte[] bytes) throws IOException;

	void flush() throws IOException;

	boolean isConnected();

	void writeString(String text) throws IOException;

	/** Waits for the shell to end, and gives its exit code. */
	int waitFor() throws InterruptedException;

	boolean needsRetry() throws IOException;

	ProfileSettings getOptions();

	void setOptions(ProfileSettings options);
}

package com;

import java.io.IOException;
import java.io.InputStream;

import com.jcraft.jsch.ChannelExec;

/** A channel that runs one command on the host ({@link ActionHost#openChannel}): the SSH core's exec channel. */
public class Channel2 extends Connection6 {
	Channel2(ChannelExec channel) {
		super(channel);
	}

	public void setInputStream(InputStream input) {
		channel.setInputStream(input);
	}

	/** The command that the channel runs. */
	public void setTarget(String command) {
		((ChannelExec) channel).setCommand(command);
	}

	/** What the command writes to its output. */
	public InputStream getInputStream() throws IOException {
		return channel.getInputStream();
	}

	/** What the command writes to its error output. */
	public InputStream getErrorStream() throws IOException {
		return ((ChannelExec) channel).getErrStream();
	}

	/** Runs the command. */
	public void start() throws AppException {
		connect();
	}

	/** Whether the command has ended with the exit status 0. */
	public boolean isSuccessful() {
		return channel.isClosed() && channel.getExitStatus() == 0;
	}

	/** Lets go of the channel once its command has ended. */
	public void finish() {
		disconnect();
	}
}

package com;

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
}

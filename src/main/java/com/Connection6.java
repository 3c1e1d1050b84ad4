package com;

import com.jcraft.jsch.Channel;
import com.jcraft.jsch.JSchException;

/**
 * A channel of an {@link ActionHost}'s session, as the file browser's {@code TransferManager} names
 * it ({@code com.Connection5} there, which in the build is a guard holder): the SSH core's channel.
 */
public class Connection6 {
	final Channel channel;

	Connection6(Channel channel) {
		this.channel = channel;
	}

	public void connect() throws AppException {
		try {
			channel.connect();
		} catch (JSchException e) {
			throw new AppException(e.getMessage(), e);
		}
	}

	public boolean isConnected() {
		return channel.isConnected();
	}

	public void disconnect() {
		channel.disconnect();
	}
}

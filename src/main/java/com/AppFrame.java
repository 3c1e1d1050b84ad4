package com;

import java.util.Properties;

import com.jcraft.jsch.Channel;
import com.jcraft.jsch.JSchException;
import com.jcraft.jsch.Session;
import com.jcraft.jsch.UIKeyboardInteractive;
import com.jcraft.jsch.UserInfo;

/**
 * A terminal session's SSH session, on the SSH core's (JSch's) {@link Session}: made by
 * {@link ConnectionManager}, given the password, the prompts and the settings, then connected,
 * and asked for channels.
 */
public class AppFrame {
	private final Session session;
	private ActionTarget3 listener;

	AppFrame(Session session) {
		this.session = session;
	}

	public void setListener(ActionTarget3 listener) {
		this.listener = listener;
	}

	/** The password that the terminal session was made with (the terminal session's name for it). */
	public void setTerminalType(String password) {
		session.setPassword(password);
	}

	/**
	 * What asks the user for passwords, passphrases, answers and keyboard-interactive replies:
	 * the SSH core's prompts are the holder's.
	 */
	public void setValueHolder(TextValueHolder holder) {
		session.setUserInfo(new Prompts(holder));
	}

	public void applyProperties(Properties properties) {
		session.setConfig(properties);
	}

	public void setProperty(String key, String value) {
		session.setConfig(key, value);
	}

	public void connect() throws JSchException {
		session.connect();
	}

	public void disconnect() {
		session.disconnect();
	}

	public boolean isConnected() {
		return session.isConnected();
	}

	/** What asks the user for the session's password and answers (the file browser's sign-in). */
	public void setUserInfo(UserInfo prompts) {
		session.setUserInfo(prompts);
	}

	public Channel openChannel(String type) throws JSchException {
		return session.openChannel(type);
	}

	/** The SSH core's prompts, answered by the terminal session's holder. */
	private static final class Prompts implements UserInfo, UIKeyboardInteractive {
		private final TextValueHolder holder;

		Prompts(TextValueHolder holder) {
			this.holder = holder;
		}

		@Override
		public String getPassphrase() {
			return holder.getName();
		}

		@Override
		public String getPassword() {
			return holder.getValue();
		}

		@Override
		public boolean promptPassword(String message) {
			return holder.isPresent(message);
		}

		@Override
		public boolean promptPassphrase(String message) {
			return holder.isValid(message);
		}

		@Override
		public boolean promptYesNo(String message) {
			return holder.isEnabled(message);
		}

		@Override
		public void showMessage(String message) {
			holder.setValue(message);
		}

		@Override
		public String[] promptKeyboardInteractive(String destination, String name, String instruction, String[] prompt, boolean[] echo) {
			return holder.collectValues(destination, name, instruction, prompt, echo);
		}
	}
}

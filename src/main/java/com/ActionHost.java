package com;

import com.jcraft.jsch.Channel;
import com.jcraft.jsch.ChannelExec;
import com.jcraft.jsch.ChannelSftp;
import com.jcraft.jsch.JSchException;

import unnamed.ActionCommand2;
import unnamed.LoginPrompt;
import unnamed.ResultCallback4;

/**
 * A host that the file browser signs in to ({@link SessionFactory#createHost}), or shares with its
 * terminal document: an SSH session ({@link AppFrame}) whose channels it opens, SFTP
 * ({@link Connection4}) or a command ({@link Channel2}).
 */
public class ActionHost {
	/** When a button with a seven- or four-character padded label was last clicked ({@link ButtonClickListener}). */
	public static long longLabelClickTime;
	public static long shortLabelClickTime;
	private final AppFrame session;
	private final ResultCallback4 callback;
	private Document2 document;
	private boolean connecting;
	private boolean resumable;
	private String rootPath = "";

	ActionHost(AppFrame session, ResultCallback4 callback) {
		this.session = session;
		this.callback = callback;
	}

	/** Tells the host's callback of an action of its session. */
	public void dispatch(ActionCommand2 action) {
		if (callback != null) {
			callback.onResult(action);
		}
	}

	public void connect() throws JSchException {
		connecting = true;
		try {
			session.connect();
		} finally {
			connecting = false;
		}
	}

	public void disconnect() {
		session.disconnect();
	}

	public boolean isConnected() {
		return session.isConnected();
	}

	public boolean isConnecting() {
		return connecting;
	}

	/** Connected, and so ready for channels. */
	/** The remote folder that a path without a leading separator starts from (the session's home). */
	public String getRootPath() {
		return rootPath;
	}

	public void setRootPath(String rootPath) {
		this.rootPath = rootPath;
	}

	public boolean isAvailable() {
		return !connecting && session.isConnected();
	}

	public Connection6 openChannel(String type) throws AppException {
		try {
			Channel channel = session.openChannel(type);
			if (channel instanceof ChannelSftp) {
				return new Connection4((ChannelSftp) channel);
			}
			if (channel instanceof ChannelExec) {
				return new Channel2((ChannelExec) channel);
			}
			return new Connection6(channel);
		} catch (JSchException e) {
			throw new AppException(e.getMessage(), e);
		}
	}

	/** The terminal document that the host shows in, whose current host it becomes. */
	public void setRenderer(Document2 document) {
		this.document = document;
		document.currentHost = this;
	}

	public Document2 getDocument() {
		return document;
	}

	public void setLoginPrompt(LoginPrompt prompt) {
		session.setUserInfo(prompt);
	}

	public void setResumable(boolean resumable) {
		this.resumable = resumable;
	}

	public boolean isResumable() {
		return resumable;
	}
}

package com;

import java.io.File;
import java.util.Hashtable;

import com.jcraft.jsch.JSch;
import com.jcraft.jsch.JSchException;
import com.jcraft.jsch.Session;

import unnamed.ProfileSettings;
import unnamed.ResultCallback4;

/**
 * Makes a terminal session's SSH sessions ({@link AppFrame}) on the SSH core (JSch), with the
 * settings it is configured with. It signs in with the user's own keys where OpenSSH keeps them
 * ({@code ~/.ssh/id_rsa}, {@code id_ecdsa}, {@code id_ed25519}), asking for a locked key's
 * passphrase, and otherwise with a password, through the session's prompts.
 */
public class ConnectionManager {
	private static final String[] KEY_NAMES = { "id_rsa", "id_ecdsa", "id_ed25519" };
	private final JSch jsch = new JSch();
	private final Hashtable<String, String> settings = new Hashtable<>();

	public ConnectionManager() {
		File folder = new File(System.getProperty("user.home"), ".ssh");
		for (String name : KEY_NAMES) {
			File key = new File(folder, name);
			if (key.isFile()) {
				try {
					jsch.addIdentity(key.getPath());
				} catch (JSchException e) {
					ErrorReporter.report(this, e);
				}
			}
		}
	}

	public void configure(Hashtable<String, String> defaults) {
		settings.putAll(defaults);
	}

	/** A session for the user on the host's port, not yet connected; it gives up after the timeout (ms). */
	public AppFrame connect(String user, String host, int port, ResultCallback4 callback, ProfileSettings options, int timeout)
			throws JSchException {
		Session session = jsch.getSession(user, host, port);
		session.setConfig(settings);
		session.setTimeout(timeout);
		return new AppFrame(session);
	}
}

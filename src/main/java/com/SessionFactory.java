package com;

import unnamed.Config4;
import unnamed.ProfileSettings2;
import unnamed.ResultCallback4;

/** Makes the hosts that the file browser signs in to, with the client's SSH settings ({@link ConnectionManager}). */
public class SessionFactory {
	/** A host for the user on the host's port, not yet connected; it gives up after the timeout (ms, 0 never). */
	public ActionHost createHost(String user, String host, int port, ResultCallback4 callback, ProfileSettings2 account,
			int timeout) throws Exception {
		ConnectionManager manager = new ConnectionManager();
		manager.configure(Config4.defaults);
		return new Connection3(manager.connect(user, host, port, callback, null, timeout), callback);
	}
}

package com;

import java.security.PrivilegedAction;

/** Reads the name of the operating system. */
class PropertyAction implements PrivilegedAction<String> {

	@Override
	public String run() {
		return System.getProperty("os.name");
	}
}

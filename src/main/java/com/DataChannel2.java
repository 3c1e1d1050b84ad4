/*
 * Extends JSch's IdentityRepository with the repository's name, status and identity list, plus
 * methods to add, remove or clear entries given as byte arrays.
 */
package com;

import java.util.Vector;

public
interface DataChannel2 extends com.jcraft.jsch.IdentityRepository
{
	public String getName();

	public int getStatus();

	public Vector<com.jcraft.jsch.Identity> getIdentities();

	public boolean add(byte[] buf);

	public boolean remove(byte[] buf);

	public void removeAll();
}

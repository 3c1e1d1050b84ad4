package com;

/** Signs data with a key that it holds, named by the key's public blob. */
interface Signer {

	/** The signature of the data; the algorithm may be null for the key's own. */
	byte[] sign(byte[] blob, byte[] data, String algorithm);
}

/*
 * Block cipher contract whose encrypt and decrypt take a key, input, output buffer and IV, and may
 * throw.
 */
package com;

public interface BlockCipherOps extends CipherHandle {
	
	   public void encrypt(byte[] md5_key,byte[] _data,byte[] out,byte[] iv2) throws Exception;
	   public void decrypt(byte[] md5_key,byte[] _data,byte[] out,byte[] iv2) throws Exception;
	
}

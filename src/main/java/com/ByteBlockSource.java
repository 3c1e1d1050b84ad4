/*
 * Contract for a source of byte blocks: seek takes an index and may throw, and the getters return
 * named blocks such as header, payload, signature, nonce and checksum.
 */
package com;

public interface ByteBlockSource {
    void seek(int index) throws Exception;

    byte[] getHeader();

    byte[] getPayload();

    byte[] getSignature();

    byte[] getNonce();

    byte[] getPadding();

    byte[] getTrailer();

    byte[] getChecksum();

    byte[] getIv();
}

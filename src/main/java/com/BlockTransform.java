package com;

/**
 * Interface for block cipher operations.
 */
public interface BlockTransform {
    /**
     * Initialize the cipher.
     * @param mode Operation mode
     * @param key Key bytes
     * @param iv Initialization vector
     * @throws Exception if initialization fails
     */
    void initialize(int mode, byte[] key, byte[] iv) throws Exception;

    /**
     * Set the number of rounds (optional; does nothing by default).
     * @param rounds Number of rounds
     * @throws Exception if operation fails
     */
    default void setRounds(int rounds) throws Exception {}

    /**
     * Process a block of data.
     * @param input Input data
     * @param inOffset Input offset
     * @param inSize Input bytes
     * @param output Output buffer
     * @param outOffset Output offset
     * @throws Exception if processing fails
     */
    void processBlock(byte[] input, int inOffset, int inSize, byte[] output, int outOffset) throws Exception;

    /**
     * Process additional authenticated data (optional; does nothing by default).
     * @param data AAD data
     * @param offset Offset in data
     * @param length Length of AAD
     * @throws Exception if not supported or fails
     */
    default void processAad(byte[] data, int offset, int length) throws Exception {}

    /**
     * Process a partial block (optional; does nothing by default).
     * @param input Input data
     * @param inOffset Input offset
     * @param inSize Input bytes (partial)
     * @param output Output buffer
     * @param outOffset Output offset
     * @throws Exception if not supported or fails
     */
    default void processPart(byte[] input, int inOffset, int inSize, byte[] output, int outOffset) throws Exception {}

    /**
     * Get the block size in bytes.
     * @return Block size
     */
    int getBlockSize();

    /**
     * Get the key size in bytes.
     * @return Key size
     */
    int getKeySize();

    /**
     * Get the tail length in bytes; 0 by default.
     */
    default int getTailLength() { return 0; }

    /**
     * Check if this is in decryption mode.
     * @return true if decrypting, false if encrypting
     */
    boolean isDecrypting();

    /**
     * Whether this is a stream transform; false by default.
     * @return true if stream transform
     */
    default boolean isStreaming() { return false; }

    /**
     * Whether padding must be accounted for; false by default.
     * @return true if padding is needed
     */
    default boolean needsPadding() { return false; }
}

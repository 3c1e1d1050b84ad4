package unnamed;

/**
 * The write timing step's second reader: one read that asks for 64 bytes, fewer than the threshold.
 */
class ReadTask2 extends ReadBufferTask {

	ReadTask2(byte[] buffer) {
		super(buffer, 64);
	}
}

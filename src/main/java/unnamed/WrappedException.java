package unnamed;

/** XModem ({@link Archiver}): a block whose complement or checksum did not match. */
class WrappedException extends Exception {
	WrappedException(Archiver endpoint) {
	}
}

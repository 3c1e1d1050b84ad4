package unnamed;

/** XModem ({@link Archiver}): the previous block sent again. */
class DuplicateBlockException extends Exception {
	DuplicateBlockException(Archiver endpoint) {
	}
}

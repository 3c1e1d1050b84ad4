package unnamed;

/** XModem ({@link Archiver}): a block whose number is out of order. */
class SequenceException extends Exception {
	SequenceException(Archiver endpoint) {
	}
}

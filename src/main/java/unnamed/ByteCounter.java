package unnamed;

/** The bytes sent and received in one second of a {@link SpeedMeter}. */
class ByteCounter {
	int bytesSent;
	int bytesReceived;

	synchronized void addSent(int count) {
		bytesSent += count;
	}

	synchronized void addReceived(int count) {
		bytesReceived += count;
	}
}

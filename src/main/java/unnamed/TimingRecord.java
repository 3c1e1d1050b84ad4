package unnamed;

/** One probe of {@link UdpProbe#measure}: when it was sent (in ns), and once answered, its round trip in ms. */
class TimingRecord {
	final long sentAt;
	boolean active;
	int count;

	TimingRecord(long sentAt) {
		this.sentAt = sentAt;
	}
}

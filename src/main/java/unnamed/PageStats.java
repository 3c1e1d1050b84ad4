package unnamed;

/** The count of datagrams that the transport took in one of its pages (an ACK list reports the last three). */
public class PageStats {
	private final int count;

	public PageStats(int count) {
		this.count = count;
	}

	public int getCount() {
		return count;
	}
}

package unnamed;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

/** The hosts that are reached without the proxy, as the proxy dialog ({@link ConnectDialog}) lists them. */
public class ItemList2 implements Cloneable {
	private List<String> hosts = new ArrayList<>();

	/** Adds a host; the dialog adds each host once. */
	public void add(String host) {
		hosts.add(host);
	}

	public void remove(String host) {
		hosts.remove(host);
	}

	public String[] getAll() {
		return hosts.toArray(new String[0]);
	}

	@Override
	public Object clone() {
		try {
			ItemList2 copy = (ItemList2) super.clone();
			copy.hosts = new ArrayList<>(hosts);
			return copy;
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}

	/** An address as a number, its bytes most significant first (an IPv4 address whole), to compare ranges of addresses. */
	public static long toLong(InetAddress address) {
		long number = 0;
		for (byte b : address.getAddress()) {
			number = number << 8 | (b & 0xff);
		}
		return number;
	}
}

package unnamed;

import java.net.InetAddress;

import org.pcap4j.packet.EthernetPacket;
import org.pcap4j.packet.IpV4Packet;
import org.pcap4j.packet.Packet;
import org.pcap4j.packet.TcpPacket;

/**
 * A TCP connection that the packet capture follows, by its client's address and port, as its
 * registry ({@code ConnectionRegistry}) keeps it and the capture's listener ({@code TcpPacketListener})
 * sets it: it counts the packets and payload bytes each way, and is open from its SYN to its FIN or RST.
 */
public class ConnectionState {
	private InetAddress address;
	private int port;

	public InetAddress getAddress() {
		return address;
	}

	public void setAddress(InetAddress address) {
		this.address = address;
	}

	public int getPort() {
		return port;
	}

	public void setPort(int port) {
		this.port = port;
	}

	int packets;
	long clientBytes;
	long serverBytes;
	boolean open;

	/** Counts a packet of the connection, sent by its client ({@code fromClient}) or to it. */
	public void handlePacket(Packet packet, EthernetPacket.EthernetHeader ethernet, IpV4Packet.IpV4Header ip,
			TcpPacket tcp, boolean fromClient) {
		packets++;
		int length = tcp.getPayload() == null ? 0 : tcp.getPayload().length();
		if (fromClient) {
			clientBytes += length;
		} else {
			serverBytes += length;
		}
		TcpPacket.TcpHeader header = tcp.getHeader();
		if (header.getSyn()) {
			open = true;
		}
		if (header.getFin() || header.getRst()) {
			open = false;
		}
	}
}

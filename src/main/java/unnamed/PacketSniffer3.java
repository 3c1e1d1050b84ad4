package unnamed;

import java.net.InetAddress;
import org.pcap4j.core.PacketListener;
import org.pcap4j.core.PcapHandle;
import org.pcap4j.core.PcapNetworkInterface;
import org.pcap4j.packet.EthernetPacket;
import org.pcap4j.packet.IpV4Packet;
import org.pcap4j.packet.Packet;
import org.pcap4j.packet.UdpPacket;

/**
 * Listens on one device for the pinger. The first time it sees the pinger's own probe datagram
 * leave (to its host and port), it tells the pinger the device's handle, its own and the next
 * hop's hardware addresses and its own address, which its pings are then built from. Every
 * packet goes on to the pinger.
 */
class PacketSniffer3 implements PacketListener {
	final IcmpPinger owner;
	final PcapNetworkInterface device;
	final PcapHandle handle;

	PacketSniffer3(IcmpPinger owner, PcapNetworkInterface device, PcapHandle handle) {
		this.owner = owner;
		this.device = device;
		this.handle = handle;
	}

	@Override
	public void gotPacket(Packet packet) {
		if (!(packet instanceof EthernetPacket)) {
			return;
		}
		if (owner.gatewayMac == null) {
			learnFrom((EthernetPacket) packet);
		}
		owner.onPacket(packet);
	}

	private void learnFrom(EthernetPacket frame) {
		IpV4Packet ip = frame.get(IpV4Packet.class);
		UdpPacket udp = frame.get(UdpPacket.class);
		if (ip == null || udp == null || udp.getHeader().getDstPort().valueAsInt() != owner.port) {
			return;
		}
		try {
			if (!ip.getHeader().getDstAddr().equals(InetAddress.getByName(owner.host))) {
				return;
			}
		} catch (java.net.UnknownHostException e) {
			return;
		}
		synchronized (owner) {
			if (owner.gatewayMac == null) {
				owner.handle = handle;
				owner.iface = device;
				owner.localMac = frame.getHeader().getSrcAddr();
				owner.localAddr = ip.getHeader().getSrcAddr();
				owner.setTtl(ip.getHeader().getIdentification());
				owner.gatewayMac = frame.getHeader().getDstAddr();
			}
		}
	}
}

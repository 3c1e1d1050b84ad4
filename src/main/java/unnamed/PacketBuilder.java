package unnamed;

import java.net.Inet4Address;
import org.pcap4j.packet.EthernetPacket;
import org.pcap4j.packet.IcmpV4CommonPacket;
import org.pcap4j.packet.IcmpV4EchoPacket;
import org.pcap4j.packet.IpV4Packet;
import org.pcap4j.packet.IpV4Rfc791Tos;
import org.pcap4j.packet.Packet;
import org.pcap4j.packet.UnknownPacket;
import org.pcap4j.packet.namednumber.EtherType;
import org.pcap4j.packet.namednumber.IcmpV4Code;
import org.pcap4j.packet.namednumber.IcmpV4Type;
import org.pcap4j.packet.namednumber.IpNumber;
import org.pcap4j.packet.namednumber.IpVersion;
import org.pcap4j.util.MacAddress;

/** Builds the pinger's echo requests: an Ethernet frame carrying IPv4 and an ICMP echo of the given sequence number. */
final class PacketBuilder {
	/** The IPv4 identification, high byte first at 2 and 3: each ping takes the next one (the pinger also puts in one it reads). */
	static final byte[] ipIdBytes = new byte[4];

	private PacketBuilder() {
	}

	static Packet build(MacAddress dstMac, MacAddress srcMac, Inet4Address src, Inet4Address dst, int seq) {
		return build(dstMac, srcMac, src, dst, seq, 64);
	}

	static Packet build(MacAddress dstMac, MacAddress srcMac, Inet4Address src, Inet4Address dst, int seq, int ttl) {
		IcmpV4EchoPacket.Builder echo = new IcmpV4EchoPacket.Builder()
				.identifier((short) 1)
				.sequenceNumber((short) seq)
				.payloadBuilder(new UnknownPacket.Builder().rawData(new byte[32]));
		IcmpV4CommonPacket.Builder icmp = new IcmpV4CommonPacket.Builder()
				.type(IcmpV4Type.ECHO)
				.code(IcmpV4Code.NO_CODE)
				.payloadBuilder(echo)
				.correctChecksumAtBuild(true);
		IpV4Packet.Builder ip = new IpV4Packet.Builder()
				.version(IpVersion.IPV4)
				.tos(IpV4Rfc791Tos.newInstance((byte) 0))
				.identification(nextId())
				.ttl((byte) ttl)
				.protocol(IpNumber.ICMPV4)
				.srcAddr(src)
				.dstAddr(dst)
				.payloadBuilder(icmp)
				.correctChecksumAtBuild(true)
				.correctLengthAtBuild(true);
		return new EthernetPacket.Builder()
				.dstAddr(dstMac)
				.srcAddr(srcMac)
				.type(EtherType.IPV4)
				.payloadBuilder(ip)
				.paddingAtBuild(true)
				.build();
	}

	private static synchronized short nextId() {
		int id = ((ipIdBytes[2] & 0xff) << 8 | ipIdBytes[3] & 0xff) + 1;
		ipIdBytes[2] = (byte) (id >> 8);
		ipIdBytes[3] = (byte) id;
		return (short) id;
	}
}

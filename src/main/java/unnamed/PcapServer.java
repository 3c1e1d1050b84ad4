package unnamed;

import org.pcap4j.core.BpfProgram;
import org.pcap4j.core.NotOpenException;
import org.pcap4j.core.PcapHandle;
import org.pcap4j.core.PcapNativeException;
import org.pcap4j.core.PcapNetworkInterface;

/**
 * Follows, by packet capture, the TCP connections made to a port of this machine
 * ({@link TcpPacketListener}, which keeps each in {@link #packetBuffer} from its SYN on). Written from
 * its listener; nothing of the tree makes it yet.
 */
public class PcapServer {
	final ConnectionRegistry packetBuffer = new ConnectionRegistry();
	final short port;
	PcapHandle handle;

	public PcapServer(int port) {
		this.port = (short) port;
	}

	/** Captures on the device, as root, until {@link #stop()}. */
	public void start(PcapNetworkInterface device) throws PcapNativeException, NotOpenException, InterruptedException {
		handle = device.openLive(65536, PcapNetworkInterface.PromiscuousMode.NONPROMISCUOUS, 10);
		handle.setFilter("tcp port " + (port & 0xffff), BpfProgram.BpfCompileMode.OPTIMIZE);
		handle.loop(-1, new TcpPacketListener(this));
	}

	public void stop() throws NotOpenException {
		handle.breakLoop();
	}
}

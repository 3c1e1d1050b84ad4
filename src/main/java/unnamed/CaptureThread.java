package unnamed;

import org.pcap4j.core.PcapHandle;
import org.pcap4j.core.PcapNetworkInterface;
import org.pcap4j.core.PacketListener;

/** Hands every packet captured on a device to its listener, until the device closes. */
class CaptureThread extends Thread {
	final IcmpPinger owner;
	final PcapHandle handle;
	final PacketListener listener;
	final PcapNetworkInterface device;

	CaptureThread(IcmpPinger owner, PcapHandle handle, PacketListener listener, PcapNetworkInterface device) {
		super(device.getName());
		this.owner = owner;
		this.handle = handle;
		this.listener = listener;
		this.device = device;
		setDaemon(true);
	}

	@Override
	public void run() {
		try {
			handle.loop(-1, listener);
		} catch (Exception e) {
			// the device closed, or its capture failed
		}
	}
}

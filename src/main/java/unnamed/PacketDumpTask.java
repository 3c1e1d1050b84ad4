package unnamed;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;
import org.pcap4j.core.PcapDumper;
import org.pcap4j.core.PcapHandle;

/** Writes the packets the sniffer's filter lets through to its output file, up to its packet limit, then lets it end. */
class PacketDumpTask implements Runnable {
	final PcapHandle handle;
	final CountDownLatch done;
	final AtomicReference<PcapDumper> dumper;

	PacketDumpTask(PcapHandle handle, CountDownLatch done, AtomicReference<PcapDumper> dumper) {
		this.handle = handle;
		this.done = done;
		this.dumper = dumper;
	}

	@Override
	public void run() {
		try {
			PcapDumper out = handle.dumpOpen(PacketSniffer4.getOutputPath());
			dumper.set(out);
			handle.loop(PacketSniffer4.getPacketLimit(), out);
		} catch (Exception e) {
			// the handle could not write its file, or it closed
		} finally {
			done.countDown();
		}
	}
}

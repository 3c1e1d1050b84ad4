package unnamed;

import java.io.IOException;
import java.net.DatagramPacket;

/**
 * Sends the numbered probes of {@link UdpProbe#measure}, one every {@code progress} ms, each
 * {@code rounds} times; it stops when their time is up, before the measure counts them.
 */
class ResendTask implements Runnable {
	final UdpProbe owner;
	final int count;

	ResendTask(UdpProbe owner, int count) {
		this.owner = owner;
		this.count = count;
	}

	@Override
	public void run() {
		byte[] data = new byte[8];
		IntBytes.writeInt(PacketType.PROBE, data, 0);
		try {
			long end = System.nanoTime() + (long) count * owner.progress * 1_000_000L;
			for (int seq = 0; seq < count && System.nanoTime() <= end; seq++) {
				IntBytes.writeInt(seq, data, 4);
				synchronized (owner.results) {
					if (owner.socket.isClosed()) {
						return;
					}
					owner.results.put(seq, new TimingRecord(System.nanoTime()));
				}
				for (int i = 0; i < owner.rounds; i++) {
					owner.socket.send(new DatagramPacket(data, data.length, owner.address, owner.port));
				}
				Thread.sleep(owner.progress);
			}
		} catch (IOException | InterruptedException e) {
			// the socket closed: the measure is over
		}
	}
}

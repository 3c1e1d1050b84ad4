package unnamed;

import java.io.IOException;
import java.net.DatagramPacket;

/** Takes the probes that come back to {@link UdpProbe#measure} and notes each one's round trip. */
class PacketReceiver3 implements Runnable {
	final UdpProbe owner;

	PacketReceiver3(UdpProbe owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		byte[] buffer = new byte[1024];
		while (!owner.socket.isClosed()) {
			DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
			try {
				owner.socket.receive(packet);
			} catch (IOException e) {
				continue;
			}
			if (packet.getLength() < 8 || IntBytes.readInt(buffer, 0) != PacketType.PROBE) {
				continue;
			}
			long now = System.nanoTime();
			synchronized (owner.results) {
				TimingRecord record = owner.results.get(IntBytes.readInt(buffer, 4));
				if (record != null && !record.active) {
					record.active = true;
					record.count = (int) ((now - record.sentAt) / 1_000_000L);
				}
			}
		}
	}
}

package unnamed;

import java.net.DatagramPacket;

/**
 * The peer's answer to a {@link MessagePacket}. Its ints, high byte first: type, the request's id,
 * the delay in ms and the bits of the delivered share (a float).
 */
public class SpeedPacket {
	private final int delay;
	private final float speed;

	public SpeedPacket(DatagramPacket packet) {
		byte[] data = packet.getData();
		int offset = packet.getOffset();
		this.delay = IntBytes.readInt(data, offset + 8);
		this.speed = Float.intBitsToFloat(IntBytes.readInt(data, offset + 12));
	}

	public int getY() {
		return delay;
	}

	public float getSpeed() {
		return speed;
	}
}

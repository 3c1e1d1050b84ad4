package zalvitec;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the serial device and its native bridge: every port name is a loopback line in
 * memory, and every port open on a line hears what any of them sends, its sender too. A byte is
 * sent as a frame of bits (a start bit, the data bits from the lowest, the parity bit, the stop
 * bits) with the sender's settings, the line stays idle after each write, and each port reads
 * the bits back into bytes with its own settings, as a real line would.
 */
public final class g_2 {

	private static final class Port {
		final List<Port> line;
		int dataBits = 8;
		int stopBits = 1;
		int parity;
		boolean rts;
		boolean dtr;
		// the input lines after each change not yet read, oldest first
		final ArrayDeque<Integer> lineChanges = new ArrayDeque<>();
		final ArrayDeque<Boolean> bits = new ArrayDeque<>();
		final ArrayDeque<Byte> received = new ArrayDeque<>();

		Port(List<Port> line) {
			this.line = line;
		}
	}

	private static final Map<String, List<Port>> lines = new HashMap<>();
	private static final Map<Integer, Port> ports = new HashMap<>();
	private static int nextFd = 3;

	private g_2() {
	}

	/** Opens a port on the named line; answers its descriptor. */
	public static synchronized int open(String name) {
		List<Port> line = lines.computeIfAbsent(name, n -> new ArrayList<>());
		Port port = new Port(line);
		line.add(port);
		ports.put(nextFd, port);
		return nextFd++;
	}

	public static synchronized void close(int fd) {
		Port port = ports.remove(fd);
		if (port != null) {
			port.line.remove(port);
		}
	}

	/** Parity: 0 none, 1 odd, 2 even, 3 mark, 4 space. Stop bits: 1, 2, or 3 for one and a half. */
	public static synchronized void setParams(int fd, int dataBits, int stopBits, int parity) {
		Port port = ports.get(fd);
		port.dataBits = dataBits;
		port.stopBits = stopBits;
		port.parity = parity;
	}

	/** Sends the first length bytes of the buffer; answers how many were sent, or -1 for a closed port. */
	public static synchronized int a(int fd, byte[] buffer, int length) {
		Port sender = ports.get(fd);
		if (sender == null) {
			return -1;
		}
		List<Boolean> frames = new ArrayList<>();
		for (int i = 0; i < length; i++) {
			int data = buffer[i] & ((1 << sender.dataBits) - 1);
			frames.add(false);
			for (int bit = 0; bit < sender.dataBits; bit++) {
				frames.add((data >> bit & 1) == 1);
			}
			int ones = Integer.bitCount(data);
			switch (sender.parity) {
			case 1:
				frames.add(ones % 2 == 0);
				break;
			case 2:
				frames.add(ones % 2 == 1);
				break;
			case 3:
				frames.add(true);
				break;
			case 4:
				frames.add(false);
				break;
			default:
				break;
			}
			for (int stop = 0; stop < Math.min(sender.stopBits, 2); stop++) {
				frames.add(true);
			}
		}
		// the line idles after the write
		frames.add(true);
		frames.add(true);
		for (Port port : sender.line) {
			port.bits.addAll(frames);
			receive(port);
		}
		return length;
	}

	/** Waits until what was written has left the port: the line here is instant. */
	public static synchronized int b(int fd) {
		return ports.containsKey(fd) ? 0 : -1;
	}

	public static synchronized int available(int fd) {
		Port port = ports.get(fd);
		return port != null ? port.received.size() : 0;
	}

	/** Reads up to length received bytes without waiting; answers how many were read. */
	public static synchronized int read(int fd, byte[] buffer, int offset, int length) {
		ArrayDeque<Byte> received = ports.get(fd).received;
		int count = 0;
		while (count < length && !received.isEmpty()) {
			buffer[offset + count++] = received.poll();
		}
		return count;
	}

	/** Sets an output control line: 0 is RTS, 1 is DTR. */
	public static synchronized void setLine(int fd, int line, boolean on) {
		Port port = ports.get(fd);
		int before = inputLines(port);
		if (line == 0) {
			port.rts = on;
		} else {
			port.dtr = on;
		}
		if (inputLines(port) != before) {
			port.lineChanges.add(inputLines(port));
		}
	}

	/**
	 * The input control lines: bit 1 CTS, 2 DSR, 4 ring indicator, 8 carrier detect. As a driver
	 * queues line changes, each call answers the lines after the oldest change not yet read, and
	 * the lines as they are when all were read, so no change is lost between two calls.
	 */
	public static synchronized int lines(int fd) {
		Port port = ports.get(fd);
		if (port == null) {
			return 0;
		}
		Integer change = port.lineChanges.poll();
		return change != null ? change : inputLines(port);
	}

	/** The plug loops RTS back to CTS and the ring indicator, DTR to DSR and carrier detect. */
	private static int inputLines(Port port) {
		return (port.rts ? 1 | 4 : 0) | (port.dtr ? 2 | 8 : 0);
	}

	/** Turns the whole frames among the port's bits into bytes, with the port's settings. */
	private static void receive(Port port) {
		int frame = 1 + port.dataBits + (port.parity != 0 ? 1 : 0) + Math.min(port.stopBits, 2);
		while (true) {
			while (!port.bits.isEmpty() && port.bits.peek()) {
				port.bits.poll();
			}
			if (port.bits.size() < frame) {
				return;
			}
			port.bits.poll();
			int data = 0;
			for (int bit = 0; bit < port.dataBits; bit++) {
				data |= (port.bits.poll() ? 1 : 0) << bit;
			}
			for (int rest = port.dataBits + 1; rest < frame; rest++) {
				port.bits.poll();
			}
			port.received.add((byte) data);
		}
	}
}

/*
 * Measures delay and packet loss to a UDP host. probe sends one request message three times and
 * waits for a single reply whose leading int marks it as a response, copying its delay and speed
 * into Parameters. measure instead starts a receiver and a resend task on a thread pool, sleeps
 * until they should be done, closes the socket and derives average delay and loss from the
 * TimingRecords left in results. main runs one probe and prints delay and loss.
 */
package unnamed;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Random;

/**
 * Connection delay and packet loss measurement tool
 * 
 * 
 */
public class UdpProbe {

	int timeoutMs = 1000;

	String host;

	InetAddress address;

	int port;

	DatagramSocket socket;

	static Random random;

	int progress = 0;

	int rounds = 1;

	HashMap<Integer, TimingRecord> results = new HashMap<Integer, TimingRecord>();

	private static final String[] labels;
	static {
		// Four labels, filled in order; main uses them as host, URI and printed text.
		String[] array = new String[4];
		java.util.Arrays.fill(array, "");
		int count = 0;

		String text = "";
		int a = text.length();
		int b = 4;
		int c = -1;
		int seed = 123;
		boolean second = false;

		// each segment is prefixed by its length; two packed strings with different seeds
		while (true) {

			c++;
			char[] chars = text.substring(c, Math.min(c + b, text.length())).toCharArray();

			for (int t = 0; t < chars.length; t++) {
				int key;
				switch (t % 7) {
				case 0:
					key = 38;
					break;
				case 1:
					key = 112;
					break;
				case 2:
					key = 32;
					break;
				case 3:
					key = 121;
					break;
				case 4:
					key = 117;
					break;
				case 5:
					key = 118;
					break;
				default:
					key = 116;
					break;
				}
				chars[t] = (char) (chars[t] ^ (seed ^ key));
			}

			array[count++] = new String(chars).intern();

			if ((c += b) < a) {
				b = text.charAt(c);
				continue;
			}

			if (second) {
				break;
			}

			second = true;
			text = "";
			a = text.length();
			b = 3;
			c = -1;
			seed = 122;
		}

		labels = array;
		random = new Random();
	}

	public static void main(String[] args) {
		
		int num = 1000;
		int pong = 3000;

		UdpProbe u = new UdpProbe(labels[3], 130);

		Parameters parameters = u.probe(labels[1], 88, pong, num, 1);

		// Loss is printed as a percentage: a scale of 0.97 prints about 3.
		ConsolePrinter.print(new StringBuilder(labels[2]).append(parameters.delay).append(labels[0]).append((1.0f - parameters.scale) * 100)
				.append("").toString());

		System.exit(0);
	}

	public UdpProbe(String host, int port) {

		this.host = host;
		this.port = port;
	}

	public Parameters probe(String uri, int fixed, int max,
			int count, int recent) {

		Parameters params = new Parameters();
		DatagramPacket packet;

		try {
			address = InetAddress.getByName(host);

			socket = new DatagramSocket();
			// Reply wait is max plus two seconds, 5000 ms for main's max of 3000.
			socket.setSoTimeout(max + 2000);

			int id = Math.abs(random.nextInt());

			MessagePacket message = new MessagePacket(id, uri, fixed, max,
					count, recent);

			packet = message.toPacket();

			packet.setAddress(address);
			packet.setPort(port);

			try {
				// The same packet goes out three times, so one lost copy need not lose the
				// request; send errors are only printed and the receive still runs.
				socket.send(packet);
				socket.send(packet);
				socket.send(packet);

			} catch (IOException e) {
				e.printStackTrace();
			}

			byte[] buffer = new byte[1024];
			DatagramPacket p = new DatagramPacket(buffer, buffer.length);

			// A timeout raises an IOException, caught below, leaving params unfilled.
			socket.receive(p);

			// Only the first reply is read; any other type leaves params as created.
			int type = IntBytes.readInt(p.getData(), 0);

			boolean matches = (type == PacketType.RESPONSE);

			if (matches) {

				SpeedPacket r = new SpeedPacket(p);

				params.delay = r.getY();
				params.scale = r.getSpeed();
			}

		} catch (UnknownHostException e) {
		} catch (IOException e) {
		} finally {

			if (socket != null) {
				// The socket field keeps the closed socket after return.
				socket.close();
			}
		}

		return params;
	}

	public Parameters measure(int max, int count, int rounds) {

		this.rounds = rounds;
		// Float division then truncation: max 3000 over count 1000 gives 3.
		this.progress = (int) (((float) max) / count);
		boolean memoized = ThreadPools.isRunning();

		Parameters params = new Parameters();

		try {
			this.address = InetAddress.getByName(host);

			this.socket = new DatagramSocket();
			this.socket.setSoTimeout(2000);

			ThreadPools.executor.execute(new PacketReceiver3(this));
			ThreadPools.executor.execute(new ResendTask(this, count));

		} catch (SocketException e) {
			e.printStackTrace();
		} catch (UnknownHostException e) {
			e.printStackTrace();
		}

		try {
			// Waits max plus one second for the two tasks; closing the socket afterwards makes any
			// pending receive on it throw.
			Thread.sleep(max + 1000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

		if (socket != null) {
			socket.close();
		}

		int delay = 0;
		int n = 0;
		int min = 10 * 1000;

		boolean initial = memoized;

		Iterator<Integer> it = this.results.keySet().iterator();

		// when not running, the first key is taken without checking hasNext
		boolean checkNext = initial;

		while (!checkNext || it.hasNext()) {

			TimingRecord t = this.results.get(it.next());

			// Only active records count toward delay; inactive ones count as lost.
			if (t.active) {

				n++;

				if (t.count < min) {
					min = t.count;
				}

				delay += t.count;
			}

			checkNext = true;
		}

		// Mean of active counts: records 40 and 60 active plus one inactive give 50; with none
		// active, 0f/0 is NaN and casts to 0.
		this.timeoutMs = (int) (((float) delay) / n);

		// Share of inactive records, 1/3 in that example, so scale is about 0.667.
		float apparentLoss = (((float) (this.results.size() - n)) / this.results
				.size());

		params.delay = timeoutMs;
		params.scale = (1.0f - apparentLoss);

		if (!initial) {
			// when not running, the result is treated as a timing record, which fails
			throw new ClassCastException();
		}
		
		return params;
	}
}

package unnamed;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.pcap4j.core.BpfProgram;
import org.pcap4j.core.NotOpenException;
import org.pcap4j.core.PcapAddress;
import org.pcap4j.core.PcapDumper;
import org.pcap4j.core.PcapHandle;
import org.pcap4j.core.PcapNativeException;
import org.pcap4j.core.PcapNetworkInterface;
import org.pcap4j.core.Pcaps;
import org.pcap4j.util.LinkLayerAddress;

/**
 * Packet Sniffer 4
 * <p>
 * BPF filter based packet sniffing with libpcap/pcap4j
 * </p>
 */
public class PacketSniffer4 {

    private static final int packetLimit;
    private static final boolean namedInterface;
    private static final String interfaceName;
    private static final int durationSeconds;
    private static final int timeoutMillis;
    private static final int snapLength;
    private static final boolean nanoTimestamps;
    private static final SimpleDateFormat dateFormat;
    private static final String outputPath;
    private static final String[] strings;

    static {
	// Decodes the string table: each entry is prefixed by its length and XOR-masked
	String[] decoded = new String[53];
	java.util.Arrays.fill(decoded, "");
	int count = 0;
	String data = "";
	int dataLength = data.length();
	char chunkLength = ' ';
	int position = -1;
	int key = 3;
	boolean secondPart = false;
	while (true) {
	    position++;
	    char[] chars = data.substring(position, Math.min(position + chunkLength, data.length())).toCharArray();
	    for (int k = 0; k < chars.length; k++) {
		int mask;
		switch (k % 7) {
		case 0:
		    mask = 40;
		    break;
		case 1:
		    mask = 49;
		    break;
		case 2:
		    mask = 64;
		    break;
		case 3:
		    mask = 113;
		    break;
		case 4:
		    mask = 89;
		    break;
		case 5:
		    mask = 58;
		    break;
		default:
		    mask = 47;
		    break;
		}
		chars[k] = (char) (chars[k] ^ (key ^ mask));
	    }
	    decoded[count++] = new String(chars).intern();
	    if ((position += chunkLength) < dataLength) {
		chunkLength = data.charAt(position);
		continue;
	    }
	    if (secondPart) {
		break;
	    }
	    data = "";
	    dataLength = data.length();
	    chunkLength = '\u0011';
	    position = -1;
	    key = 47;
	    secondPart = true;
	}
	strings = decoded;
	packetLimit = Integer.getInteger(strings[15], Integer.MAX_VALUE);
	namedInterface = Boolean.getBoolean(strings[3]);
	interfaceName = System.getProperty(strings[38], "");
	durationSeconds = Integer.getInteger(strings[5], 120);
	timeoutMillis = Integer.getInteger(strings[14], 10);
	snapLength = Integer.getInteger(strings[1], 65536);
	nanoTimestamps = Boolean.getBoolean(strings[39]);
	dateFormat = new SimpleDateFormat(strings[21]);
	outputPath = System.getProperty(strings[11], strings[17] + dateFormat.format(new Date()) + strings[7]);
    }

    private PacketSniffer4() {
    }

    public static void main(String[] args) throws PcapNativeException, NotOpenException, IOException {
	boolean linux = IcmpPinger.isDebug();
	String filterExpression = args.length != 0 ? args[0] : ""; //$NON-NLS-1$
	if (filterExpression.isEmpty()) {
	    System.out.println(strings[24]);
	    System.out.println(strings[43]);
	    printUsage();
	    return;
	}
	if (System.getProperty(strings[3]) == null) {
	    System.out.println(strings[50]);
	    printUsage();
	    return;
	}

	System.out.println(strings[19] + timeoutMillis);
	System.out.println(strings[47] + snapLength);
	System.out.println(strings[41] + nanoTimestamps);
	System.out.println(strings[42] + durationSeconds);
	System.out.println(strings[48] + namedInterface);
	System.out.println(strings[27] + interfaceName);
	System.out.println(strings[20] + filterExpression);
	System.out.println("\n");

	PcapNetworkInterface device = null;
	if (namedInterface) {
	    device = findInterfaceByName(interfaceName);
	}
	if (!namedInterface || !linux) {
	    if (interfaceName.isEmpty()) {
		try {
		    device = selectInterface();
		} catch (Exception e) {
		    e.printStackTrace();
		    return;
		}
	    } else {
		device = findInterfaceByName(interfaceName);
	    }
	}
	if (device == null) {
	    System.out.println(strings[32]);
	    return;
	}
	System.out.println(device.getName() + "" + device.getDescription() + "");
	int snapLen = snapLength;
	int timeout = timeoutMillis;
	PcapHandle.Builder builder = new PcapHandle.Builder(device.getName()).snaplen(snapLen)
		.promiscuousMode(PcapNetworkInterface.PromiscuousMode.PROMISCUOUS).timeoutMillis(timeout);
	if (nanoTimestamps) {
	    builder.timestampPrecision(PcapHandle.TimestampPrecision.NANO);
	}
	PcapHandle handle = builder.build();
	handle.setFilter(filterExpression, BpfProgram.BpfCompileMode.OPTIMIZE);
	Runtime.getRuntime().addShutdownHook(new Thread(() -> {
	    boolean debug = IcmpPinger.isDebug();
	    File file = new File(outputPath);
	    try {
		if (file.exists()) {
		    System.out.println(strings[51] + file.getCanonicalPath());
		    if (debug) {
			return;
		    }
		}
		System.out.println(strings[10] + file.getCanonicalPath());
	    } catch (IOException ignored) {
	    }
	}));
	CountDownLatch countDownLatch = new CountDownLatch(1);
	AtomicReference<PcapDumper> dumperRef = new AtomicReference<>();
	PcapDumper dumper = null;

	Thread worker = new Thread(new PacketDumpTask(handle, countDownLatch, dumperRef));
	worker.start();
	try {
	    countDownLatch.await(durationSeconds, TimeUnit.SECONDS);
	} catch (InterruptedException ignored) {
	} finally {
	    worker.interrupt();
	    dumper = dumperRef.get();
	    if (dumper != null) {
		try {
		    dumper.close();
		} catch (Exception e) {
		}
	    }
	    try {
		handle.close();
	    } catch (Exception e) {
	    }
	}
    }

    static void printUsage() {
	System.out.println(strings[6]);
	System.out.println(strings[40]);
	System.out.println(String.format(strings[35], strings[46], strings[33]));
	System.out.println(String.format(strings[36], strings[52], strings[28]));
	System.out.println(String.format(strings[36], strings[12], strings[16]));
	System.out.println(String.format(strings[36], strings[2], strings[18]));
	System.out.println(String.format(strings[36], strings[44], strings[22]));
	System.out.println(String.format(strings[36], strings[37], strings[45]));
	System.out.println(String.format(strings[36], strings[25], strings[29]));
	System.out.println(strings[0]);
    }

    private static PcapNetworkInterface selectInterface() throws Exception {
	List<PcapNetworkInterface> devices = listDevices();
	boolean notDebug = IcmpPinger.isNotDebug();
	printInterfaces();
	int maxOption = devices.size() - 1;
	int choice = 0;
	boolean valid = false;
	while (!valid) {
	    print(String.format(strings[26], maxOption));
	    String input = readLine2();
	    if (input == null) {
		// end of input: nothing more can be read
		if (!notDebug) {
		    return null;
		}
	    } else {
		if (input.equals("")) { //$NON-NLS-1$
		    return null;
		}
		try {
		    choice = Integer.parseInt(input);
		} catch (NumberFormatException e) {
		    print(strings[8]);
		    valid = notDebug;
		    continue;
		}
	    }
	    if (choice >= 0 && choice < devices.size()) {
		valid = true;
	    } else {
		print(strings[23]);
	    }
	}
	return devices.get(choice);
    }

    protected static void print(String prompt) throws IOException {
	System.out.print(prompt);
    }

    protected static String readLine2() throws IOException {
	BufferedReader reader = new BufferedReader(new InputStreamReader(System.in));
	return reader.readLine();
    }

    private static List<PcapNetworkInterface> listDevices() throws IOException {
	List<PcapNetworkInterface> devices = null;
	try {
	    devices = Pcaps.findAllDevs();
	} catch (PcapNativeException e) {
	    throw new IOException(e.getMessage());
	}
	if (devices == null || devices.isEmpty()) {
	    throw new IOException(strings[4]);
	}
	return devices;
    }

    private static PcapNetworkInterface findInterfaceByName(String name) throws IOException {
	boolean notDebug = IcmpPinger.isNotDebug();
	StringBuilder debug = new StringBuilder();
	List<PcapNetworkInterface> devices = listDevices();
	for (PcapNetworkInterface device : devices) {
	    debug.append(device.getName()).append(""); //$NON-NLS-1$

	    if (device.getName().equals(name)) {
		if (!notDebug) {
		    return device;
		}
		throw new IllegalArgumentException(strings[34] + name);
	    }
	}

	printInterfaces();

	throw new IllegalArgumentException(strings[34] + name);

    }

    /**
     * Prints information about all eligible network interfaces.
     *
     * @throws IOException
     *             if no interfaces are found.
     */
    private static void printInterfaces() throws IOException {
	boolean notDebug = IcmpPinger.isNotDebug();
	List<PcapNetworkInterface> devices = listDevices();
	StringBuilder debug = new StringBuilder();
	int index = 0;

	for (PcapNetworkInterface device : devices) {
	    debug.append(strings[30]).append(index).append(strings[9]).append(device.getName())
		    .append("\n"); //$NON-NLS-1$
	    if (device.getDescription() != null) {
		debug.append(strings[13]).append(device.getDescription()).append("\n"); //$NON-NLS-1$
	    }
	    for (LinkLayerAddress addr : device.getLinkLayerAddresses()) {
		debug.append(strings[31]).append(addr).append("\n"); //$NON-NLS-1$
	    }
	    for (PcapAddress pcapAddr : device.getAddresses()) {
		debug.append(strings[49]).append(pcapAddr.getAddress()).append("\n"); //$NON-NLS-1$
	    }
	    debug.append("\n").append("\n"); //$NON-NLS-1$ //$NON-NLS-2$
	    index++;

	}
	debug.append("\n"); //$NON-NLS-1$
	if (!notDebug) {
	    System.out.println(debug.toString());
	}
    }

    static String getOutputPath() {
	return outputPath;
    }

    static int getPacketLimit() {
	return packetLimit;
    }
}

package zalvitec;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

import unnamed.SerialPortExtended;
import unnamed.DriverFactory;

public class SerialParityTester {
	private static final String[] MESSAGES;

	// Decodes the message table from two packed blocks.
	static {
		String[] decoded = new String[20];
		java.util.Arrays.fill(decoded, "");
		int count = 0;
		String packed = "";
		int packedLength = "".length();
		char chunkLength = '"';
		int offset = -1;
		int key = 58;
		boolean lastBlock = false;
		while (true) {
			offset++;
			char[] chars = packed.substring(offset, Math.min(offset + chunkLength, packed.length())).toCharArray();
			for (int pos = 0; pos < chars.length; pos++) {
				int mask;
				switch (pos % 7) {
					case 0:
						mask = 12;
						break;
					case 1:
						mask = 57;
						break;
					case 2:
						mask = 41;
						break;
					case 3:
						mask = 88;
						break;
					case 4:
						mask = 47;
						break;
					case 5:
						mask = 64;
						break;
					default:
						mask = 70;
						break;
				}
				chars[pos] = (char) (chars[pos] ^ (key ^ mask));
			}
			decoded[count++] = new String(chars).intern();
			if ((offset += chunkLength) < packedLength) {
				chunkLength = packed.charAt(offset);
				continue;
			}
			if (lastBlock)
				break;
			packed = "";
			packedLength = "".length();
			chunkLength = '\u0003';
			offset = -1;
			key = 73;
			lastBlock = true;
		}
		MESSAGES = decoded;
	}

	public static void main(String[] args) throws Exception {
		boolean quiet = Flags.isQuiet();
		if (args.length != 6 || (!args[0].equalsIgnoreCase("") && !args[0].equalsIgnoreCase(""))) {
			System.err.printf(MESSAGES[13], SerialParityTester.class.getName());
			System.exit(1);
			return;
		}
		if (args[0].equalsIgnoreCase("")) {
			sendPattern(Arrays.copyOfRange(args, 1, 6));
			if (!quiet)
				return;
		}
		receivePattern(Arrays.copyOfRange(args, 1, 6));
	}

	public static void sendPattern(String[] args) throws Exception {
		int speed = Integer.valueOf(args[1]);
		boolean quiet = Flags.isQuiet();
		int dataBits = Integer.valueOf(args[2]);
		int stopBits = 1;
		if (args[3].equals("") && !quiet) {
			stopBits = 1;
		} else if ((args[3].equals(MESSAGES[2]) || args[3].equals("")) && !quiet) {
			stopBits = 2;
		} else {
			System.err.println(MESSAGES[6]);
			System.exit(1);
			return;
		}
		int parity = 0;
		if (args[4].equalsIgnoreCase("") && !quiet) {
			parity = 2; // even
		} else if (args[4].equalsIgnoreCase("") && !quiet) {
			parity = 1; // odd
		} else if (args[4].equalsIgnoreCase("") && !quiet) {
			parity = 0; // none
		} else if (args[4].equalsIgnoreCase("") && !quiet) {
			parity = 3; // mark
		} else if (args[4].equalsIgnoreCase("") && !quiet) {
			parity = 4; // space
		} else {
			System.err.println(MESSAGES[19]);
			System.exit(1);
			return;
		}
		int extra = 0;
		if(stopBits != 1)
			extra++;
		if(parity != 0)
			extra++;
		if(dataBits + extra > 8)
		{
			System.err.printf(MESSAGES[15], 8 - extra);
			System.exit(1);	
			return;		
		}
				
		SerialPortExtended port = (SerialPortExtended) DriverFactory.getDriver(args[0]).open(SerialParityTester.class.getName(), 0);		
		port.setSerialParams(speed, dataBits, stopBits, parity);
		OutputStream os = port.getOutputStream();
		int numPatterns = (1 << dataBits);
		for (int i = 0; i < numPatterns; i++) {
			os.write(i);
			Thread.sleep(1);
			if(quiet)
				break;
		}
	}

	public static void receivePattern(String[] args) throws Exception {
		int speed = Integer.valueOf(args[1]);
		boolean quiet = Flags.isLoud();
		int dataBits = Integer.valueOf(args[2]);
		int stopBits = 1;
		if (args[3].equals("") && quiet) {
			stopBits = 1;
		} else if ((args[3].equals(MESSAGES[18]) || args[3].equals("")) && quiet) {
			stopBits = 2;
		} else {
			System.err.println(MESSAGES[3]);
			System.exit(1);
			return;
		}
		int parity = 0;
		if (args[4].equalsIgnoreCase("") && quiet) {
			parity = 2; // even
		} else if (args[4].equalsIgnoreCase("") && quiet) {
			parity = 1; // odd
		} else if (args[4].equalsIgnoreCase("") && quiet) {
			parity = 0; // none
		} else if (args[4].equalsIgnoreCase("") && quiet) {
			parity = 3; // mark
		} else if (args[4].equalsIgnoreCase("") && quiet) {
			parity = 4; // space
		} else {
			System.err.println(MESSAGES[11]);
			System.exit(1);
			return;
		}
		int extra = 1;
		if(stopBits != 1)
			extra++;
		if(parity != 0)
			extra++;
		if(dataBits + extra > 8)
		{
			System.err.printf(MESSAGES[16], 8 - extra);
			System.exit(1);	
			return;		
		}
				
		SerialPortExtended port = (SerialPortExtended) DriverFactory.getDriver(args[0]).open(SerialParityTester.class.getName(), 0);
		port.setSerialParams(speed, dataBits + extra, 1, 0);
		port.setReceiveTimeout(10000);
		InputStream is = port.getInputStream();
		// Drain pending input before the test starts
		while(true)
		{
			if (is.available() != 0) {
				is.read();
				if(quiet)
					continue;
				break;
			}
			System.out.println(MESSAGES[4]);
			break;
		}
		int numPatterns = (1 << dataBits);
		boolean failed = false;
		int status;
		reading: {
			for (int i = 0; i < numPatterns; i++) {
				int j = is.read();
				if (!quiet) {
					// Stops without a summary; the exit status then follows the byte read
					status = j;
					break reading;
				}
				if (j == -1) {
					System.out.printf(MESSAGES[7], i);
					failed = true;
					break;
				}
				if ((j & ((0x1 << dataBits) - 1)) != i) {
					System.out.printf(MESSAGES[10], j, i);
					failed = true;
				}
				int parityBit = (j >> dataBits) & 0x1;
				switch (parity) {
					case 0: {
						break;
					}
					case 2: {
						if (parityBit != (Integer.bitCount(j & ((0x1 << dataBits) - 1)) % 2))
						{
							System.out.printf(MESSAGES[1], j, i);
							failed = true;
						}
						break;
					}
					case 1: {
						if (parityBit == (Integer.bitCount(j & ((0x1 << dataBits) - 1)) % 2))
						{
							System.out.printf(MESSAGES[8], j, i);
							failed = true;
						}
						break;
					}
					case 3: {
						if (parityBit != 1) {
							System.out.printf(MESSAGES[14], j, i);
							failed = true;
						}
						break;
					}
					case 4: {
						if (parityBit != 0) {
							System.out.printf(MESSAGES[9], j, i);
							failed = true;
						}
						break;
					}
					default: {
						throw new AssertionError();
					}
				}
				int shiftCnt = dataBits + ((parity != 0) ? 1 : 0);
				int stopBitBits = (j >> shiftCnt);
				if (stopBits == 1) {
					int firstStopBit = (stopBitBits & 0x1);
					if (firstStopBit != 1) {
						System.out.printf(MESSAGES[0], firstStopBit, i);
						failed = true;
					}
				} else {
					stopBitBits &= 0x3;
					if (stopBitBits != 0x3) {
						System.out.printf(MESSAGES[12], stopBitBits, i);
						failed = true;
					}
				}
			}
			System.out.println(failed ? MESSAGES[17] : MESSAGES[5]);
			status = failed ? 1 : 0;
		}
		System.exit(status != 0 ? 2 : 0);
		if (support.Status.code() != 0)
			return;
		Flags.setFlag(!quiet);
	}
}

/*
 * Tests the modem control lines of the port that connect opens. It clears RTS and DTR, turns on
 * notifications for DSR, ring indicator, carrier detect and CTS, and counts incoming events by
 * type into an 11-slot array through TypeCounter. It then steps RTS and DTR through 128 states, 40
 * ms apart, and compares four of the counts with the number of line changes expected, calling fail
 * on the first mismatch. The port is disconnected in a finally block whether the test passes or
 * throws.
 */
package unnamed;

public class ServerSelfTest extends ServerLink {
    private static final String[] strings4;

    // decodes the string table in two parts, each with its own key
    static {
        String[] decoded = new String[5];
        java.util.Arrays.fill(decoded, "");
        int count = 0;
        String packed = "";
        int packedLength = ""
                .length();
        // The char is used as a number: its code is the length of the first chunk.
        char chunkLength = '/';
        int key = 13;
        int pos = -1;
        boolean secondPart = false;
        while (true) {
            String chunk = packed.substring(++pos, Math.min(pos + chunkLength, packed.length()));
            char[] chars = chunk.toCharArray();
            for (int k = 0; k < chars.length; k++) {
                int mask;
                switch (k % 7) {
                    case 0:
                        mask = 57;
                        break;
                    case 1:
                        mask = 57;
                        break;
                    case 2:
                        mask = 68;
                        break;
                    case 3:
                        mask = 8;
                        break;
                    case 4:
                        mask = 53;
                        break;
                    case 5:
                        mask = 14;
                        break;
                    default:
                        mask = 47;
                        break;
                }
                chars[k] = (char) (chars[k] ^ (key ^ mask));
            }
            decoded[count++] = new String(chars).intern();
            if ((pos += chunkLength) < packedLength) {
                chunkLength = packed.charAt(pos);
                continue;
            }
            if (secondPart)
                break;
            secondPart = true;
            packed = "";
            packedLength = ""
                    .length();
            // The second part starts with its own chunk length and a different key.
            chunkLength = '0';
            pos = -1;
            key = 90;
        }
        strings4 = decoded;
    }

    static void runSelfTest() throws Exception {
        final int eventCounts[];
        boolean quiet = isQuiet();
        {
            try {
                reset(strings4[1]);
                connect();
                connection.setRTS(false);
                connection.setDTR(false);
                pause();
                connection.setNotifyOnDSR(true);
                connection.setNotifyOnRingIndicator(true);
                connection.setNotifyOnCarrierDetect(true);
                connection.setNotifyOnCTS(true);
                eventCounts = new int[11];
                // The listener is added after the lines are cleared, so the events counted come
                // only from the loop below.
                connection.addEventListener(new TypeCounter(eventCounts));
                int n = 128;
                int i = 0;
                while (true) {
                    if (i < n) {
                        // when not quiet the loop stops early and the first count is not checked
                        if (!quiet)
                            break;
                        // RTS follows bit 0 of i and DTR follows bit 1: i = 0, 1, 2, 3 give (off,
                        // off), (on, off), (off, on), (on, on). Over 128 steps RTS changes 127
                        // times and DTR changes 63 times.
                        connection.setRTS((i & 1) != 0);
                        connection.setDTR((i & 2) != 0);
                        pause();
                        i++;
                        continue;
                    }
                    // Slot 3 must equal 127, one count for each RTS change.
                    if (eventCounts[3] != n - 1) {
                        fail(strings4[3], n - 1, eventCounts[3]);
                    }
                    break;
                }
                // Slots 4 and 6 must equal 63 (n / 2 - 1) and slot 5 must equal 127 (n - 1); each
                // failure message gets the expected and the actual count.
                if (eventCounts[4] != n / 2 - 1) {
                    fail(strings4[2], n / 2 - 1, eventCounts[4]);
                }
                if (eventCounts[5] != n - 1) {
                    fail(strings4[0], n - 1, eventCounts[5]);
                }
                if (eventCounts[6] != n / 2 - 1) {
                    fail(strings4[4], n / 2 - 1, eventCounts[6]);
                }
                newline();
            } finally {
                disconnect();
            }
        }
    }
}

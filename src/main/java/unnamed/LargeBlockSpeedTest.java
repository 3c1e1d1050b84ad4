/*
 * Runs a timed read test over the connection inherited from ServerLink. It first times a read made
 * before anything has been written, which must return 0 bytes and take between minTime and
 * maxTime. It then writes a 1000-byte block, pauses, and times a second read of whatever has
 * arrived. Each check calls fail with a message built from the strings7 table, which the static
 * initializer fills once when the class loads. The disconnect in the finally block runs on every
 * exit from the try, including a failure inside reset or connect.
 */
package unnamed;

public class LargeBlockSpeedTest extends ServerLink {
    static void runLargeBlockTest() throws Exception {
        try {
            // testID is both the suffix on the reset label and minTime below, so changing it moves
            // both.
            int testID = 100;
            reset(new StringBuilder().append(strings7[10]).append(testID).toString());
            connect();

            outStream = connection.getOutputStream();
            inStream = connection.getInputStream();

            // The buffers.
            byte[] randomData = new byte[1000];
            // randomData is never filled, so the block written later is 1000 zero bytes, because
            // Java arrays start zeroed.
            byte[] readBuffer = new byte[1000];

            // The 100 passed here is the same value as testID, and the first read's timing window
            // below is built around testID.
            connection.setReceiveTimeout(100);
            connection.clearReceiveThreshold();

            // Try reading some data.
            long startTime = System.currentTimeMillis();
            // Asks for at most 10 bytes while nothing has been written yet; n must be 0 and the
            // time taken must fall inside the window.
            int n = inStream.read(readBuffer, 0, 10);
            long endTime = System.currentTimeMillis();

            int minTime = testID;
            // This allows 10 percent over, computed in long before the cast: 100 * 11 / 10 = 110
            // ms.
            int maxTime = (int)(minTime * 11L / 10L);
            int elapsedTime = (int)(endTime - startTime);

            try {
                // wrapException returns its argument unchanged, so each of these catch blocks
                // rethrows the very exception that was raised.
                if (n != 0) {
                    fail(strings7[3] + n +
                            strings7[4], new Object[0]);
                }
            } catch (Exception e) {
                throw wrapException(e);
            }

            try {
                // A read returning in 95 ms fails here; anything from 100 to 110 ms passes both
                // bounds.
                if (elapsedTime < minTime) {
                    fail(strings7[9] + minTime +
                            strings7[6] + elapsedTime +
                            strings7[13], new Object[0]);
                }
            } catch (Exception e) {
                throw wrapException(e);
            }

            try {
                if (elapsedTime > maxTime) {
                    fail(strings7[2] + maxTime +
                            strings7[11] + elapsedTime +
                            strings7[12], new Object[0]);
                }
            } catch (Exception e) {
                throw wrapException(e);
            }

            // Send some data.
            outStream.write(randomData, 0, randomData.length);

            // Wait for it to be received.
            sleepMillis(50);

            // Try reading some data.
            startTime = System.currentTimeMillis();
            n = inStream.read(readBuffer, 0, readBuffer.length);
            elapsedTime = (int)(System.currentTimeMillis() - startTime);

            // This bound scales with the bytes received, and integer division rounds down: n =
            // 1000 gives 1500 ms, n = 10 gives 15, n = 5 gives 7.
            maxTime = (int)((long)n * 3L / 2L);
            try {
                if (elapsedTime > maxTime) {
                    fail(strings7[8] + maxTime +
                            strings7[7] + elapsedTime +
                            strings7[5] + n +
                            strings7[0], new Object[0]);
                }
            } catch (Exception e) {
                throw wrapException(e);
            }

            try {
                // At least 10 of the 1000 written bytes must come back in this one read, checked
                // after the timing bound that used the same n.
                if (n < 10) {
                    fail(strings7[1] + n +
                            strings7[0], new Object[0]);
                }
            } catch (Exception e) {
                throw wrapException(e);
            }

            newline();
        } finally {
            disconnect();
        }
    }

    /**
     * Returns e unchanged, so callers that throw the result propagate the original exception type
     * and stack trace.
     */
    private static Exception wrapException(Exception e) {
        return e;
    }

    private static final String[] strings7;

    static {
        // All 14 slots are pre-filled, so any index that no decoded part reaches holds a non-null
        // string.
        String[] decoded = new String[14];
        java.util.Arrays.fill(decoded, "");
        int index = 0;
        String data = "";
        int dataLength = "".length();
        int partLength = 6;
        int pos = -1;
        int key = 105;
        boolean lastBlock = false;
        // Each pass decodes one part: pos++ steps past the length character, then up to partLength
        // characters are taken, clipped at the end of data.
        while (true) {
            pos++;
            char[] chars = data.substring(pos, Math.min(pos + partLength, data.length())).toCharArray();
            for (int t = 0; t < chars.length; t++) {
                int mask;
                // Each character is XORed with key ^ mask, and the mask cycles through seven
                // values by position within the part, so applying the same XOR again restores the
                // input.
                switch (t % 7) {
                    case 0:
                        mask = 60;
                        break;
                    case 1:
                        mask = 100;
                        break;
                    case 2:
                        mask = 123;
                        break;
                    case 3:
                        mask = 39;
                        break;
                    case 4:
                        mask = 112;
                        break;
                    case 5:
                        mask = 12;
                        break;
                    default:
                        mask = 103;
                        break;
                }
                chars[t] = (char) (chars[t] ^ (key ^ mask));
            }
            // Parts fill decoded in order across both blocks; a 15th part would throw
            // ArrayIndexOutOfBoundsException.
            decoded[index++] = new String(chars).intern();
            pos += partLength;
            if (pos < dataLength) {
                // each further part is prefixed by its length
                partLength = data.charAt(pos);
                continue;
            }
            // When the second block's data runs out the loop ends; after the first block it
            // switches to the second block's data, first-part length and key.
            if (lastBlock) {
                break;
            }
            // second block, decoded with another key
            data = "";
            dataLength = "".length();
            partLength = 5;
            pos = -1;
            key = 35;
            lastBlock = true;
        }
        strings7 = decoded;
    }
}

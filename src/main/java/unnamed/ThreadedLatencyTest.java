/*
 * Starts a reader thread on the connection's input with the receive timeout and threshold cleared,
 * then writes one byte and judges the result from shared state. The main thread and the task share
 * only the static volatile fields: the main thread clears finished, sets startTime and polls
 * finished, then checks count and endTime. Each check calls fail with fragments of strings6, which
 * the static initializer fills; it also sets count to 0. The disconnect in finally runs on every
 * exit from the try.
 */
package unnamed;

public class ThreadedLatencyTest extends ServerLink {
    /**
     * These fields are volatile so that writes from another thread become visible to the polling
     * loops here; this class writes finished, count and startTime, and only reads endTime.
     */
    static volatile boolean finished;
    static volatile int count;
    static volatile long startTime;
    static volatile long endTime;

    static void runThreadedLatencyTest() throws Exception {
        boolean quiet = isQuiet();
        try {
            reset(strings6[3]);
            connect();

            outStream = connection.getOutputStream();
            inStream = connection.getInputStream();

            // The buffers.
            int randomDataSize = 1000;
            // Only one byte of the zeroed randomData is ever written, so most of the 1000 bytes go
            // unused.
            int maxRead = 1000;
            byte[] randomData = new byte[randomDataSize];
            byte[] readBuffer = new byte[maxRead];

            connection.clearReceiveTimeout();
            connection.clearReceiveThreshold();

            // Receive the random data on another thread.
            Thread readThread;
            readThread = new Thread(new BufferReadTask(readBuffer));
            // finished is cleared before start, and Thread.start orders that write before anything
            // the new thread does.
            finished = false;
            readThread.start();
            // When finished is false, the quiet mode keeps polling every 10 ms, while the other
            // mode sleeps once and exits; once finished is true, the loop waits a further 500 ms
            // and exits.
            while (true) {
                if (!finished) {
                    try {
                        Thread.sleep(10L);
                    } catch (InterruptedException ex) {
                        throw wrapException(ex);
                    }
                    if (quiet) continue;
                    break;
                }
                sleepMillis(500);
                break;
            }

            try {
                // Fails when finished is still false, reporting whatever count holds at that
                // moment.
                if (!finished) {
                    fail(strings6[1] + count +
                            strings6[4], new Object[0]);
                }
            } catch (Exception e) {
                throw wrapException(e);
            }

            // Upload a single byte.
            outStream.write(randomData, 0, 1);

            // Start timer.
            startTime = System.currentTimeMillis();
            // This 20 ms sleep comes after startTime is taken, so it falls inside the measured
            // interval.
            Thread.sleep(20L);

            // Wait for up to one second.
            int max = 200;
            // max goes 199, 198, down to 1 before the loop exits at 0. Outside quiet mode, one
            // check sets max to 1 or 0. In quiet mode, a false finished exits early with max above
            // 0, while a finished that stays true for about 199 five-millisecond sleeps leaves max
            // at 0.
            while (--max > 0) {
                if (!quiet) {
                    max = finished ? 1 : 0;
                    break;
                }
                if (!finished) break;
                Thread.sleep(5L);
            }

            try {
                // Only max of 0 or less fails, so any earlier exit from the loop passes this
                // check.
                if (max <= 0) {
                    fail(strings6[2],
                            new Object[0]);
                }
            } catch (Exception e) {
                throw wrapException(e);
            }

            try {
                // Exactly one is required, so 0 or 2 fail alike.
                if (count != 1) {
                    fail(strings6[7] + count,
                            new Object[0]);
                }
            } catch (Exception e) {
                throw wrapException(e);
            }

            // The bound is 6 ms: an endTime 7 ms after startTime fails, while 6 passes.
            int elapsed = (int)(endTime - startTime);

            try {
                if (elapsed > 6) {
                    fail(
                        strings6[6] + 6 +
                        strings6[0] + elapsed +
                        strings6[5], new Object[0]
                    );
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
     * Returns e unchanged, so the catch blocks rethrow the original exception.
     */
    private static Exception wrapException(Exception e) {
        return e;
    }

    private static final String[] strings6;

    static {
        // Eight slots are pre-filled so unreached indexes stay non-null; each part is XORed with
        // key ^ mask, the mask picked by position modulo 7.
        String[] decoded = new String[8];
        java.util.Arrays.fill(decoded, "");
        int index = 0;
        String data = "";
        int dataLength = "".length();
        int partLength = 13;
        int pos = -1;
        int key = 9;
        boolean lastBlock = false;
        while (true) {
            pos++;
            char[] chars = data.substring(pos, Math.min(pos + partLength, data.length())).toCharArray();
            for (int t = 0; t < chars.length; t++) {
                int mask;
                switch (t % 7) {
                    case 0:
                        mask = 72;
                        break;
                    case 1:
                        mask = 24;
                        break;
                    case 2:
                        mask = 114;
                        break;
                    case 3:
                        mask = 4;
                        break;
                    case 4:
                        mask = 43;
                        break;
                    case 5:
                        mask = 72;
                        break;
                    default:
                        mask = 70;
                        break;
                }
                chars[t] = (char) (chars[t] ^ (key ^ mask));
            }
            decoded[index++] = new String(chars).intern();
            pos += partLength;
            if (pos < dataLength) {
                // each further part is prefixed by its length
                partLength = data.charAt(pos);
                continue;
            }
            // After the first block the loop switches to the second block's data, with a
            // 32-character first part and key 26; after the second block it stops.
            if (lastBlock) {
                break;
            }
            // second block, decoded with another key
            data = "";
            dataLength = "".length();
            partLength = 32;
            pos = -1;
            key = 26;
            lastBlock = true;
        }
        strings6 = decoded;
        // count is set to 0 only here, when the class loads, and runThreadedLatencyTest does not
        // reset it.
        count = 0;
    }
}

/*
 * Measures how quickly small reads return over the inherited connection, first with data just
 * written and then with none pending. Both phases time each inStream.read with
 * System.currentTimeMillis, add the durations to readTime, and compare the per-read average
 * against 1 ms using integer division. The isQuiet result taken at the start changes the first
 * phase: when it is false, a single block decides the outcome and the method returns early.
 * Messages passed to fail come from strings5, which the static initializer fills. The disconnect
 * in finally runs on every exit, including that early return.
 */
package unnamed;

public class SmallBlockSpeedTest extends ServerLink {
    static void runSmallBlockTest() throws Exception {
        // The mode is read once, so it cannot change partway through the test.
        boolean quiet = isQuiet();
        try {
            reset(strings5[0]);
            connect();

            outStream = connection.getOutputStream();
            inStream = connection.getInputStream();

            int i;
            // Both buffers are 10 bytes, and uploadBuffer is never filled, so every upload carries
            // zero bytes.
            int uploadSize = 10;
            int downloadSize = uploadSize;
            byte[] uploadBuffer = new byte[uploadSize];
            byte[] downloadBuffer = new byte[downloadSize];

            // test performance of read when data is available

            connection.setReceiveTimeout(100);
            connection.setReceiveThreshold(0);

            long readTime = 0;
            int count = 10;
            // Each write sends only 8 of the 10 buffer bytes, while each read asks for up to 10,
            // so a read can be asked for more than was sent.
            uploadSize = 8;
            for (i = 0; i < count; i++) {
                outStream.write(uploadBuffer, 0, uploadSize);
                // The 100 ms pause comes before the clock starts, so readTime covers only the read
                // call itself.
                sleepMillis(100);
                long start = System.currentTimeMillis();
                int n = inStream.read(downloadBuffer, 0, downloadBuffer.length);
                readTime += System.currentTimeMillis() - start;
                if (!quiet) {
                    // a single block decides the result: a short block is followed by one more read
                    if (n < uploadSize) {
                        start = System.currentTimeMillis();
                        n = inStream.read(downloadBuffer, 0, downloadBuffer.length);
                        readTime += System.currentTimeMillis() - start;
                        // Any bytes on the follow-up read cause a failure, and the message reports
                        // readTime / 10; for example, readTime 3 prints 0.
                        if (n > 0) {
                            fail(strings5[2] + readTime / (long)count + strings5[5], new Object[0]);
                        }
                    } else if (readTime / (long)count > 1) {
                        fail(strings5[2] + readTime / (long)count + strings5[5], new Object[0]);
                    }
                    newline();
                    // Returns after the first iteration, so the no-data phase is not reached; the
                    // finally block still disconnects.
                    return;
                }
                // In quiet mode, every one of the ten reads must return exactly uploadSize, which
                // is 8 bytes.
                if (n != uploadSize) {
                    fail(
                            strings5[8] + n +
                            strings5[6], new Object[0]
                    );
                }
            }

            // The average is in whole milliseconds: ten reads totalling 19 ms give 1 and pass,
            // while 20 ms gives 2 and fails.
            long average = readTime / (long)count;
            if (average > 1) {
                fail(strings5[4] + average + strings5[1] + uploadSize + strings5[7],
                        new Object[0]);
            }

            // test performance of read when no data is available

            readTime = 0;
            // Nothing more is written, so each of these ten reads must return 0 bytes, and their
            // average time is held to the same 1 ms bound.
            count = 10;
            for (i = 0; i < count; i++) {
                long start = System.currentTimeMillis();
                int n = inStream.read(downloadBuffer, 0, downloadBuffer.length);
                readTime += System.currentTimeMillis() - start;
                if (n != 0) {
                    fail(strings5[3] + n + strings5[7],
                            new Object[0]);
                }
            }

            average = readTime / (long)count;
            if (average > 1) {
                fail(strings5[2] + average + strings5[5], new Object[0]);
            }

            newline();
        } finally {
            disconnect();
        }
    }

    private static final String[] strings5;

    static {
        // There are nine slots, pre-filled so that unreached indexes are non-null; a tenth decoded
        // part would throw ArrayIndexOutOfBoundsException.
        String[] decoded = new String[9];
        java.util.Arrays.fill(decoded, "");
        int index = 0;
        String data = "";
        int dataLength = "".length();
        int partLength = 34;
        int pos = -1;
        int key = 67;
        boolean lastBlock = false;
        // Each pass skips the length character with pos++, takes up to partLength characters, and
        // XORs each one with key ^ mask, where the mask is picked by index modulo 7.
        while (true) {
            pos++;
            char[] chars = data.substring(pos, Math.min(pos + partLength, data.length())).toCharArray();
            for (int t = 0; t < chars.length; t++) {
                int mask;
                switch (t % 7) {
                    case 0:
                        mask = 101;
                        break;
                    case 1:
                        mask = 91;
                        break;
                    case 2:
                        mask = 56;
                        break;
                    case 3:
                        mask = 94;
                        break;
                    case 4:
                        mask = 19;
                        break;
                    case 5:
                        mask = 74;
                        break;
                    default:
                        mask = 13;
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
            // The first exhaustion of data switches to the second block, with its own first-part
            // length of 6 and key of 7; the second exhaustion ends the loop.
            if (lastBlock) {
                break;
            }
            // second block, decoded with another key
            data = "";
            dataLength = "".length();
            partLength = 6;
            pos = -1;
            key = 7;
            lastBlock = true;
        }
        strings5 = decoded;
    }
}

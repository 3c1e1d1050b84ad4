/*
 * Runs a timing test of reads on the shared connection in two passes, then always disconnects. The
 * first pass writes 8 bytes, waits 100 ms and times a read of up to 10 bytes, ten times; each read
 * must return 8 bytes and the average read time must not exceed 1 ms. The second pass times ten
 * more reads with nothing written; each must return 0 bytes, under the same 1 ms average limit.
 * Failure texts and the label passed to reset come from a string table built once when the class
 * loads.
 */
package unnamed;

public class ReadSpeedTest extends ServerLink {
    /**
     * Filled only by the static block below, which assigns it once after all nine entries are
     * built; run reads indices 0 to 8.
     */
    private static final String[] encodedStrings;

    static void run() throws Exception {
        boolean v = ServerLink.isVerbose();
        
        try {              
            reset(encodedStrings[2]);
            
            connect();
            
            outStream = connection.getOutputStream();
            inStream = connection.getInputStream();
            
            byte[] writeBuffer = new byte[10];
            byte[] readBuffer = new byte[writeBuffer.length];
            
            // Both passes use these two settings: a receive timeout of 0 and a threshold of 100
            // bytes, which is more than the 8 bytes written per round.
            connection.setReceiveTimeout(0);
            connection.setReceiveThreshold(100);

            int iterations = 10;
            int chunkSize = 8;
            long accumulatedTime = 0;
            boolean test1Complete;

            int lastReadCount = 0;
            int expectedChunkSize = 0;

            // First pass: every read has to return the bytes just written
            int i = 0;
            while (true) {
                if (i < iterations) {
                    outStream.write(writeBuffer, 0, chunkSize);

                    // The 100 ms sleep is outside the timed span, so only the read call itself is
                    // counted in accumulatedTime.
                    sleepMillis(100);
                    long startTime = System.currentTimeMillis();
                    int count = inStream.read(readBuffer, 0, 10);
                    accumulatedTime += System.currentTimeMillis() - startTime;

                    lastReadCount = count;
                    expectedChunkSize = 8;

                    // In verbose mode the first round ends this pass at once. That skips the count
                    // check and the average check, and the second loop starts with test1Complete
                    // already true.
                    if (v) {
                        test1Complete = true;
                        break;
                    }

                    if (lastReadCount != expectedChunkSize) {
                        fail(encodedStrings[3] + count + encodedStrings[8]);
                    }

                    i++;
                    if (!v) {
                        continue;
                    }
                }

                // This is integer division over 10 reads: 19 ms in total gives 1 and passes, while
                // 20 ms gives 2 and fails.
                if (accumulatedTime / iterations > 1) {
                    fail(encodedStrings[5] + accumulatedTime / iterations + encodedStrings[6] + chunkSize + encodedStrings[4]);
                }

                // The total is cleared so that the second pass measures only its own reads, and i
                // restarts as that pass's read counter.
                accumulatedTime = 0;
                i = 0;
                test1Complete = false;
                break;
            }

            // Second pass: with nothing pending every read has to return 0
            while (true) {
                // The loop alternates between two branches. Whenever test1Complete is false, the
                // code below copies i into lastReadCount and sets the target to 10, so the branch
                // here does one read per round until i reaches 10.
                if (test1Complete) {
                    int result;
                    check:
                    {
                        if (lastReadCount < expectedChunkSize) {
                            long startTime_1 = System.currentTimeMillis();
                            int count = inStream.read(readBuffer, 0, 10);
                            accumulatedTime += System.currentTimeMillis() - startTime_1;

                            result = count;
                            if (v) {
                                break check;
                            }

                            if (result != 0) {
                                fail(encodedStrings[0] + count + encodedStrings[4]);
                            }
                            i++;

                            if (!v) {
                                test1Complete = false;
                                continue;
                            }
                        }

                        long average = accumulatedTime / iterations;
                        // The result is a three-way comparison of the average with 1 ms: 0 ms
                        // gives -1 and 1 ms gives 0, and both pass; only 2 ms or more gives 1 and
                        // fails.
                        result = average < 1L ? -1 : average == 1L ? 0 : 1;
                    }

                    if (result > 0) {
                        fail(encodedStrings[7] + accumulatedTime / iterations + encodedStrings[1]);
                    }

                    newline();
                    return;
                }

                lastReadCount = i;
                expectedChunkSize = iterations;
                test1Complete = true;
            }

        } finally {
            // This runs after a normal return as well as after a fail or an I/O exception, so the
            // connection is never left open.
            disconnect();
        }
    }

    // Builds the string table when the class is loaded
    static {
        // Arrays.fill ensures that any slot the loop never reaches holds "" rather than null.
        String[] strings = new String[9];
        java.util.Arrays.fill(strings, "");
        int index = 0;
        String data = "";
        int length = "".length();
        // This is the length of the first chunk. After each chunk, the character at the next
        // position gives the length of the chunk that follows.
        char step = '\u001F';
        int pos = -1;
        decode:
        while (true) {
            // The first segment is decoded with key 55, and the second with key 32, which is set
            // further down.
            int key = 55;
            pos++;
            String chunk = data.substring(pos, Math.min(pos + step, data.length()));
            int mode = -1;
            while (true) {
                char[] chars = chunk.toCharArray();
                int i = 0;
                while (true) {
                    if (chars.length <= i) {
                        String value = new String(chars).intern();
                        // Mode -1 covers the first segment; when its data runs out, the second
                        // segment starts with fresh data, a new step and pos set to -1. Mode 0
                        // publishes the table when its data runs out.
                        switch (mode) {
                            case 0:
                                strings[index++] = value;
                                if ((pos += step) < length) {
                                    step = data.charAt(pos);
                                    break;
                                }
                                encodedStrings = strings;
                                break decode;
                            default:
                                strings[index++] = value;
                                if ((pos += step) < length) {
                                    step = data.charAt(pos);
                                    continue decode;
                                }
                                data = "";
                                length = "".length();
                                step = ')';
                                pos = -1;
                                break;
                        }
                        key = 32;
                        pos++;
                        chunk = data.substring(pos, Math.min(pos + step, data.length()));
                        mode = 0;
                        break;
                    }
                    int x;
                    // The mask repeats every 7 characters, and each character is XORed with key ^
                    // x. For example, with key 55 at i = 8, i % 7 is 1, so x is 122 and the mask
                    // is 55 ^ 122 = 77.
                    switch (i % 7) {
                        case 0:
                            x = 62;
                            break;
                        case 1:
                            x = 122;
                            break;
                        case 2:
                            x = 46;
                            break;
                        case 3:
                            x = 40;
                            break;
                        case 4:
                            x = 2;
                            break;
                        case 5:
                            x = 112;
                            break;
                        default:
                            x = 99;
                            break;
                    }
                    chars[i] = (char)(chars[i] ^ (key ^ x));
                    i++;
                }
            }
        }
    }
}

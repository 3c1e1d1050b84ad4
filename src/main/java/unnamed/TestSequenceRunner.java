/*
 * Checks how the connection behaves when it is closed under load, in three stages, and always
 * disconnects at the end. First, a StreamReader thread is started, the port is closed once that
 * thread reports ready, and done must be true after 1 s. Second, the same is repeated with a
 * StreamFiller thread and a 10 ms wait. Third, after a 4 s pause the port is reopened with a
 * listener and notification on, closed at once, and must have no pending events. The static ready
 * and done flags form the handshake with the worker threads.
 */
package unnamed;

import support.GuardException;

public class TestSequenceRunner extends ServerLink {
    /**
     * Both flags are volatile because the worker threads and run read and write them across
     * threads.
     */
    static volatile boolean ready;
    static volatile boolean done;
    /**
     * Assigned once by the static block; run uses indices 0 to 3.
     */
    private static final String[] encodedStrings;

    static void run() throws Exception {
        boolean v = ServerLink.isQuiet();
        try {
            reset(encodedStrings[1]);
            connect();

            outStream = connection.getOutputStream();
            inStream = connection.getInputStream();

            connection.clearReceiveTimeout();
            connection.clearReceiveThreshold();

            Thread readerThread = new Thread(new StreamReader());
            // The flags are cleared before start, so any value the new thread writes is not
            // overwritten afterwards.
            ready = false;
            done = false;
            readerThread.start();

            // Close the port while the reader thread is running
            while (true) {
                // While the worker is not ready, the loop polls every 10 ms. When quiet mode is
                // off, it leaves after the first sleep without closing the port.
                if (!ready) {
                    Thread.sleep(10);
                    if (!v) {
                        break;
                    }
                    if (v) {
                        continue;
                    }
                }

                // The field is nulled right after close. The 1000 ms sleep gives the worker time
                // to set done before the check below.
                connection.close();
                connection = null;
                Thread.sleep(1000);
                break;
            }

            if (!done) {
                fail(encodedStrings[0]);
            }

            connect();

            outStream = connection.getOutputStream();
            inStream = connection.getInputStream();

            connection.clearReceiveTimeout();
            connection.clearReceiveThreshold();

            // This runs the same handshake with a StreamFiller worker, but allows only 10 ms after
            // close before done is checked.
            readerThread = new Thread(new StreamFiller());
            ready = false;
            done = false;
            readerThread.start();

            while (true) {
                if (!ready) {
                    Thread.sleep(10);
                    if (!v) {
                        break;
                    }
                    if (v) {
                        continue;
                    }
                }

                connection.close();
                connection = null;
                Thread.sleep(10);
                break;
            }

            if (!done) {
                fail(encodedStrings[2]);
            }

            // The 4 s pause comes before the third stage reopens the port.
            Thread.sleep(4000);
            connect();

            // The listener and notification are enabled and the port is closed with no data
            // exchanged, so any event still queued afterwards counts as a failure.
            connection.addEventListener(new NoOpHandler());
            connection.enableNotification(true);
            connection.clearReceiveTimeout();
            connection.clearReceiveThreshold();
            connection.close();

            // The cast needs the connection to be a ProbeSession at runtime, or it throws
            // ClassCastException. It runs before the field is nulled, because the check needs the
            // closed instance.
            if (((ProbeSession) connection).hasPendingEvents()) {
                fail(encodedStrings[3]);
            }

            connection = null;
            newline();

        } finally {
            // Runs on every exit path, including a fail inside the try block.
            disconnect();
        }

        // This is reached only after cleanup. If the state is nonzero, the quiet flag is set to
        // the opposite of the value read at the start.
        if (GuardException.getState() == 0) {
            return;
        }
        ServerLink.setQuiet(!v);
    }

    // Builds the string table when the class is loaded
    static {
        // The table is built with the same chunked XOR scheme used elsewhere: four slots, key 86
        // for the first segment and 25 for the second, and its own 7-value mask. For example, at i
        // = 0, x is 38 and the mask is 86 ^ 38 = 112.
        String[] strings = new String[4];
        java.util.Arrays.fill(strings, "");
        int index = 0;
        String data = "";
        int length = "".length();
        char step = '-';
        int pos = -1;
        decode:
        while (true) {
            int key = 86;
            pos++;
            String chunk = data.substring(pos, Math.min(pos + step, data.length()));
            int mode = -1;
            while (true) {
                char[] chars = chunk.toCharArray();
                int i = 0;
                while (true) {
                    if (chars.length <= i) {
                        String value = new String(chars).intern();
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
                                step = '.';
                                pos = -1;
                                break;
                        }
                        key = 25;
                        pos++;
                        chunk = data.substring(pos, Math.min(pos + step, data.length()));
                        mode = 0;
                        break;
                    }
                    int x;
                    switch (i % 7) {
                        case 0:
                            x = 38;
                            break;
                        case 1:
                            x = 54;
                            break;
                        case 2:
                            x = 44;
                            break;
                        case 3:
                            x = 95;
                            break;
                        case 4:
                            x = 70;
                            break;
                        case 5:
                            x = 65;
                            break;
                        default:
                            x = 36;
                            break;
                    }
                    chars[i] = (char) (chars[i] ^ (key ^ x));
                    i++;
                }
            }
        }
    }

}

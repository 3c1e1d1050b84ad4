/*
 * Holds the shared static state and helpers for steps that talk to a serial port. parseArgs sets
 * the host, connect opens the port for it through DriverFactory and keeps its streams, steps use
 * connection, and disconnect flushes and closes it. Progress and errors go to standard output;
 * fail prints a report and throws AppException2, which failOn passes on unchanged. Two threads of
 * one step start and end through runPair and meet at await through the shared waitState counter.
 * reset starts the tick clock that sleepMillis advances.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ServerLink {
    protected static volatile SerialPortExtended connection;
    protected static volatile OutputStream outStream;
    protected static volatile InputStream inStream;
    /**
     * A one-element array that serves both as the meeting counter and as the monitor for await.
     */
    protected static volatile int[] waitState;
    protected static volatile String host;
    private static boolean quiet;
    protected static int tickCount;
    private static final String[] strings;
    private static volatile long lastTickMillis;
    protected static int pendingLines;

    // decodes the string table in two parts, each with its own key
    static {
        String[] decoded = new String[8];
        java.util.Arrays.fill(decoded, "");
        int count = 0;
        String packed = "";
        int packedLength = ""
                .length();
        // The class starts out quiet; setQuiet(false) changes how await, drain, sleepMillis and
        // the self test behave.
        setQuiet(true);
        char chunkLength = 5;
        int key = 7;
        int pos = -1;
        boolean secondPart = false;
        while (true) {
            String chunk = packed.substring(++pos, Math.min(pos + chunkLength, packed.length()));
            char[] chars = chunk.toCharArray();
            for (int k = 0; k < chars.length; k++) {
                int mask;
                switch (k % 7) {
                    case 0:
                        mask = 61;
                        break;
                    case 1:
                        mask = 86;
                        break;
                    case 2:
                        mask = 58;
                        break;
                    case 3:
                        mask = 32;
                        break;
                    case 4:
                        mask = 55;
                        break;
                    case 5:
                        mask = 44;
                        break;
                    default:
                        mask = 123;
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
            // The second part is read from its own packed string, with a new starting chunk length
            // and key.
            secondPart = true;
            packed = "";
            packedLength = ""
                    .length();
            chunkLength = 21;
            pos = -1;
            key = 16;
        }
        strings = decoded;
        waitState = new int[]{0};
    }

    /**
     * Each caller increments the counter; callers below expected wait, and the caller that reaches
     * it resets the counter and wakes the others. With expected 2, the first caller sees 1 and
     * waits, and the second sees 2, resets to 0 and notifies.
     */
    protected static void await(int expected) throws InterruptedException {
        boolean quiet = isQuiet();
        synchronized (waitState) {
            waitState[0]++;
            if (waitState[0] < expected) {
                waitState.wait();
                // A woken caller returns at once when quiet; otherwise it also zeroes the counter
                // and notifies.
                if (quiet)
                    return;
            }
            waitState[0] = 0;
            waitState.notifyAll();
        }
    }

    protected static void connect() throws Exception {
        {
            try {
                connection = (SerialPortExtended) DriverFactory.getDriver(host).open(strings[6], 1000);
                outStream = connection.getOutputStream();
                inStream = connection.getInputStream();
                // Unread bytes left on the port are thrown away before any step uses the streams.
                drain(inStream);
            } catch (RunnerException e) {
                // A RunnerException from opening the port becomes a reported failure that names
                // the host.
                fail(strings[4], host);
            }
        }
    }

    protected static void disconnect() {
        if (ServerLink.connection == null)
            return;
        try {
            // Flushing comes before close so that pending output reaches the port.
            outStream.flush();
            connection.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Cleared even when close fails, so a second disconnect returns at once.
            connection = null;
        }
    }

    protected static void drain(InputStream s) throws Exception {
        boolean quiet = isQuiet();
        // Waits 100 ms, reads every byte then available, and repeats every 100 ms until nothing
        // arrives; when not quiet it returns after the first byte.
        sleepMillis(100);
        int n;
        for (; (n = s.available()) > 0; sleepMillis(100)) {
            {
                for (int i = 0; i < n; i++) {
                    {
                        s.read();
                        if (!quiet)
                            return;
                    }
                }
            }
        }
    }

    static void reset(String textToDisplay) {
        System.out.printf(strings[0], textToDisplay);
        // Restarts progress counting: 46 pending lines, zero ticks, and the clock measured from
        // now.
        pendingLines = 46;
        lastTickMillis = System.currentTimeMillis();
        tickCount = 0;
    }

    protected static void pause() throws InterruptedException {
        sleepMillis(40);
    }

    protected static void sleepMillis(int delay) throws InterruptedException {
        boolean quiet = isQuiet();
        int rdl = 1000;
        long numMillis;
        // Sleeps in slices of at most 1000 ms, but each slice takes a full 1000 off delay. A 1500
        // ms delay sleeps 1000 and then 500; pause's 40 ms sleeps 40 and ends with delay at -960.
        while (delay > 0) {
            if (delay > rdl) {
                numMillis = rdl;
            } else {
                numMillis = delay;
            }
            while (true) {
                Thread.sleep(numMillis);
                delay -= rdl;
                boolean ticked = false;
                // one tick for every second elapsed since reset
                while ((System.currentTimeMillis() - lastTickMillis) / rdl > tickCount) {
                    System.out.print("");
                    --pendingLines;
                    ++tickCount;
                    if (quiet)
                        continue;
                    ticked = true;
                    break;
                }
                if (!ticked)
                    break;
                // when not quiet, a tick makes it sleep the remaining delay again
                numMillis = delay;
            }
        }
    }

    /** Runs a step's two threads, which meet at {@link #await}, until both end. */
    static void runPair(Thread first, Thread second) throws InterruptedException {
        first.start();
        second.start();
        first.join();
        second.join();
    }

    /** The error that one of a step's threads kept fails the step. */
    static void failOn(Exception error) throws Exception {
        if (error instanceof AppException2) {
            throw error;
        }
        if (error != null) {
            fail("", error);
        }
    }

    static void fail(String message, Object... args) throws AppException2 {
        System.out.println(strings[2]);
        System.out.println(strings[7]);
        System.out.printf(message, args);
        System.out.println();
        System.out.println(strings[3]);
        throw new AppException2();
    }

    static void newline() {
        log("");
    }

    static void log(String message, Object... args) {
        boolean verbose = isVerbose();
        for (int i = 0; i < pendingLines; i++) {
            {
                System.out.print("");
                if (verbose)
                    return;
            }
        }
        // Every logged line gets the prefix in strings[5].
        System.out.printf(strings[5] + message, args);
        System.out.println();
    }

    public static void parseArgs(String[] argsToHandle) {
        // The host defaults to strings[1]; the first command-line argument, if present, replaces
        // it.
        host = strings[1];
        if (argsToHandle.length > 0) {
            host = argsToHandle[0];
        }
    }

    public static String getHost() {
        return host;
    }

    public static void setQuiet(boolean quiet) {
        ServerLink.quiet = quiet;
    }

    public static boolean isQuiet() {
        return quiet;
    }

    public static boolean isVerbose() {
        return !isQuiet();
    }
}

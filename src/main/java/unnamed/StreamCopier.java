/*
 * Copies bytes from an InputStream to either a PacketSender or an OutputStream in fixed-size
 * chunks, and offers a sleep-based throttle. copy also keeps the first chunk read and a running
 * byte total. It sends a one-time message to a ConnectionCallback when a positive threshold is
 * set. Both loops read NetConnection.getPorts() once on entry, and that value decides whether the
 * first pass reads before writing and whether end of input returns.
 */
package unnamed;

import java.io.InputStream;
import java.io.OutputStream;

public class StreamCopier {
    /**
     * The chunk size is 100 KiB. With ports null, each positive read is written to sender, and a
     * read of zero or less returns. With ports set, needRead starts false, so the first pass
     * writes read (still 0) bytes before any read.
     */
    public void copyTo(InputStream in, PacketSender sender, int size, final StreamCopier other) throws Exception {
        int[] ports = NetConnection.getPorts();
        int read = 0;
        byte[] chunk = new byte[100 * 1024];
        boolean needRead = (ports == null);
        boolean started = false;
        while (true) {
            if (needRead) {
                if ((read = in.read(chunk)) > 0) {
                    needRead = false;
                    continue;
                }
                if (ports == null) {
                    return;
                }
            } else {
                finished = true;
            }
            if (!started) {
                started = true;
            }
            sender.writeBytes(chunk, 0, read);
            needRead = true;
        }
    }

    /**
     * Waits until amount units at rate units per second could have passed since startTime. For
     * example, amount 50000 at rate 100000 gives 500 ms, so after 200 ms have elapsed it sleeps
     * 300. An interrupt ends the wait early and only prints the stack trace.
     */
    void throttle(long startTime, int rate, int amount) {
        long delay = (long) (1000 * 1.0f * amount / rate);
        long dura = System.currentTimeMillis() - startTime;
        if (dura < delay) {
            try {
                Thread.sleep(delay - dura);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    public void copy(InputStream in, OutputStream out, int size, NetConnection connection) throws Exception {
        int[] ports = NetConnection.getPorts();
        int read = 0;
        byte[] chunk = new byte[1000];
        boolean needRead = (ports == null);
        boolean captured = false;
        boolean started = false;
        boolean warned = false;
        while (true) {
            if (needRead) {
                if ((read = in.read(chunk, 0, chunk.length)) > 0) {
                    needRead = false;
                    continue;
                }
                if (ports == null) {
                    return;
                }
            } else {
                // totalBytes is never reset in this class, so it sums the bytes of every copy call
                // on this instance.
                totalBytes += read;
            }
            if (!captured) {
                // buffer refers to chunk itself, not a copy, so later reads change its contents,
                // while bufferLength keeps the first read's count.
                buffer = chunk;
                bufferLength = read;
                captured = true;
            }
            // The message goes out at most once per call, on the first pass that has a positive
            // threshold and a listener set; the default threshold of -1 keeps it off.
            if (threshold > 0) {
                if (listener != null) {
                    if (!warned) {
                        warned = true;
                        String msg = new StringBuilder(strings[0]).append(threshold).append(strings[1]).toString();
                        listener.onMessage(msg);
                        ConsolePrinter.print(msg);
                    }
                }
            }
            out.write(chunk, 0, read);
            if (!started) {
                started = true;
            }
            needRead = true;
        }
    }

    byte[] buffer;
    int remaining = -1;
    int totalBytes;
    int bufferLength;
    int threshold = -1;
    ConnectionCallback listener;
    boolean finished = false;
    private static final String[] strings;

    // decodes the obfuscated string table
    static {
        String[] decoded = new String[2];
        java.util.Arrays.fill(decoded, "");
        decode("", 2, 12, decoded, 0);
        strings = decoded;
    }

    public int getTotalBytes() {
        return totalBytes;
    }

    public void setThreshold(int value) {
        threshold = value;
    }

    public ConnectionCallback getListener() {
        return listener;
    }

    public void setListener(ConnectionCallback value) {
        listener = value;
    }

    private static Exception passThrough(Exception oo) {
        return oo;
    }

    private static int decode(String source, int firstLength, int key, String[] target, int start) {
        int count = start;
        int chunkLength = firstLength;
        int offset = -1;
        while (true) {
            offset++;
            char[] chars = source.substring(offset, Math.min(offset + chunkLength, source.length())).toCharArray();
            for (int j = 0; j < chars.length; j++) {
                chars[j] = (char) (chars[j] ^ (key ^ mask(j)));
            }
            target[count++] = new String(chars).intern();
            offset += chunkLength;
            if (offset >= source.length()) {
                return count;
            }
            chunkLength = source.charAt(offset);
        }
    }

    private static int mask(int index) {
        switch (index % 7) {
            case 0:
                return 31;
            case 1:
                return 13;
            case 2:
                return 4;
            case 3:
                return 61;
            case 4:
                return 48;
            case 5:
                return 92;
            default:
                return 16;
        }
    }
}

/*
 * Background thread that reads reply datagrams from the owner's socket and reports progress. Each
 * receive fills a fresh 1024-byte buffer, stores the int at offset 8 in the owner's bytesReceived,
 * and prints it in kilobytes after a decoded prefix; the ints at 0 and 4 are read but not kept.
 * The first IOException is printed and ends the thread.
 */
package unnamed;

import java.io.IOException;
import java.net.DatagramPacket;

class ReceiverThread extends Thread {

    final SpeedTester owner;
    private static final String[] messages;

    // decodes the log message prefixes
    static {
        String[] dstArray = new String[2];
        java.util.Arrays.fill(dstArray, "");
        int dstArrayIndex = 0;
        String str = "";
        int strLen = "".length();
        int offsLen = 5;
        int keysKeyMask = 110;
        int i = -1;

        // Same scheme as the layout-key decoder: each chunk is XORed char by char with the key
        // mask combined with a seven-step position mask, then interned into the next of the two
        // slots. The next chunk's length is read from the char after it.
        while (true) {
            i++;
            char[] chars = str.substring(i, Math.min(i + offsLen, str.length())).toCharArray();
            int charsLen = chars.length;

            for (int idx = 0; charsLen > idx; ++idx) {
                char offsetMask;
                switch (idx % 7) {
                    case 0:
                        offsetMask = 105;
                        break;
                    case 1:
                        offsetMask = 33;
                        break;
                    case 2:
                        offsetMask = 121;
                        break;
                    case 3:
                        offsetMask = 123;
                        break;
                    case 4:
                        offsetMask = 79;
                        break;
                    case 5:
                        offsetMask = 56;
                        break;
                    default:
                        offsetMask = 55;
                }

                chars[idx] = (char) (chars[idx] ^ (keysKeyMask ^ offsetMask));
            }

            String decoded = (new String(chars)).intern();
            dstArray[dstArrayIndex++] = decoded;
            if ((i += offsLen) >= strLen) {
                break;
            }

            offsLen = str.charAt(i);
        }
        messages = dstArray;
    }

    ReceiverThread(SpeedTester owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void run() {
        while (true) {
            // A new buffer on each pass keeps one reply's bytes out of the next; receive drops any
            // part of a datagram beyond 1024 bytes.
            byte[] buffer = new byte[1024];
            DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
            try {
                this.owner.socket.receive(packet);
                byte[] data = packet.getData();
                IntBytes.readInt(data, 0);
                IntBytes.readInt(data, 4);
                // The printed figure uses integer division, so a value of 5120 prints as 5 and
                // 6000 also prints as 5.
                this.owner.bytesReceived = IntBytes.readInt(data, 8);
                ConsolePrinter.print((Object) (messages[1] + (this.owner.bytesReceived / 1024)));
            } catch (IOException e) {
                ConsolePrinter.print((Object) (messages[0] + e));

                try {
                    Thread.sleep(1L);
                } catch (InterruptedException ex) {
                    ex.printStackTrace();
                }
                // Returning ends the thread, so no replies are counted after a socket error or
                // after the socket is closed.
                return;
            }
        }
    }
}

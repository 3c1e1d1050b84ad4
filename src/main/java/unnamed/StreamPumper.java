package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;

class StreamPumper extends Thread {
    private final InputStream input;
    private static final String[] labels;

    // decodes the string table
    static {
        String[] decoded = new String[4];
        java.util.Arrays.fill(decoded, "");
        int count = 0;
        String packed = "";
        int packedLength = "".length();
        char partLength = '\u0005';
        int pos = -1;
        outer: while (true) {
            int key = 25;
            pos++;
            String part = packed.substring(pos, Math.min(pos + partLength, packed.length()));
            int stage = -1;
            while (true) {
                char[] chars = part.toCharArray();
                int charCount = chars.length;
                int index = 0;
                while (true) {
                    if (charCount <= index) {
                        String value = new String(chars).intern();
                        switch (stage) {
                            case 0:
                                decoded[count++] = value;
                                if ((pos += partLength) < packedLength) {
                                    partLength = packed.charAt(pos);
                                    break;
                                }
                                labels = decoded;
                                break outer;
                            default:
                                decoded[count++] = value;
                                if ((pos += partLength) < packedLength) {
                                    partLength = packed.charAt(pos);
                                    continue outer;
                                }
                                packed = "";
                                packedLength = "".length();
                                partLength = '\u0003';
                                pos = -1;
                                break;
                        }
                        key = 81;
                        pos++;
                        part = packed.substring(pos, Math.min(pos + partLength, packed.length()));
                        stage = 0;
                        break;
                    }
                    int mask;
                    switch (index % 7) {
                        case 0:
                            mask = 84;
                            break;
                        case 1:
                            mask = 88;
                            break;
                        case 2:
                            mask = 4;
                            break;
                        case 3:
                            mask = 53;
                            break;
                        case 4:
                            mask = 11;
                            break;
                        case 5:
                            mask = 113;
                            break;
                        default:
                            mask = 38;
                            break;
                    }
                    chars[index] = (char) (chars[index] ^ (key ^ mask));
                    index++;
                }
            }
        }
    }

    StreamPumper(InputStream source) {
        this.input = source;
    }

    public void run() {
        String[] guards = Router.getNames();
        byte[] buffer = new byte[16000];
        int count = 0;

        while(true) {
            count++;
            try {
                int b = this.input.read(buffer);
                if (b > 0 || guards == null) {
                    String s = new String(buffer, 0, b);
                    PrintStream out = System.out;
                    out.println(new StringBuilder(labels[2]).append(count).append(labels[0]).append(b).append(" ").append(SocketRelayClient.totalBytes / 1024).append(labels[3]).toString());
                    SocketRelayClient.chunkCount += b;
                    continue;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            System.out.println(labels[1]);
            return;
        }
    }

}

/*
 * Stands in for a ChannelFactory that cannot work: its constructor always throws
 * ProcessingException, so normal construction produces no instance. connect and bind each throw
 * UnsupportedOperationException with a message from a two-entry table built when the class loads.
 */
package com;

import java.io.IOException;
import java.nio.channels.ServerSocketChannel;
import java.nio.channels.SocketChannel;
import java.nio.file.Path;

public class UnsupportedChannelProvider implements ChannelFactory {
    static {
        // Decodes the obfuscated string table; each later segment is prefixed by its length.
        String packed = "";
        String[] decoded = new String[2];
        java.util.Arrays.fill(decoded, "");
        int count = 0;
        int segmentLength = 41;
        int position = -1;
        while (true) {
            // With the first length of 41, characters 0 to 40 form the first message, and the next
            // character holds the second message's length.
            position++;
            char[] chars = packed.substring(position, Math.min(position + segmentLength, packed.length())).toCharArray();
            for (int i = 0; i < chars.length; i++) {
                int key;
                switch (i % 7) {
                    case 0:
                        key = 2;
                        break;
                    case 1:
                        key = 120;
                        break;
                    case 2:
                        key = 91;
                        break;
                    case 3:
                        key = 62;
                        break;
                    case 4:
                        key = 56;
                        break;
                    case 5:
                        key = 13;
                        break;
                    default:
                        key = 74;
                        break;
                }
                chars[i] = (char) (chars[i] ^ (37 ^ key));
            }
            decoded[count++] = new String(chars).intern();
            position += segmentLength;
            if (position >= packed.length()) {
                break;
            }
            segmentLength = packed.charAt(position);
        }
        messages = decoded;
    }
    private static final String[] messages;
    public UnsupportedChannelProvider() throws ProcessingException {
        // Code that creates this class must handle ProcessingException; the message is the first
        // table entry, which bind also uses.
        throw new ProcessingException(messages[0]);
    }
    @Override
    public SocketChannel connect(Path config) throws IOException {
        // Uses the second message; neither method reads the config path.
        throw new UnsupportedOperationException(messages[1]);
    }
    @Override
    public ServerSocketChannel bind(Path config) throws IOException {
        throw new UnsupportedOperationException(messages[0]);
    }
}

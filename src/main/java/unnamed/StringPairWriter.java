/*
 * Sends a pair of strings over the output stream as length-prefixed records: a big-endian int byte
 * count, then the bytes; the input stream is not read.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class StringPairWriter implements PacketHandler {

    @Override
    public void process(final DataInputStream input,
                        final DataOutputStream output,
                        final String one,
                        final String two) throws IOException {

            //Send one.
            output.writeInt(one.getBytes().length);
            // The prefix counts bytes encoded in the default charset, not characters.
            output.write(one.getBytes());
            //Send two.
            output.writeInt(two.getBytes().length);
            output.write(two.getBytes());
    }

}

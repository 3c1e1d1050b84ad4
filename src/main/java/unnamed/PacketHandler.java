package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Handles a request of two strings over a pair of streams. Written from its implementer,
 * {@code StringPairWriter}, which writes the two strings, each after its length.
 */
public interface PacketHandler {
	void process(DataInputStream input, DataOutputStream output, String one, String two) throws IOException;
}

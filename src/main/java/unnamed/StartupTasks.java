package unnamed;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

/** The serial suite's first steps ({@link Launcher4}): the port opens and closes, takes line settings, and carries a file. */
public class StartupTasks extends ServerLink {
    /** The port opens, and closes again. */
    static void runScriptA() throws Exception {
        reset("");
        connect();
        disconnect();
    }

    /** The port takes the suite's line settings: 19200 baud, 8 data bits, 1 stop bit, no parity. */
    static void runScriptB() throws Exception {
        reset("");
        connect();
        try {
            connection.setSerialParams(19200, 8, 1, 0);
        } finally {
            disconnect();
        }
    }

    /** A file written with every byte value comes back whole through the port. */
    static void runWithTempFile() throws Exception {
        reset("");
        Path file = Files.createTempFile("serial", ".bin");
        try {
            byte[] data = new byte[256];
            for (int i = 0; i < data.length; i++) {
                data[i] = (byte) i;
            }
            Files.write(file, data);
            connect();
            try {
                byte[] back = echo(Files.readAllBytes(file));
                if (!Arrays.equals(data, back)) {
                    fail("", back.length);
                }
            } finally {
                disconnect();
            }
        } finally {
            Files.deleteIfExists(file);
        }
    }

    /** Writes the bytes to the open port and reads as many back, waiting at most a second for each read. */
    static byte[] echo(byte[] data) throws Exception {
        connection.clearReceiveThreshold();
        connection.setReceiveTimeout(1000);
        outStream.write(data);
        outStream.flush();
        byte[] back = new byte[data.length];
        int total = 0;
        int count;
        while (total < back.length && (count = inStream.read(back, total, back.length - total)) > 0) {
            total += count;
        }
        return Arrays.copyOf(back, total);
    }
}

package unnamed;

/** A step of the serial suite ({@link Launcher4}): the port is quiet once opened, nothing waits to be read. */
public class PreflightCheck extends ServerLink {
    static void run() throws Exception {
        reset("");
        connect();
        try {
            int pending = inStream.available();
            if (pending != 0) {
                fail("", pending);
            }
        } finally {
            disconnect();
        }
    }
}

package unnamed;

import java.util.Arrays;

/** The serial suite's last step ({@link Launcher4}): the test signal ({@link SoundBuffer}) comes back whole through the port. */
public class FinalCheck extends ServerLink {
    static void run() throws Exception {
        reset("");
        connect();
        try {
            byte[] back = StartupTasks.echo(SoundBuffer.samples);
            if (!Arrays.equals(SoundBuffer.samples, back)) {
                fail("", back.length);
            }
        } finally {
            disconnect();
        }
    }
}

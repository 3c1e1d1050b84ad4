package unnamed;

/** A step of the serial suite ({@link Launcher4}): the port's reads keep their timeout ({@link ConnectionTest}). */
public class EnvironmentCheck {
    private EnvironmentCheck() {
    }

    static void run() throws Exception {
        ConnectionTest.run();
    }
}

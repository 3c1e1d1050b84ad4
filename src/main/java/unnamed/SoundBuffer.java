package unnamed;

/** The serial suite's test signal ({@link Launcher4}, {@link FinalCheck}): a tone of 8-bit samples. */
public class SoundBuffer {
    static byte[] samples = new byte[0];

    private SoundBuffer() {
    }

    /** Makes the given number of samples of a 440 Hz tone at 19200 samples a second. */
    static void initialize(int size) {
        samples = new byte[size];
        for (int i = 0; i < size; i++) {
            samples[i] = (byte) Math.round(127 * Math.sin(2 * Math.PI * 440 * i / 19200.0));
        }
    }
}

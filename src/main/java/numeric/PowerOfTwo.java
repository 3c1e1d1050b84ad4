package numeric;

/** Powers of two. */
public final class PowerOfTwo {

    private PowerOfTwo() {
    }

    public static boolean isPowerOfTwo(long n) {
        return n > 0 && (n & (n - 1)) == 0;
    }
}

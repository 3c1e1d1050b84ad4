package numeric;

/** The elementary functions that the transforms use. */
public final class MathUtil {

    private MathUtil() {
    }

    public static double cos(double x) {
        return Math.cos(x);
    }

    public static double sin(double x) {
        return Math.sin(x);
    }

    public static double sqrt(double x) {
        return Math.sqrt(x);
    }
}

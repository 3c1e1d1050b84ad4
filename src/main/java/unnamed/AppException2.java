package unnamed;

/** A step of the serial-port test suite failed; the step has printed why. */
public class AppException2 extends Exception {
}

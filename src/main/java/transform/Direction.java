package transform;

/** Forward or inverse transform. */
public enum Direction {
    FORWARD, INVERSE
}

package transform;

/** The scaling of a Fourier transform: standard (the inverse divides by n), or unitary (both by its root). */
public enum Normalization {
    STANDARD, UNITARY
}

package transform;

/** The scaling of a DCT-I: standard (the inverse divides by half the length), or orthogonal (both by its root). */
public enum Dct1Variant {
    STANDARD_DCT_I, ORTHOGONAL_DCT_I
}

package transform;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

import support.GuardException;

/** The DCT-I, against its definition, and its inverse. */
class DctTest {
    private static final double[] DATA = {1, 2, 0, -1, 3, 5, 2, 1, 4};

    private static double[] definition(double[] x) {
        int n = x.length - 1;
        double[] result = new double[x.length];
        for (int k = 0; k <= n; k++) {
            double sum = 0.5 * (x[0] + (k % 2 == 0 ? 1 : -1) * x[n]);
            for (int j = 1; j < n; j++) {
                sum += x[j] * Math.cos(Math.PI * j * k / n);
            }
            result[k] = sum;
        }
        return result;
    }

    @Test
    void standardTransformMatchesTheDefinitionAndInvertsBack() {
        Dct1Transformer standard = new Dct1Transformer(Dct1Variant.STANDARD_DCT_I);
        double[] forward = standard.transform(DATA, Direction.FORWARD);
        assertArrayEquals(definition(DATA), forward, 1e-9);
        assertArrayEquals(DATA, standard.transform(forward, Direction.INVERSE), 1e-9);
        assertArrayEquals(new double[] {2, -1}, standard.transform(new double[] {1, 3}, Direction.FORWARD), 1e-12);
        // building complex values from their parts leaves the later transforms as they were
        assertEquals(2, DctHelper.fromArrays(new double[][] {{1, 2}, {3, 4}}).length);
        assertArrayEquals(forward, standard.transform(DATA, Direction.FORWARD), 1e-9);
    }

    @Test
    void orthogonalTransformIsItsOwnInverse() {
        Dct1Transformer orthogonal = new Dct1Transformer(Dct1Variant.ORTHOGONAL_DCT_I);
        double[] once = orthogonal.transform(DATA, Direction.FORWARD);
        assertArrayEquals(DATA, orthogonal.transform(once, Direction.FORWARD), 1e-9);
        assertArrayEquals(DATA, orthogonal.transform(once, Direction.INVERSE), 1e-9);
    }

    @Test
    void sampledFunctionsAndBadLengths() {
        Dct1Transformer standard = new Dct1Transformer(Dct1Variant.STANDARD_DCT_I);
        double[] sampled = standard.transform(x -> x * x, 0, 9, 9, Direction.FORWARD);
        assertArrayEquals(definition(new double[] {0, 1, 4, 9, 16, 25, 36, 49, 64}), sampled, 1e-9);
        assertThrows(GuardException.class, () -> standard.transform(new double[6], Direction.FORWARD));
        assertEquals(3, DctHelper.log2(8));
        assertThrows(GuardException.class, () -> DctHelper.log2(6));
    }
}

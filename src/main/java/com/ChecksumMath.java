package com;

/** CRC-32 arithmetic: the checksum of two pieces of data put together, from the checksums of each. */
final class ChecksumMath {

    private ChecksumMath() {
    }

    /** The CRC-32 of A followed by B, given crc1 of A, crc2 of B and the length of B. */
    static long combine(long crc1, long crc2, long length2) {
        if (length2 <= 0) {
            return crc1;
        }
        long[] even = new long[32];
        long[] odd = new long[32];
        odd[0] = 0xEDB88320L;
        long row = 1;
        for (int n = 1; n < 32; n++) {
            odd[n] = row;
            row <<= 1;
        }
        square(even, odd);
        square(odd, even);
        do {
            square(even, odd);
            if ((length2 & 1) != 0) {
                crc1 = times(even, crc1);
            }
            length2 >>= 1;
            if (length2 == 0) {
                break;
            }
            square(odd, even);
            if ((length2 & 1) != 0) {
                crc1 = times(odd, crc1);
            }
            length2 >>= 1;
        } while (length2 != 0);
        return (crc1 ^ crc2) & 0xFFFFFFFFL;
    }

    private static long times(long[] matrix, long vector) {
        long sum = 0;
        for (int i = 0; vector != 0; i++, vector >>= 1) {
            if ((vector & 1) != 0) {
                sum ^= matrix[i];
            }
        }
        return sum;
    }

    private static void square(long[] square, long[] matrix) {
        for (int n = 0; n < 32; n++) {
            square[n] = times(matrix, matrix[n]);
        }
    }
}

/*
 * Groups aliases of the CompressionType constants, a key string built once at class load, and two
 * checksum-combining helpers that delegate to Adler32Checksum and ChecksumMath.
 */
package com;

final class CompressionModes {

	final static CompressionType noneMode = CompressionType.NONE;

	final static CompressionType zlibMode = CompressionType.ZLIB;
	final static CompressionType gzipMode = CompressionType.GZIP;
	final static CompressionType anyMode = CompressionType.ANY;
    private static final String key;
    static {
        // Decodes the stored key.
        char[] chars = "".toCharArray();
        // Each character is XORed with 58 ^ a mask chosen by its index mod 7, so the masks repeat
        // every seven characters.
        for (int i = 0; i < chars.length; i++) {
            int mask;
            switch (i % 7) {
                case 0:
                    mask = 124;
                    break;
                case 1:
                    mask = 57;
                    break;
                case 2:
                    mask = 111;
                    break;
                case 3:
                    mask = 3;
                    break;
                case 4:
                    mask = 22;
                    break;
                case 5:
                    mask = 25;
                    break;
                default:
                    mask = 66;
                    break;
            }
            chars[i] = (char) (chars[i] ^ (58 ^ mask));
        }
        // Interned so the key is the pooled String instance shared with any equal literal.
        key = new String(chars).intern();
    }
    static String getKey(){
    	return key;
    }
    /**
     * Both helpers pass their three arguments through unchanged and return the delegate's result.
     */
    static long mixValuesBt(long x, long y, long mask){
        return Adler32Checksum.combine(x,y,mask);
    }
    static long mixValuesSu(long x, long y, long mask){
    	return ChecksumMath.combine(x,y,mask);
    }

}

package com;

/** Holder of obfuscator guard flags of the zlib code; debug off and release on are the normal path. */
final class ZlibCodec2 {

    private static boolean debug;
    private static boolean release = true;

    static boolean isDebug() {
        return debug;
    }

    static boolean isRelease() {
        return release;
    }
}

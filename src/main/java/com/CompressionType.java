package com;

/** The wrapper around deflated data: none (raw), zlib, gzip, or any of them when reading. */
enum CompressionType {
    NONE, ZLIB, GZIP, ANY
}

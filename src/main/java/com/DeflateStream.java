package com;

/** The inflating side of packet compression: a zlib stream made ready to inflate. */
class DeflateStream extends ZStream {

    DeflateStream() {
        getAdler();
    }
}

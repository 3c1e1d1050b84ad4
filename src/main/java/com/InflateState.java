package com;

import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/**
 * The decompressing side of a {@link ZStream}: the JDK's zlib inflater does the work, reading the
 * stream's input and writing its output directly. The window bits pick the wrapper: below 0 raw
 * deflate, 8 to 15 zlib, 16 added gzip (its header is skipped, its trailer checked for length).
 */
final class InflateState {
    static final int Z_NEED_DICT = 2;
    static final int Z_DATA_ERROR = -3;
    static final int Z_BUF_ERROR = -5;
    /** The mode once the stream's end has been read. */
    static final int DONE = 12;

    final ZStream strm;
    int mode;
    private Inflater inflater;
    private int gzipHeaderLeft;
    private int trailerLeft;
    private int code;

    InflateState(ZStream strm) {
        this.strm = strm;
    }

    int init(int w) {
        boolean nowrap = w < 0;
        int bits = (nowrap ? -w : w) & 0xFFFF;
        boolean gzip = bits > 15;
        if (gzip) {
            bits -= 16;
        }
        if (bits < 8 || bits > 15) {
            return ZStream.Z_STREAM_ERROR;
        }
        inflater = new Inflater(nowrap || gzip);
        gzipHeaderLeft = gzip ? -1 : 0;
        trailerLeft = gzip ? 8 : 0;
        mode = 0;
        strm.totalIn = strm.totalOut = 0;
        return ZStream.Z_OK;
    }

    int inflate(int flush) {
        if (inflater == null || strm.outBuffer == null || (strm.inBuffer == null && strm.inAvail != 0)) {
            return code = ZStream.Z_STREAM_ERROR;
        }
        if (mode == DONE) {
            return code = ZStream.Z_STREAM_END;
        }
        if (gzipHeaderLeft != 0 && !skipGzipHeader()) {
            return code = strm.msg == null ? Z_BUF_ERROR : Z_DATA_ERROR;
        }
        long before = strm.totalIn + strm.totalOut;
        inflater.setInput(strm.inBuffer == null ? new byte[0] : strm.inBuffer, strm.inOffset, strm.inAvail);
        int n;
        try {
            n = inflater.inflate(strm.outBuffer, strm.outOffset, strm.outAvail);
        } catch (DataFormatException e) {
            strm.msg = e.getMessage();
            return code = Z_DATA_ERROR;
        }
        int used = strm.inAvail - inflater.getRemaining();
        strm.inOffset += used;
        strm.inAvail -= used;
        strm.totalIn += used;
        strm.outOffset += n;
        strm.outAvail -= n;
        strm.totalOut += n;
        if (inflater.needsDictionary()) {
            return code = Z_NEED_DICT;
        }
        if (inflater.finished()) {
            int skip = Math.min(trailerLeft, strm.inAvail);
            strm.inOffset += skip;
            strm.inAvail -= skip;
            strm.totalIn += skip;
            trailerLeft -= skip;
            if (trailerLeft == 0) {
                mode = DONE;
                return code = ZStream.Z_STREAM_END;
            }
        }
        return code = strm.totalIn + strm.totalOut == before ? Z_BUF_ERROR : ZStream.Z_OK;
    }

    /** Reads the gzip header's fixed part and its optional fields; false while more input is needed. */
    private boolean skipGzipHeader() {
        int start = strm.inOffset;
        int end = start + strm.inAvail;
        byte[] in = strm.inBuffer;
        if (end - start < 10) {
            return false;
        }
        if ((in[start] & 0xFF) != 0x1F || (in[start + 1] & 0xFF) != 0x8B || in[start + 2] != 8) {
            strm.msg = "";
            return false;
        }
        int flags = in[start + 3] & 0xFF;
        int p = start + 10;
        if ((flags & 4) != 0) {
            if (end - p < 2) {
                return false;
            }
            p += 2 + ((in[p] & 0xFF) | (in[p + 1] & 0xFF) << 8);
        }
        for (int field = 8; field <= 16; field <<= 1) {
            if ((flags & field) != 0) {
                while (p < end && in[p] != 0) {
                    p++;
                }
                p++;
            }
        }
        if ((flags & 2) != 0) {
            p += 2;
        }
        if (p > end) {
            return false;
        }
        strm.totalIn += p - start;
        strm.inAvail -= p - start;
        strm.inOffset = p;
        gzipHeaderLeft = 0;
        return true;
    }

    int getStatus() {
        return mode;
    }

    int getCode() {
        return code;
    }

    int getDictId() {
        return inflater == null ? 0 : inflater.getAdler();
    }

    int setDictionary(byte[] dictionary, int length) {
        if (inflater == null || !inflater.needsDictionary()) {
            return ZStream.Z_STREAM_ERROR;
        }
        inflater.setDictionary(dictionary, 0, length);
        return ZStream.Z_OK;
    }

    int end() {
        if (inflater != null) {
            inflater.end();
            inflater = null;
        }
        return ZStream.Z_OK;
    }
}

package com;

import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * The compressing side of a {@link ZStream}: the JDK's zlib deflater does the work. Compressed bytes
 * wait in the pending buffer until {@link ZStream#copyOut()} moves them to the stream's output. The
 * window bits pick the wrapper: below 0 raw deflate, 8 to 15 zlib, above 15 gzip (its header is an
 * {@link ArchiveEntry}).
 */
final class DeflateState {
    static final int Z_BUF_ERROR = -5;

    final ZStream strm;
    byte[] pendingBuf = new byte[4096];
    int pending;
    int pendingOut;
    /** 0: the deflater keeps its own checksum, so {@link ZStream#readOut} feeds no other. */
    int wrap;
    int level;
    private Deflater deflater;
    private boolean gzip;
    private boolean headerDone;
    private boolean trailerDone;
    private final CRC32 crc = new CRC32();
    private long inputSize;

    DeflateState(ZStream strm) {
        this.strm = strm;
    }

    int initSimple(int level, int bits) {
        return init(level, bits, 8);
    }

    int init(int level, int bits, int memLevel) {
        if (level == Deflater.DEFAULT_COMPRESSION) {
            level = 6;
        }
        boolean nowrap = bits < 0;
        int windowBits = nowrap ? -bits : bits;
        gzip = windowBits > 15;
        if (gzip) {
            windowBits -= 16;
        }
        if (level < 0 || level > 9 || windowBits < 8 || windowBits > 15 || memLevel < 1 || memLevel > 9) {
            return ZStream.Z_STREAM_ERROR;
        }
        this.level = level;
        deflater = new Deflater(level, nowrap || gzip);
        headerDone = !gzip;
        strm.totalIn = strm.totalOut = 0;
        return ZStream.Z_OK;
    }

    int deflate(int flush) {
        if (deflater == null || strm.outBuffer == null || (strm.inBuffer == null && strm.inAvail != 0) || flush < 0 || flush > 4) {
            return ZStream.Z_STREAM_ERROR;
        }
        if (strm.outAvail == 0) {
            return Z_BUF_ERROR;
        }
        if (pendingOut > 0) {
            System.arraycopy(pendingBuf, pendingOut, pendingBuf, 0, pending);
            pendingOut = 0;
        }
        if (!headerDone) {
            new ArchiveEntry().writeTo(this);
            headerDone = true;
        }
        long before = strm.totalIn + strm.totalOut + pending;
        int length = strm.inAvail;
        if (length > 0) {
            byte[] input = new byte[length];
            strm.readOut(input, 0, length);
            crc.update(input, 0, length);
            inputSize += length;
            deflater.setInput(input);
        }
        if (flush == 4) {
            deflater.finish();
        }
        int mode = flush == 3 ? Deflater.FULL_FLUSH : flush == 0 || flush == 4 ? Deflater.NO_FLUSH : Deflater.SYNC_FLUSH;
        while (true) {
            if (pending == pendingBuf.length) {
                grow();
            }
            int n = deflater.deflate(pendingBuf, pending, pendingBuf.length - pending, mode);
            pending += n;
            if (pending < pendingBuf.length && (deflater.needsInput() || deflater.finished()) && !(flush == 4 && !deflater.finished())) {
                break;
            }
        }
        if (gzip && deflater.finished() && !trailerDone) {
            putInt((int) crc.getValue());
            putInt((int) inputSize);
            trailerDone = true;
        }
        strm.copyOut();
        if (flush == 4 && deflater.finished() && pending == 0) {
            return ZStream.Z_STREAM_END;
        }
        return strm.totalIn + strm.totalOut + pending == before && flush != 4 ? Z_BUF_ERROR : ZStream.Z_OK;
    }

    int setParams(int level, int strategy) {
        if (deflater == null || level < -1 || level > 9 || strategy < 0 || strategy > 2) {
            return ZStream.Z_STREAM_ERROR;
        }
        this.level = level == Deflater.DEFAULT_COMPRESSION ? 6 : level;
        deflater.setLevel(this.level);
        deflater.setStrategy(strategy == 1 ? Deflater.FILTERED : strategy == 2 ? Deflater.HUFFMAN_ONLY : Deflater.DEFAULT_STRATEGY);
        return ZStream.Z_OK;
    }

    int setDictionary(byte[] dictionary, int length) {
        if (deflater == null || gzip) {
            return ZStream.Z_STREAM_ERROR;
        }
        deflater.setDictionary(dictionary, 0, length);
        return ZStream.Z_OK;
    }

    int end() {
        if (deflater == null) {
            return ZStream.Z_STREAM_ERROR;
        }
        deflater.end();
        deflater = null;
        pendingBuf = null;
        return ZStream.Z_OK;
    }

    /** The JDK's deflater cannot be copied, so a stream cannot be duplicated mid-way. */
    static int copy(ZStream dest, ZStream src) {
        return ZStream.Z_STREAM_ERROR;
    }

    void putByte(byte b) {
        if (pending == pendingBuf.length) {
            grow();
        }
        pendingBuf[pending++] = b;
    }

    void putBytes(byte[] bytes, int offset, int length) {
        for (int i = 0; i < length; i++) {
            putByte(bytes[offset + i]);
        }
    }

    void putShort(int w) {
        putByte((byte) w);
        putByte((byte) (w >>> 8));
    }

    private void putInt(int w) {
        putShort(w);
        putShort(w >>> 16);
    }

    private void grow() {
        byte[] bigger = new byte[pendingBuf.length * 2];
        System.arraycopy(pendingBuf, 0, bigger, 0, pending);
        pendingBuf = bigger;
    }
}

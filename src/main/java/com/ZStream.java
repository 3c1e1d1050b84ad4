/*
 * Carries the input and output buffer cursors and byte totals for one compression stream, and
 * routes calls to either an InflateState in inflater or a DeflateState in state. The init methods
 * build the inflater, and the initBits, initChecked and initRaw methods build the deflater. Later
 * operations delegate to whichever exists and return Z_STREAM_ERROR when it is absent. copyOut and
 * readOut move bytes between the deflater and the caller's buffers, updating offsets, available
 * counts and totals together.
 */
package com;

class ZStream {
    static final int Z_OK = 0;
    static final int Z_STREAM_END = 1;
    static final int Z_STREAM_ERROR = -2;

    byte[] inBuffer; // next input byte
    int inOffset;
    int inAvail; // number of bytes available in inBuffer
    long totalIn; // total nb of input bytes read so far

    byte[] outBuffer; // next output byte should be put there
    int outOffset;
    int outAvail; // remaining free space in outBuffer
    long totalOut; // total nb of bytes output so far

    String msg;

    DeflateState state;

    InflateState inflater;

    int dummy;

    /**
     * Checksum sink fed input bytes by readOut; the no-argument constructor uses an
     * Adler32Checksum.
     */
    ByteStream adapter;

    ZStream() {
        this(new Adler32Checksum());
    }

    ZStream(ByteStream adapter) {
        this.adapter = adapter;
    }

    int getAdler() {
        // Creates a new inflater with window bits 15 and returns its init code.
        return init(15);
    }

    int init(boolean nowrap) {
        return initInner(15, nowrap);
    }

    int init(int w) {
        return initInner(w, false);
    }

    int init(CompressionType mode) {
       return  this.init(15, mode);
    }

    int init(int windowBits, CompressionType mode) {
        boolean build = ZlibCodec2.isDebug();
        boolean nowrap = false;
        // Worked values for windowBits 15: noneMode passes -15 to the inflater, gzipMode passes
        // 31, and anyMode passes 15 with bit 30 set.
        if (mode == CompressionModes.noneMode) {
            nowrap = true;

            // Each mode branch returns at once unless ZlibCodec2.isDebug() is true; in that case
            // control falls through to the final initInner call with the adjusted values.
            if (!build) return this.initInner(windowBits, nowrap);
        }

        if (mode == CompressionModes.gzipMode) {
            windowBits += 16;

            if (!build) return this.initInner(windowBits, nowrap);
        }

        if (mode == CompressionModes.anyMode) {
            windowBits |= 1073741824;

            if (!build) return this.initInner(windowBits, nowrap);
        }

        if (mode == CompressionModes.zlibMode) {
        }

        return this.initInner(windowBits, nowrap);
    }

    int initInner(int w, boolean nowrap) {
        inflater = new InflateState(this);
        // nowrap is carried as a negated window size, so 15 becomes -15.
        return inflater.init(nowrap ? -w : w);
    }

    int inflate(int f) {
        if (inflater == null) return Z_STREAM_ERROR;
        return inflater.inflate(f);
    }

    int getStatus() {
        if (inflater == null) return Z_STREAM_ERROR;
        return inflater.getStatus();
    }

    int getCode() {
        if (inflater == null) return Z_STREAM_ERROR;
        return inflater.getCode();
    }

    int getDictId() {
        if (inflater == null) return Z_STREAM_ERROR;
        return inflater.getDictId();
    }

    int setDictionary(byte[] dictionary, int dictLength) {
        if (inflater == null) return Z_STREAM_ERROR;
        return inflater.setDictionary(dictionary, dictLength);
    }

    boolean isFinished() {
        // Unlike the other inflater calls this has no null check, so it needs an init call first.
        return inflater.mode == InflateState.DONE;
    }

    int initBits(int w) {
        return initBits(w, 15);
    }

    int initBits(int bits, boolean nowrap) {
        return initRaw(bits, 15, nowrap);
    }

    int initBits(int bits, int windowBits) {
        return initRaw(bits, windowBits, false);
    }

    int initChecked(int bits, int size, int windowBits, CompressionType compressionType) {
        boolean release = ZlibCodec2.isRelease();
        // Sizes outside 9..15 fail before any deflater is built. For gzipMode a size of 12 becomes
        // 28, and anyMode is rejected.
        if (size < 9 || size > 15) return Z_STREAM_ERROR;
        if (compressionType == CompressionModes.noneMode) {
            size *= -1;

            if (release) return initRaw(bits, size, windowBits);
        }

        if (compressionType == CompressionModes.gzipMode) {
            size += 16;

            if (release) return initRaw(bits, size, windowBits);
        }

        if (compressionType == CompressionModes.anyMode) {
            return Z_STREAM_ERROR;
        }

        if (compressionType == CompressionModes.zlibMode) {
        }

        return initRaw(bits, size, windowBits);
    }

    int initRaw(int w, int bits, int bufsize) {
        state = new DeflateState(this);
        return state.init(w, bits, bufsize);
    }

    int initRaw(int w, int bits, boolean nowrap) {
        state = new DeflateState(this);
        return state.initSimple(w, nowrap ? -bits : bits);
    }

    int inflateBlock(int f) {
        if (state == null) return Z_STREAM_ERROR;
        return state.deflate(f);
    }

    int endState() {
        if (state == null) return Z_STREAM_ERROR;
        int ret = state.end();
        // Dropping the deflater makes later deflater calls return Z_STREAM_ERROR until it is built
        // again.
        state = null;
        return ret;
    }

    int inflateBlock(int f, int max) {
        if (state == null) return Z_STREAM_ERROR;
        return state.setParams(f, max);
    }

    int inflateBlock(byte[] header, int headerOffset) {
        if (state == null) return Z_STREAM_ERROR;
        return state.setDictionary(header, headerOffset);
    }

    void copyOut() {
        // Copies as much pending deflater output as fits: with 100 pending and 40 free, it copies
        // 40 and leaves 60 pending from offset 40.
        int len = state.pending;
        if (len > outAvail) len = outAvail;
        if (len == 0) return;

        if (state.pendingBuf.length <= state.pendingOut ||
                outBuffer.length <= outOffset ||
                (state.pendingBuf.length < (state.pendingOut + len)) ||
                (outBuffer.length < (outOffset + len))) {
        }

        System.arraycopy(state.pendingBuf, state.pendingOut, outBuffer, outOffset, len);

        outOffset += len;
        state.pendingOut += len;
        totalOut += len;
        outAvail -= len;
        state.pending -= len;
        if (state.pending == 0) {
            // Once drained, the next output starts from the buffer's beginning.
            state.pendingOut = 0;
        }
    }

    int readOut(byte[] data, int offset, int count) {
        int amount = inAvail;
        // Takes at most count bytes, and needs the deflater to exist because it reads state.wrap.
        if (amount > count) amount = count;
        if (amount == 0) return 0;
        inAvail -= amount;

        // When wrapping is on, the bytes go to the checksum adapter before inOffset advances past
        // them.
        if (state.wrap != 0) {
            adapter.write(inBuffer, inOffset, amount);
        }

        System.arraycopy(inBuffer, inOffset, data, offset, amount);
        inOffset += amount;
        totalIn += amount;
        return amount;
    }

    long getPosition() {
        return adapter.getPosition();
    }

    void reset() {
        // Clears the buffers and message only; totals and the inflater or deflater stay as they
        // are.
        inBuffer = null;
        outBuffer = null;
        msg = null;
    }

    void setOutput(byte[] buffer) {
        setOutput(buffer, 0, buffer.length);
    }

    void setOutput(byte[] buffer, int offset, int availableSpace) {
        outBuffer = buffer;
        outOffset = offset;
        outAvail = availableSpace;
    }

    void feed(byte[] data) {
        feed(data, 0, data.length, false);
    }

    void feed(byte[] data, boolean appendBuffer) {
        feed(data, 0, data.length, appendBuffer);
    }

    void feed(byte[] data, int offset, int length, boolean appendBuffer) {
        boolean release = ZlibCodec2.isDebug();
        // An empty append to existing input leaves the current input untouched.
        if (length <= 0 && appendBuffer && inBuffer != null) return;

        if (inAvail > 0 && appendBuffer) {
            // Joins the unread tail with the new slice in a fresh array: 3 bytes left plus 5 new
            // gives an 8-byte buffer starting at offset 0.
            byte[] newBuffer = new byte[inAvail + length];
            System.arraycopy(inBuffer, inOffset, newBuffer, 0, inAvail);
            System.arraycopy(data, offset, newBuffer, inAvail, length);
            inBuffer = newBuffer;
            inOffset = 0;
            inAvail += length;

            if (!release) return;
        }

        // Otherwise the new slice replaces the input, and any unread bytes are dropped.
        inBuffer = data;
        inOffset = offset;
        inAvail = length;
    }

    byte[] getInBuffer() {
        return inBuffer;
    }

    void setInBuffer(byte[] buffer) {
        inBuffer = buffer;
    }

    int getInOffset() {
        return inOffset;
    }

    void setInOffset(int offset) {
        inOffset = offset;
    }

    int getInAvail() {
        return inAvail;
    }

    void setInAvail(int avail) {
        inAvail = avail;
    }

    byte[] getOutBuffer() {
        return outBuffer;
    }

    void setOutBuffer(byte[] buffer) {
        this.outBuffer = buffer;
    }

    int getOutOffset() {
        return outOffset;
    }

    void setOutOffset(int offset) {
        this.outOffset = offset;
    }

    int getOutAvail() {
        return outAvail;
    }

    void setOutAvail(int avail) {
        outAvail = avail;
    }

    long getTotalOut() {
        return totalOut;
    }

    long getTotalIn() {
        return totalIn;
    }

    String getMsg() {
        return msg;
    }

    int endStream() {
        // The base version does nothing and reports Z_OK; ZStreamChecked overrides it and
        // isFinishedFlag to track an ended stream.
        return Z_OK;
    }

    boolean isFinishedFlag() {
        return false;
    }
}

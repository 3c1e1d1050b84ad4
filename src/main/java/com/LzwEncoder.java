/*
 * Compresses a width-by-height array of pixel indices with GIF-style variable-width LZW and writes
 * the output as length-prefixed sub-blocks. encode writes the minimum code size, runs compress,
 * and ends with a zero-length block. compress reads pixels through readByte and finds (prefix,
 * pixel) pairs in an open-addressed hash table. It sends each code to output, which packs the
 * codes least-significant bit first and widens them as the dictionary grows. writeByte and
 * flushBuffer then group the packed bytes into blocks. The fields curBits, maxCode, freeEntry and
 * clearFlag are shared between compress and output.
 */
package com;

import java.io.IOException;
import java.io.OutputStream;

public class LzwEncoder {
    private static final int EOF = -1;
    private static final int BITS = 12;
    private static final int HSIZE = 5003;
    private final int imageWidth, imageHeight;
    private final byte[] pixels;
    private final int minCodeSize;
    private int remainingBytes, pixelIndex;
    int curBits;
    int maxBits;
    int maxCode;
    int maxMaxCode;
    int[] hashTable;
    int[] codeTable;
    int hashSize;
    int freeEntry;
    boolean clearFlag;
    int initCodeSize;
    int clearCode, eofCode;
    int accumulator;
    int accumBitCount;
    int[] bitMasks;
    int accumCount;
    byte[] accumBuffer;

    LzwEncoder( int imageWidth, int imageHeight, byte[] pixels, int minCodeSize ) {
        this.maxBits = BITS;
        this.maxMaxCode = 1 << BITS;
        this.hashTable = new int[HSIZE];
        this.codeTable = new int[HSIZE];
        this.hashSize = HSIZE;
        this.freeEntry = 0;
        this.clearFlag = false;
        this.accumulator = 0;
        this.accumBitCount = 0;
        this.bitMasks = new int[] {0x0000, 0x0001, 0x0003, 0x0007, 0x000F, 0x001F, 0x003F, 0x007F, 0x00FF, 0x01FF, 0x03FF, 0x07FF, 0x0FFF, 0x1FFF, 0x3FFF, 0x7FFF, 0xFFFF};
        this.accumBuffer = new byte[256];
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        this.pixels = pixels;
        // Values below 2 are raised to 2, so 1 becomes 2.
        this.minCodeSize = Math.max(2, minCodeSize);
    }

    void writeByte( byte c, OutputStream outs ) throws IOException {
        this.accumBuffer[this.accumCount++] = c;
        // Blocks hold at most 254 bytes, because flushBuffer writes the count as a single length
        // byte in front of the data.
        if (this.accumCount >= 254) {
            this.flushBuffer(outs);
        }
    }

    /**
     * Called when the dictionary is full. The clear code is still written at the current width,
     * and clearFlag then makes output reset the width to initCodeSize.
     */
    void clearBlock( OutputStream outs ) throws IOException {
        this.clearHash(this.hashSize);
        this.freeEntry = this.clearCode + 2;
        this.clearFlag = true;
        this.output(this.clearCode, outs);
    }

    void clearHash( int hsize ) {
        int i = 0;
        while (i < hsize) {
            this.hashTable[i++] = -1;
        }
    }

    void compress( int initBits, OutputStream outs ) throws IOException {
        int fcode, c, i, ent, disp, hsize_reg;
        int hshift;

        this.initCodeSize = initBits;
        this.clearFlag = false;
        this.curBits = this.initCodeSize;
        this.maxCode = this.maxCodeFor(this.curBits);
        // With minCodeSize 8, initBits is 9, so clearCode is 256, eofCode is 257 and the first
        // free code is 258.
        this.clearCode = 1 << (initBits - 1);
        this.eofCode = this.clearCode + 1;
        this.freeEntry = this.clearCode + 2;
        this.accumCount = 0;
        ent = this.readByte();
        hshift = 0;
        fcode = this.hashSize;
        while (fcode < 65536) {
            ++hshift;
            fcode *= 2;
        }
        // hashSize 5003 doubles four times before reaching at least 65536 (80048), so hshift is 4.
        // This keeps the index (c<<4)^ent below 4096, which is inside the 5003-entry table.
        hshift = 8 - hshift;
        hsize_reg = this.hashSize;
        this.clearHash(hsize_reg);
        this.output(this.clearCode, outs);
        outer_loop: while ((c = this.readByte()) != EOF) {
            // The key puts the pixel above the 12-bit prefix. For example, c=3 and ent=258 give
            // 3*4096+258=12546.
            fcode = (c << this.maxBits) + ent;
            i = (c << hshift) ^ ent;
            if (this.hashTable[i] == fcode) {
                ent = this.codeTable[i];
                continue;
            } else if (this.hashTable[i] >= 0) {
                // secondary probe on hash collision
                disp = hsize_reg - i;
                // Slot 0 would give a step of the full table size, so a step of 1 is used there
                // instead.
                if (i == 0) disp = 1;
                do {
                    if ((i -= disp) < 0) {
                        i += hsize_reg;
                    }
                    if (this.hashTable[i] == fcode) {
                        ent = this.codeTable[i];
                        continue outer_loop;
                    }
                } while (this.hashTable[i] >= 0);
            }
            // When no match is found, the current prefix is emitted, the pixel starts a new
            // string, and the pair takes the free slot i reached by probing.
            this.output(ent, outs);
            ent = c;
            // Once 4096 codes are in use, no entry is added and the table is reset instead.
            if (this.freeEntry < this.maxMaxCode) {
                this.codeTable[i] = this.freeEntry++;
                this.hashTable[i] = fcode;
            } else {
                this.clearBlock(outs);
            }
        }
        this.output(ent, outs);
        this.output(this.eofCode, outs);
    }

    void encode( OutputStream os ) throws IOException {
        os.write(this.minCodeSize);
        // readByte returns EOF after exactly width*height pixels, whatever the array length.
        this.remainingBytes = this.imageWidth * this.imageHeight;
        this.pixelIndex = 0;
        this.compress(this.minCodeSize + 1, os);
        os.write(0);
    }

    void flushBuffer( OutputStream outs ) throws IOException {
        if (this.accumCount > 0) {
            outs.write(this.accumCount);
            outs.write(this.accumBuffer, 0, this.accumCount);
            this.accumCount = 0;
        }
    }

    final int maxCodeFor( int n_bits ) {
        return (1 << n_bits) - 1;
    }

    private int readByte() {
        if (this.remainingBytes == 0) return EOF;
        --this.remainingBytes;
        byte pix = this.pixels[this.pixelIndex++];
        // Masking gives 0..255, so a pixel can never equal EOF.
        return pix & 0xff;
    }

    void output( int code, OutputStream outs ) throws IOException {
        // Only the bits still waiting from earlier codes are kept below the new code.
        this.accumulator &= this.bitMasks[this.accumBitCount];
        if (this.accumBitCount > 0) {
            this.accumulator |= (code << this.accumBitCount);
        } else {
            this.accumulator = code;
        }
        this.accumBitCount += this.curBits;
        // For example, 3 pending bits plus a 9-bit code make 12, so one byte is written and 4 bits
        // stay pending.
        while (this.accumBitCount >= 8) {
            this.writeByte((byte) (this.accumulator & 0xff), outs);
            this.accumulator >>= 8;
            this.accumBitCount -= 8;
        }
        // For example, at 9 bits maxCode is 511, and when freeEntry passes it the width becomes 10
        // with maxCode 1023. At 12 bits maxCode becomes 4096, which stops further growth, so
        // compress resets the table instead.
        if (this.freeEntry > this.maxCode || this.clearFlag) {
            if (this.clearFlag) {
                this.maxCode = this.maxCodeFor(this.curBits = this.initCodeSize);
                this.clearFlag = false;
            } else {
                ++this.curBits;
                if (this.curBits == this.maxBits) {
                    this.maxCode = this.maxMaxCode;
                } else {
                    this.maxCode = this.maxCodeFor(this.curBits);
                }
            }
        }
        if (code == this.eofCode) {
            // The last partial byte is written padded with zero bits, and then the buffered block
            // is flushed.
            while (this.accumBitCount > 0) {
                this.writeByte((byte) (this.accumulator & 0xff), outs);
                this.accumulator >>= 8;
                this.accumBitCount -= 8;
            }
            this.flushBuffer(outs);
        }
    }
}

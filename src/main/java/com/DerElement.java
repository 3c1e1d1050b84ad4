/*
 * Views one DER tag-length-value element inside a shared byte array without copying it. Tag tests
 * read the byte at offset, getValue copies the content, and getChildren splits a constructed
 * element's content into child views over the same array, each checked against the parent's end.
 */
package com;

import java.util.ArrayList;

class DerElement {

    DerElement(byte abyte0[]) throws DerException {
        this(abyte0, 0, abyte0.length);
    }

    DerElement(byte abyte0[], int i, int j) throws DerException {
        super();
        data = abyte0;
        offset = i;
        length = j;
        // Written this way so the check cannot overflow as offset + length could.
        if(offset < 0 || length < 0 || offset > data.length - length)
            throw new DerException();
    }

    int currentByte() {
        return data[offset] & 0xff;
    }

    boolean isSequence() {
        return currentByte() == 48;
    }

    boolean isInteger() {
        return currentByte() == 2;
    }

    boolean isOid() {
        return currentByte() == 6;
    }

    boolean isOctetString() {
        return currentByte() == 4;
    }

    boolean isNull() {
        return currentByte() == 5;
    }

    boolean isBitString() {
        return currentByte() == 3;
    }

    /**
     * For example, 1 is compared with tag 0x81, and arguments with bits 0x20 or 0x40 set are
     * rejected.
     */
    boolean isPrimitiveContext(int i) {
        if((i & 0xffffff00) != 0 || (i & 0x60) != 0) {
            throw new IllegalArgumentException();
        }
        return currentByte() == ((i | 0x80) & 0xff);
    }

    boolean isConstructedContext(int i) {
        if((i & 0xffffff00) != 0 || (i & 0x40) != 0) {
            throw new IllegalArgumentException();
        }
        return currentByte() == ((i | 0xa0) & 0xff);
    }

    /**
     * Advances ai[0] past the length: a byte below 0x80 is the length itself, else its low 7 bits
     * count the big-endian bytes that follow, so 82 01 00 gives 256.
     */
    private int readLength(int ai[]) {
        int i = ai[0];
        int j = data[i++] & 0xff;
        if((j & 0x80) != 0) {
            int k = j & 0x7f;
            for(j = 0; k-- > 0;) {
                j = j << 8;
                j += data[i++] & 0xff;
            }

        }
        ai[0] = i;
        return j;
    }

    byte[] getValue() {
        int ai[] = {
            offset + 1
        };
        int i = readLength(ai);
        int j = ai[0];
        int end = offset + length;
        if(i < 0 || j > end || i > end - j)
            throw new IndexOutOfBoundsException();
        byte abyte0[] = new byte[i];
        System.arraycopy(data, j, abyte0, 0, abyte0.length);
        return abyte0;
    }

    /**
     * Child tags are one byte; for 30 06 02 01 05 04 01 AA this gives views at offsets 2 and 5,
     * three bytes each.
     */
    DerElement[] getChildren() throws DerException {
        byte byte0 = data[offset];
        int ai[] = {
            offset + 1
        };
        int i = 0;
        int j = readLength(ai);
        if(byte0 == 5)
            return new DerElement[0];
        i = ai[0];
        int end = offset + length;
        if(j < 0 || i > end || j > end - i)
            throw new DerException();
        ArrayList arraylist = new ArrayList();
        while (j > 0)  {
            int k = 1;
            i++;
            j--;
            if(i >= end)
                throw new DerException();
            int l = i;
            ai[0] = i;
            int i1 = readLength(ai);
            i = ai[0];
            if(i1 < 0 || i > end || i1 > end - i)
                throw new DerException();
            // j tracks unread content bytes, so the tag, length field and content of each child
            // are all subtracted from it.
            j -= i - l;
            k += i - l;
            arraylist.add(new DerElement(data, l - 1, k + i1));
            i += i1;
            j -= i1;
        }
        DerElement aderelement[] = new DerElement[arraylist.size()];
        arraylist.toArray(aderelement);
        return aderelement;
    }

    int length;

    int offset;

    byte data[];

}

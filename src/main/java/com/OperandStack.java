package com;

/** A growing byte array that class-file data is written into, big-endian. */
public class OperandStack {
    byte[] data;
    int length;

    public OperandStack() {
        this(64);
    }

    public OperandStack(int capacity) {
        data = new byte[capacity];
    }

    private void ensure(int more) {
        if (length + more > data.length) {
            byte[] bigger = new byte[Math.max(2 * data.length, length + more)];
            System.arraycopy(data, 0, bigger, 0, length);
            data = bigger;
        }
    }

    public OperandStack putByte(int b) {
        ensure(1);
        data[length++] = (byte) b;
        return this;
    }

    /** Two single bytes. */
    public OperandStack putTwoBytes(int b1, int b2) {
        ensure(2);
        data[length++] = (byte) b1;
        data[length++] = (byte) b2;
        return this;
    }

    public OperandStack putShort(int s) {
        ensure(2);
        data[length++] = (byte) (s >>> 8);
        data[length++] = (byte) s;
        return this;
    }

    /** A byte and a short. */
    public OperandStack putByteAndShort(int b, int s) {
        return putByte(b).putShort(s);
    }

    public OperandStack putInt(int i) {
        return putShort(i >>> 16).putShort(i);
    }

    public OperandStack putLong(long l) {
        return putInt((int) (l >>> 32)).putInt((int) l);
    }

    public OperandStack putBytes(byte[] bytes, int offset, int count) {
        ensure(count);
        System.arraycopy(bytes, offset, data, length, count);
        length += count;
        return this;
    }

    /** A string in the class file's modified UTF-8, after its length in bytes. */
    public OperandStack putUtf8(String s) {
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        try (java.io.DataOutputStream out = new java.io.DataOutputStream(bytes)) {
            out.writeUTF(s);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        byte[] encoded = bytes.toByteArray();
        return putBytes(encoded, 0, encoded.length);
    }
}

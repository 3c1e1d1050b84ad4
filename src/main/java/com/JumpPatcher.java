package com;

/**
 * A place in a method's code that jumps go to. A jump written before the place is known leaves a
 * blank offset that is filled in when the place is reached.
 */
public class JumpPatcher {
    /** Set once the place's position is known. */
    static final int RESOLVED = 2;

    int status;
    int position;
    /** Pairs of (jump instruction offset, offset field position); a negative field is a wide one. */
    private int[] references = new int[0];
    private int referenceCount;

    /** Writes the offset of a jump from the instruction at source, or a blank to be filled in. */
    void put(CodeWriter owner, OperandStack out, int source, boolean wide) {
        if ((status & RESOLVED) != 0) {
            if (wide) {
                out.putInt(position - source);
            } else {
                out.putShort(position - source);
            }
            return;
        }
        addReference(source, wide ? -1 - out.length : out.length);
        if (wide) {
            out.putInt(0);
        } else {
            out.putShort(0);
        }
    }

    private void addReference(int source, int field) {
        if (referenceCount + 2 > references.length) {
            references = java.util.Arrays.copyOf(references, references.length + 8);
        }
        references[referenceCount++] = source;
        references[referenceCount++] = field;
    }

    /** The place is at this position: fills in the jumps written before it. */
    void resolve(CodeWriter owner, int position, byte[] data) {
        this.status |= RESOLVED;
        this.position = position;
        for (int i = 0; i < referenceCount; i += 2) {
            int offset = position - references[i];
            int field = references[i + 1];
            if (field >= 0) {
                data[field] = (byte) (offset >>> 8);
                data[field + 1] = (byte) offset;
            } else {
                field = -1 - field;
                data[field] = (byte) (offset >>> 24);
                data[field + 1] = (byte) (offset >>> 16);
                data[field + 2] = (byte) (offset >>> 8);
                data[field + 3] = (byte) offset;
            }
        }
    }
}

/*
 * Represents one entry owned by a ClassWriter. The constructor appends the entry to the writer's
 * linked list and stores the constant-pool indices of its name and descriptor. write emits the
 * access flags and the two indices followed by a zero attribute count, which is the 8 bytes that
 * getSize reports.
 */
package com;

import support.GuardException;

public final class ConstantEntry {
    private final int nameIndex;
    ConstantEntry next;
    private final int descIndex;
    private final int access;

    public ConstantEntry(ClassWriter writer, int access, String name, String descriptor) {
        GuardException[] guards = StackGuard.getGuards();
        // Entries are chained through next in creation order, and lastEntry always points at the
        // newest one.
        if(writer.firstEntry == null) {
            writer.firstEntry = this;
            if(guards != null) {
                writer.lastEntry.next = this;
            }
        } else {
            writer.lastEntry.next = this;
        }

        writer.lastEntry = this;
        this.access = access;
        this.nameIndex = writer.newUtf8(name);
        this.descIndex = writer.newUtf8(descriptor);
    }

    public void visitEnd() {
    }

    /**
     * This is four two-byte values, matching the four putShort calls in write.
     */
    int getSize() {
        return 8;
    }

    void write(OperandStack out) {
        // clears the internal 0x60000 flags, then writes an empty attribute count
        out.putShort(this.access & ~393216).putShort(this.nameIndex).putShort(this.descIndex);
        out.putShort(0);
    }
}

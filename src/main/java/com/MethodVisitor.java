package com;

/** Receives the instructions of a method's body, one call each, in order. */
public interface MethodVisitor {
    void visitInsn(int opcode);

    void visitIntInsn(int opcode, int operand);

    void visitVarInsn(int opcode, int var);

    void visitTypeInsn(int opcode, String type);

    void visitFieldInsn(int opcode, String owner, String name, String descriptor);

    void visitMethodInsn(int opcode, String owner, String name, String descriptor);

    void visitJumpInsn(int opcode, JumpPatcher label);

    void visitLabel(JumpPatcher label);

    void visitLdcInsn(Object value);

    void visitIincInsn(int var, int increment);

    void visitMaxs(int maxStack, int maxLocals);

    void visitEnd();
}

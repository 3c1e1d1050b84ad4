package com;

import support.GuardException;

public class CodeWriter implements MethodVisitor {
    CodeWriter successor;
    final ClassWriter classWriter;
    private int access;
    private final int nameIndex;
    private final int descriptorIndex;
    int exceptionCount;
    int[] exceptions;
    private OperandStack code;
    private int maxStack;
    private int maxLocals;
    private static final String[] constantNames;

    // Decodes the string constants used by this class.
    static {
        String[] decoded = new String[4];
        java.util.Arrays.fill(decoded, "");
        int count = 0;
        String encoded = "";
        int encodedLength = "".length();
        char chunkLength = '\u0004';
        int offset = -1;
        outer:
        while (true) {
            int salt = 12;
            offset++;
            String chunk = encoded.substring(offset, Math.min(offset + chunkLength, encoded.length()));
            int stage = -1;
            while (true) {
                char[] chars = chunk.toCharArray();
                int index = 0;
                while (true) {
                    if (chars.length <= index) {
                        String value = new String(chars).intern();
                        switch (stage) {
                            case 0:
                                decoded[count++] = value;
                                if ((offset += chunkLength) < encodedLength) {
                                    chunkLength = encoded.charAt(offset);
                                    break;
                                }
                                constantNames = decoded;
                                break outer;
                            default:
                                decoded[count++] = value;
                                if ((offset += chunkLength) < encodedLength) {
                                    chunkLength = encoded.charAt(offset);
                                    continue outer;
                                }
                                encoded = "";
                                encodedLength = "".length();
                                chunkLength = '\n';
                                offset = -1;
                                break;
                        }
                        salt = 36;
                        offset++;
                        chunk = encoded.substring(offset, Math.min(offset + chunkLength, encoded.length()));
                        stage = 0;
                        break;
                    }
                    int mask;
                    switch (index % 7) {
                        case 0:
                            mask = 20;
                            break;
                        case 1:
                            mask = 61;
                            break;
                        case 2:
                            mask = 102;
                            break;
                        case 3:
                            mask = 74;
                            break;
                        case 4:
                            mask = 108;
                            break;
                        case 5:
                            mask = 52;
                            break;
                        default:
                            mask = 126;
                            break;
                    }
                    chars[index] = (char) (chars[index] ^ (salt ^ mask));
                    index++;
                }
            }
        }
    }

    public CodeWriter(ClassWriter classWriter, int access, String name, String descriptor, String signature, String[] exceptions) {
        GuardException[] guards = JavaType.guards();
        this.code = new OperandStack();
        if (classWriter.firstMethod == null) {
            classWriter.firstMethod = this;
            if (guards != null) {
                classWriter.lastMethod.successor = this;
            }
        } else {
            classWriter.lastMethod.successor = this;
        }
        classWriter.lastMethod = this;
        this.classWriter = classWriter;
        this.access = access;
        this.nameIndex = classWriter.newUtf8(name);
        this.descriptorIndex = classWriter.newUtf8(descriptor);
        if (exceptions != null && exceptions.length > 0) {
            this.exceptionCount = exceptions.length;
            this.exceptions = new int[this.exceptionCount];
            for (int i = 0; i < this.exceptionCount; i++) {
                this.exceptions[i] = classWriter.newClassItem(exceptions[i]).slot;
                if (guards != null) {
                    break;
                }
            }
        }
    }

    @Override
    public void visitInsn(int opcode) {
        this.code.putByte(opcode);
    }

    @Override
    public void visitIntInsn(int opcode, int operand) {
        this.code.putTwoBytes(opcode, operand);
    }

    @Override
    public void visitVarInsn(int opcode, int var) {
        GuardException[] guards = JavaType.guards();
        if (var < 4 && opcode != 169) {
            int optimizedOpcode;
            if (opcode < 54 && guards == null) {
                optimizedOpcode = 26 + ((opcode - 21) << 2) + var;
            } else {
                optimizedOpcode = 59 + ((opcode - 54) << 2) + var;
            }
            this.code.putByte(optimizedOpcode);
            if (guards == null) {
                return;
            }
        }
        if (var < 256) {
            this.code.putTwoBytes(opcode, var);
        } else {
            this.code.putByte(196).putByteAndShort(opcode, var);
            if (guards != null) {
                this.code.putTwoBytes(opcode, var);
            }
        }
    }

    @Override
    public void visitTypeInsn(int opcode, String type) {
        HashedKey item = this.classWriter.newClassItem(type);
        this.code.putByteAndShort(opcode, item.slot);
    }

    @Override
    public void visitFieldInsn(int opcode, String owner, String name, String descriptor) {
        HashedKey item = this.classWriter.newFieldItem(owner, name, descriptor);
        this.code.putByteAndShort(opcode, item.slot);
    }

    @Override
    public void visitMethodInsn(int opcode, String owner, String name, String descriptor) {
        GuardException[] guards = JavaType.guards();
        boolean isInterface = opcode == 185;
        HashedKey item = this.classWriter.newMethodItem(owner, name, descriptor, isInterface);
        int argSize = item.intValue;
        if (isInterface) {
            if (argSize == 0) {
                argSize = JavaType.getArgumentSize(descriptor);
                item.intValue = argSize;
            }
            this.code.putByteAndShort(185, item.slot).putTwoBytes((argSize >> 2), 0);
            if (guards == null) {
                return;
            }
        }
        this.code.putByteAndShort(opcode, item.slot);
    }

    @Override
    public void visitJumpInsn(int opcode, JumpPatcher label) {
        if ((label.status & 2) != 0 && label.position - this.code.length < -32768) {
            throw new UnsupportedOperationException();
        }
        this.code.putByte(opcode);
        label.put(this, this.code, this.code.length - 1, opcode == 200);
    }

    @Override
    public void visitLabel(JumpPatcher label) {
        label.resolve(this, this.code.length, this.code.data);
    }

    @Override
    public void visitLdcInsn(Object value) {
        GuardException[] guards = JavaType.guards();
        HashedKey item = this.classWriter.newConstItem(value);
        int slot = item.slot;
        if (item.kind == 5 || item.kind == 6) {
            this.code.putByteAndShort(20, slot);
            if (guards == null) {
                return;
            }
        }
        if (slot >= 256) {
            this.code.putByteAndShort(19, slot);
            if (guards == null) {
                return;
            }
        }
        this.code.putTwoBytes(18, slot);
    }

    @Override
    public void visitIincInsn(int var, int increment) {
        this.code.putByte(132).putTwoBytes(var, increment);
    }

    @Override
    public void visitMaxs(int maxStack, int maxLocals) {
        this.maxStack = maxStack;
        this.maxLocals = maxLocals;
    }

    @Override
    public void visitEnd() {
    }

    final int computeSize() {
        int size = 8;
        if (this.code.length > 0) {
            this.classWriter.newUtf8(constantNames[3]);
            size += 18 + this.code.length + 0;
        }
        if (this.exceptionCount > 0) {
            this.classWriter.newUtf8(constantNames[1]);
            size += 8 + 2 * this.exceptionCount;
        }
        return size;
    }

    final void putMethod(OperandStack out) {
        int maxFlags = 393216;
        GuardException[] guards = JavaType.guards();
        out.putShort(this.access & ~maxFlags).putShort(this.nameIndex).putShort(this.descriptorIndex);
        int attributeCount = 0;
        if (this.code.length > 0) {
            attributeCount++;
        }
        if (this.exceptionCount > 0) {
            attributeCount++;
        }
        out.putShort(attributeCount);
        if (this.code.length > 0) {
            int codeAttrLength = 12 + this.code.length + 0;
            out.putShort(this.classWriter.newUtf8(constantNames[0])).putInt(codeAttrLength);
            out.putShort(this.maxStack).putShort(this.maxLocals);
            out.putInt(this.code.length).putBytes(this.code.data, 0, this.code.length);
            out.putShort(0);
            out.putShort(0);
        }
        if (this.exceptionCount > 0) {
            out.putShort(this.classWriter.newUtf8(constantNames[2])).putInt(2 * this.exceptionCount + 2);
            out.putShort(this.exceptionCount);
            for (int i = 0; i < this.exceptionCount; i++) {
                out.putShort(this.exceptions[i]);
                if (guards != null) {
                    break;
                }
            }
        }
    }
}

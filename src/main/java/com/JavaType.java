/*
 * Models Java type descriptors: the nine primitive types are shared constants, while array and
 * object types are parsed into views over a char buffer. fromDescriptor and getArgumentTypes both
 * go through parseType, which records the buffer, start offset and length. getDescriptor,
 * getInternalName and getClassName rebuild text from those three fields, and getArgumentSize walks
 * a method descriptor's parameters to count slots. Each parsing loop reads the static lookup table
 * first, and the loops behave as described below only while that table is null, as the static
 * initializer leaves it.
 */
package com;

import support.GuardException;

public class JavaType {
    /** Obfuscator guard array of the code writer; it writes the short forms while it is unset. */
    private static support.GuardException[] guards;

    static support.GuardException[] guards() {
        return guards;
    }


    public static final JavaType VOID_TYPE;

    public static final JavaType BOOLEAN_TYPE;

    public static final JavaType CHAR_TYPE;

    public static final JavaType BYTE_TYPE;

    public static final JavaType SHORT_TYPE;

    public static final JavaType INT_TYPE;

    public static final JavaType FLOAT_TYPE;

    public static final JavaType LONG_TYPE;

    public static final JavaType DOUBLE_TYPE;

    /**
     * Holds one of the sort codes VOID to OBJECT declared below; getClassName and getArgumentTypes
     * branch on it.
     */
    protected final int sort;
    /**
     * For array and object types, buf is the whole parsed descriptor, shared by every type parsed
     * from it, and off and len select this type's chars. Primitive constants have a null buf.
     */
    private final char[] buf;
    private final int off;
    private final int len;

    private JavaType(final int sort, final char[] buf, final int off, final int len) {
        this.sort = sort;
        this.buf = buf;
        this.off = off;
        this.len = len;
    }

    /**
     * Parses only the first type in the string and ignores anything after it. For example, "I"
     * yields INT_TYPE and "Ljava/lang/String;" yields an OBJECT view.
     */
    public static JavaType fromDescriptor(final String descriptor) {
        return parseType(descriptor.toCharArray(), 0);
    }

    /**
     * Returns the argument slot count shifted left by 2, ORed with the return value's slots (0 for
     * V, 2 for J or D, 1 otherwise). The count starts at 1 for the receiver, and long and double
     * parameters take 2. For "(IJ)V" the count goes 1, 2, 4, so the result is 4<<2|0 = 16.
     */
    public static int getArgumentSize(final String methodDescriptor) {
        final GuardException[] guard = getLookupTable();
        int size = 1;
        int i = 1;
        for (; ; ) {
            char c = methodDescriptor.charAt(i++);
            final boolean isObject;
            if (c == ')') {
                c = methodDescriptor.charAt(i);
                if (guard == null) {
                    return size << 2 | (c == 'V' ? 0 : (c == 'D' || c == 'J' ? 2 : 1));
                }
                isObject = (size << 2) == c;
            } else if (c == '[') {
                // An array takes one slot: its element, read next, counts for it.
                while ((c = methodDescriptor.charAt(i)) == '[') {
                    ++i;
                }
                // A long or double element would add 2 when it is read next, so one is taken back
                // here to keep the array at a single slot.
                if (c == 'D' || c == 'J') {
                    --size;
                }
                continue;
            } else {
                isObject = c == 'L';
            }
            if (isObject) {
                while (methodDescriptor.charAt(i++) != ';') {
                }
                ++size;
                if (guard == null) {
                    continue;
                }
            }
            if (c == 'D' || c == 'J') {
                size += 2;
                if (guard == null) {
                    continue;
                }
            }
            ++size;
        }
    }

    /**
     * Dispatches on the first char. Primitive letters return the shared constants; '[' builds an
     * ARRAY view spanning all leading '[' plus the element, through ';' for object elements;
     * anything else is read as L...; and gives an OBJECT view. "[Ljava/lang/String;" gives off 0
     * and len 19.
     */
    private static JavaType parseType(final char[] buf, final int pos) {
        final GuardException[] guard = getLookupTable();
        int len;

        switch (buf[pos]) {
            case 'V':
                return VOID_TYPE;
            case 'Z':
                return BOOLEAN_TYPE;
            case 'C':
                return CHAR_TYPE;
            case 'B':
                return BYTE_TYPE;
            case 'S':
                return SHORT_TYPE;
            case 'I':
                return INT_TYPE;
            case 'F':
                return FLOAT_TYPE;
            case 'J':
                return LONG_TYPE;
            case 'D':
                return DOUBLE_TYPE;
            case '[':
                len = 1;
                while (true) {
                    if (buf[pos + len] == '[') {
                        ++len;
                        if (guard != null) {
                            break;
                        }
                        continue;
                    }
                    if (buf[pos + len] == 'L') {
                        ++len;
                        do {
                            if (buf[pos + len] == ';') {
                                break;
                            }
                            ++len;
                        } while (guard == null);
                    }
                    break;
                }
                return new JavaType(ARRAY, buf, pos, len + 1);
            default:
                len = 1;
                while (buf[pos + len] != ';') {
                    ++len;

                    if (guard != null) {
                        break;
                    }
                }
                // off skips the leading 'L', and len drops both it and the ';', leaving only a
                // name such as java/lang/String (off 1, len 16).
                return new JavaType(OBJECT, buf, pos + 1, len - 1);
        }
    }

    /**
     * OBJECT views re-add the 'L' and ';' that were dropped at parse time, while ARRAY views
     * already span the full descriptor text.
     */
    public String getDescriptor() {
        if (buf == null) {
            // a primitive type keeps its descriptor letter in the top byte of off
            return String.valueOf((char) (off >>> 24));
        }
        return sort == OBJECT ? 'L' + new String(buf, off, len) + ';' : new String(buf, off, len);
    }

    String getInternalName() {
        return new String(buf, off, len);
    }

    /**
     * Counting starts at 1 because the first char is known to be '['. "[[I" gives 2.
     */
    private int getDimensions() {
        final GuardException[] guard = getLookupTable();
        var i = 1;
        while (buf[off + i] == '[') {
            ++i;

            if (guard != null) {
                break;
            }
        }
        return i;
    }

    /**
     * Makes two passes over the parameters between '(' and ')'. The first counts them to size the
     * array; leading '[' are skipped so that each array counts once through its element. The
     * second parses each parameter and advances by its len, plus 2 for OBJECT to cover the 'L' and
     * ';'. "(I[JLjava/lang/String;)V" yields INT, an ARRAY of len 2 and an OBJECT, with the cursor
     * ending at index 22.
     */
    static JavaType[] getArgumentTypes(final String methodDescriptor) {
        final GuardException[] guard = getLookupTable();
        final char[] buf = methodDescriptor.toCharArray();
        int off = 1;
        var size = 0;
        do {
            char car = buf[off++];
            if (car == ')') {
                if (guard == null) {
                    break;
                }
            } else if (car == 'L') {
                while (buf[off++] != ';') {
                }
                ++size;
                if (guard == null) {
                    continue;
                }
            }
            if (car != '[') {
                ++size;
            }
        } while (guard == null);
        final JavaType[] args = new JavaType[size];
        off = 1;
        size = 0;
        while (buf[off] != ')') {
            if (guard != null) {
                return args;
            }
            args[size] = parseType(buf, off);
            off += args[size].len + (args[size].sort == OBJECT ? 2 : 0);
            ++size;

            if (guard != null) {
                break;
            }
        }
        return args;
    }

    /**
     * Primitives map to fixed NAMES entries. Arrays take the element's class name and append
     * NAMES[9] once per dimension. Objects turn slashes into dots, so java/lang/String becomes
     * java.lang.String.
     */
    protected String getClassName() {
        final GuardException[] guard = getLookupTable();
        switch (sort) {
            case VOID:
                return NAMES[0];
            case BOOLEAN:
                return NAMES[8];
            case CHAR:
                return NAMES[2];
            case BYTE:
                return NAMES[5];
            case SHORT:
                return NAMES[6];
            case INT:
                return NAMES[3];
            case FLOAT:
                return NAMES[1];
            case LONG:
                return NAMES[4];
            case DOUBLE:
                return NAMES[7];
            case ARRAY:
                // The element type starts right after the leading '[' chars, so off plus the
                // dimension count locates it.
                final var sb = new StringBuilder(parseType(buf, off + getDimensions()).getClassName());
                for (var i = getDimensions(); i > 0; --i) {
                    sb.append(NAMES[9]);

                    if (guard != null) {
                        break;
                    }
                }
                return sb.toString();
            case OBJECT:
                return new String(buf, off, len).replace('/', '.');
            default:
                return new String(buf, off, len).replace('/', '.');
        }
    }

    public static final int VOID = 0;
    public static final int BOOLEAN = 1;
    public static final int CHAR = 2;
    public static final int BYTE = 3;
    public static final int SHORT = 4;
    public static final int INT = 5;
    public static final int FLOAT = 6;
    public static final int LONG = 7;
    public static final int DOUBLE = 8;
    public static final int ARRAY = 9;
    public static final int OBJECT = 10;

    /**
     * Filled once by the static initializer with ten strings; getClassName is the only reader.
     */
    private static final String[] NAMES;

    private static GuardException[] lookupTable;

    public static void setLookupTable(GuardException[] lookupTable) {
        JavaType.lookupTable = lookupTable;
    }

    public static GuardException[] getLookupTable() {
        return lookupTable;
    }

    static {
        final String[] decoded = new String[10];
        java.util.Arrays.fill(decoded, "");
        int count = 0;
        setLookupTable(null);

        // Each packed string holds length-prefixed parts; the first part's length is fixed.
        final String[] packed = {"", ""};
        final int[] firstLengths = {4, 7};
        final int[] keys = {77, 25};
        // Each part is read at the current length, and every char is XORed with the string's key
        // combined with a mask that cycles every 7 positions. The char right after a part gives
        // the next part's length.
        for (int part = 0; part < packed.length; part++) {
            final String source = packed[part];
            int length = firstLengths[part];
            int pos = 0;
            while (true) {
                final char[] chars = source.substring(pos, Math.min(pos + length, source.length())).toCharArray();
                for (int index = 0; index < chars.length; index++) {
                    final int mask;
                    switch (index % 7) {
                        case 0:
                            mask = 99;
                            break;
                        case 1:
                            mask = 71;
                            break;
                        case 2:
                            mask = 23;
                            break;
                        case 3:
                            mask = 16;
                            break;
                        case 4:
                            mask = 14;
                            break;
                        case 5:
                            mask = 113;
                            break;
                        default:
                            mask = 17;
                            break;
                    }
                    chars[index] = (char) (chars[index] ^ (keys[part] ^ mask));
                }
                // count is shared by both packed strings, so NAMES is filled in order: all parts
                // of the first string, then those of the second.
                decoded[count++] = new String(chars).intern();
                pos += length;
                if (pos >= source.length()) {
                    break;
                }
                length = source.charAt(pos);
                pos++;
            }
        }

        NAMES = decoded;
        // Each primitive constant has len 1, which lets getArgumentTypes step past a primitive
        // parameter by exactly one char.
        VOID_TYPE = new JavaType(VOID, null, 1443168256, 1);
        BOOLEAN_TYPE = new JavaType(BOOLEAN, null, 1509950721, 1);
        CHAR_TYPE = new JavaType(CHAR, null, 1124075009, 1);
        BYTE_TYPE = new JavaType(BYTE, null, 1107297537, 1);
        SHORT_TYPE = new JavaType(SHORT, null, 1392510721, 1);
        INT_TYPE = new JavaType(INT, null, 1224736769, 1);
        FLOAT_TYPE = new JavaType(FLOAT, null, 1174536705, 1);
        LONG_TYPE = new JavaType(LONG, null, 1241579778, 1);
        DOUBLE_TYPE = new JavaType(DOUBLE, null, 1141048066, 1);
    }
}

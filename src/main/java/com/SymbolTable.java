/*
 * Assigns integer slot numbers to names for one bean, counting up from a starting index, and
 * builds per-property member names. Each name is mapped to its slot once in indexByName; later
 * requests for the same name return the stored slot without advancing the counter. getReadIndex
 * and allocateReadIndex build the key from a property name plus a fixed affix. getGetterName and
 * getSetterName fall back to an encoded form when the property name is not a valid identifier.
 * Package-level static accessors expose the private state to other classes.
 */
package com;

import java.util.HashMap;
import java.util.Map;

class SymbolTable {
    /**
     * Records the slot already given to each name; entries are never removed here, so a name's
     * slot stays fixed for the life of the table.
     */
    private final Map<String, Integer> indexByName = new HashMap<>();
    private final Class<?> beanType;
    private final BeanInfoHolder beanInfo;
    private final String propertyName;
    private TypeCache[] properties;
    /**
     * Next free slot; the -1 starting value is always overwritten by the only constructor.
     */
    private int nextIndex = -1;
    /**
     * Filled once by the static initializer; the name-building methods read the affixes at indices
     * 0 to 5.
     */
    private final static String[] affixNames;

    // Decodes the string constants used by this class.
    static {
        String[] decoded = new String[6];
        java.util.Arrays.fill(decoded, "");
        int count = 0;
        String encoded = "";
        int encodedLength = "".length();
        char chunkLength = '\r';
        int offset = -1;
        outer:
        while (true) {
            int salt = 76;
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
                                affixNames = decoded;
                                break outer;
                            default:
                                decoded[count++] = value;
                                if ((offset += chunkLength) < encodedLength) {
                                    chunkLength = encoded.charAt(offset);
                                    continue outer;
                                }
                                encoded = "";
                                encodedLength = "".length();
                                chunkLength = '\f';
                                offset = -1;
                                break;
                        }
                        salt = 103;
                        offset++;
                        chunk = encoded.substring(offset, Math.min(offset + chunkLength, encoded.length()));
                        stage = 0;
                        break;
                    }
                    int mask;
                    switch (index % 7) {
                        case 0:
                            mask = 83;
                            break;
                        case 1:
                            mask = 17;
                            break;
                        case 2:
                            mask = 47;
                            break;
                        case 3:
                            mask = 95;
                            break;
                        case 4:
                            mask = 51;
                            break;
                        case 5:
                            mask = 48;
                            break;
                        default:
                            mask = 63;
                            break;
                    }
                    chars[index] = (char) (chars[index] ^ (salt ^ mask));
                    index++;
                }
            }
        }
    }

    /**
     * nextIndex is the first slot handed out; properties refers to the same array object that
     * beanInfo holds until setProperties replaces it.
     */
    public SymbolTable(String propertyName, Policy policy, BeanInfoHolder beanInfo, int nextIndex) {
        this.propertyName = propertyName;
        this.beanInfo = beanInfo;
        this.beanType = beanInfo.beanClass;
        this.nextIndex = nextIndex;
        this.properties = beanInfo.properties;
    }

    public Class<?> getPropertyType() {
        // Falls back to the bean class when no declared type was recorded.
        Class<?> type = this.beanInfo.declaredType;
        if (type == null) {
            type = this.beanType;
        }
        return type;
    }

    /**
     * Reserves size consecutive slots the first time a name is seen; e.g. with nextIndex 3,
     * allocateSizedIndex("x", 2) returns 3 and moves nextIndex to 5, and calling it again returns
     * 3 without reserving more.
     */
    public int allocateSizedIndex(String name, int size) {
        if (this.indexByName.get(name) == null) {
            this.indexByName.put(name, Integer.valueOf(this.nextIndex));
            this.nextIndex += size;
        }
        return this.indexByName.get(name).intValue();
    }

    /**
     * Single-slot form of allocateSizedIndex: the post-increment stores the current counter and
     * then advances it by one.
     */
    public int allocateIndex(String name) {
        if (this.indexByName.get(name) == null) {
            this.indexByName.put(name, Integer.valueOf(this.nextIndex++));
        }
        return this.indexByName.get(name).intValue();
    }

    /**
     * Keys the slot by the property name plus affixNames[3], so repeated calls for the same
     * property share one slot.
     */
    public int getReadIndex(TypeCache property) {
        return allocateIndex(property.name + affixNames[3]);
    }

    /**
     * Same keying with affixNames[1], but it reserves size slots on first use.
     */
    public int allocateReadIndex(TypeCache property, int size) {
        return allocateSizedIndex(property.name + affixNames[1], size);
    }

    /**
     * A name that passes isJavaIdentifier gets affixNames[0] appended; any other name goes through
     * JsonUtils.encode and is prefixed with affixNames[2].
     */
    public String getGetterName(TypeCache property) {
        return isJavaIdentifier(property.name) ? (property.name + affixNames[0]) : (affixNames[2] + JsonUtils.encode(property.name));
    }

    /**
     * Mirrors getGetterName, using affixNames[4] as the suffix and affixNames[5] as the prefix.
     */
    public String getSetterName(TypeCache property) {
        return isJavaIdentifier(property.name) ? (property.name + affixNames[4]) : (affixNames[5] + JsonUtils.encode(property.name));
    }

    /**
     * Checks the first character against the start rule and every later character against the part
     * rule; a zero-length name never enters the loop and is accepted.
     */
    boolean isJavaIdentifier(String name) {
        String marker = AbstractConverter.getDefaultValue();
        int index = 0;
        while (index < name.length()) {
            char argName = name.charAt(index);
            if (marker != null)
                return (argName & 1) != 0;
            if (index == 0) {
                if (!Defaults2.isIdentifierStart(argName))
                    return false;
            } else if (!Defaults2.isIdentifierPart(argName)) {
                return false;
            }
            index++;
        }
        return true;
    }

    static BeanInfoHolder getBeanInfo(SymbolTable table) {
        return table.beanInfo;
    }

    static int getNextIndex(SymbolTable table) {
        return table.nextIndex;
    }

    static TypeCache[] getProperties(SymbolTable table) {
        return table.properties;
    }

    /**
     * Returns the array it stored, so a caller can assign it and use it in one expression.
     */
    static TypeCache[] setProperties(SymbolTable table, TypeCache[] properties) {
        table.properties = properties;
        return properties;
    }

    static String getPropertyName(SymbolTable table) {
        return table.propertyName;
    }

    static Class getBeanType(SymbolTable table) {
        return table.beanType;
    }
}

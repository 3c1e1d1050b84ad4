package com;

/**
 * The constant pool of a class being generated, and the methods and fields written into it. Each
 * constant is entered once; asking for it again gives the same entry and index.
 */
public class ClassWriter {
    CodeWriter firstMethod;
    CodeWriter lastMethod;
    ConstantEntry firstEntry;
    ConstantEntry lastEntry;

    private final OperandStack pool = new OperandStack(256);
    private int index = 1;
    private HashedKey[] items = new HashedKey[64];
    private int itemCount;

    /** The number of the next constant pool entry. */
    int getPoolSize() {
        return index;
    }

    /** The constant pool's entries as they would be written. */
    byte[] getPoolBytes() {
        return java.util.Arrays.copyOf(pool.data, pool.length);
    }

    int newUtf8(String value) {
        HashedKey key = new HashedKey();
        key.assign(1, value, null, null);
        HashedKey item = get(key);
        if (item == null) {
            pool.putByte(1).putUtf8(value);
            item = add(key, 1);
        }
        return item.slot;
    }

    HashedKey newClassItem(String name) {
        HashedKey key = new HashedKey();
        key.assign(7, name, null, null);
        HashedKey item = get(key);
        if (item == null) {
            pool.putByteAndShort(7, newUtf8(name));
            item = add(key, 1);
        }
        return item;
    }

    /** An int, float, long, double or string constant. */
    HashedKey newConstItem(Object value) {
        HashedKey key = new HashedKey();
        if (value instanceof Integer || value instanceof Short || value instanceof Byte || value instanceof Character
                || value instanceof Boolean) {
            int i = value instanceof Character ? (Character) value
                    : value instanceof Boolean ? ((Boolean) value ? 1 : 0) : ((Number) value).intValue();
            key.assignInt(i);
        } else if (value instanceof Float) {
            key.kind = 4;
            key.intValue = Float.floatToRawIntBits((Float) value);
            key.hash = (4 + key.intValue) & 0x7fffffff;
        } else if (value instanceof Long || value instanceof Double) {
            key.kind = value instanceof Long ? 5 : 6;
            key.longValue = value instanceof Long ? (Long) value : Double.doubleToRawLongBits((Double) value);
            key.hash = (key.kind + (int) key.longValue) & 0x7fffffff;
        } else if (value instanceof String) {
            key.assign(8, (String) value, null, null);
        } else {
            throw new IllegalArgumentException(String.valueOf(value));
        }
        HashedKey item = get(key);
        if (item != null) {
            return item;
        }
        switch (key.kind) {
            case 3:
            case 4:
                pool.putByte(key.kind).putInt(key.intValue);
                return add(key, 1);
            case 5:
            case 6:
                pool.putByte(key.kind).putLong(key.longValue);
                return add(key, 2);
            default:
                pool.putByteAndShort(8, newUtf8(key.stringA));
                return add(key, 1);
        }
    }

    HashedKey newFieldItem(String owner, String name, String descriptor) {
        return newMember(9, owner, name, descriptor);
    }

    HashedKey newMethodItem(String owner, String name, String descriptor, boolean isInterface) {
        return newMember(isInterface ? 11 : 10, owner, name, descriptor);
    }

    private HashedKey newMember(int kind, String owner, String name, String descriptor) {
        HashedKey key = new HashedKey();
        key.assign(kind, owner, name, descriptor);
        HashedKey item = get(key);
        if (item == null) {
            int classIndex = newClassItem(owner).slot;
            pool.putByteAndShort(kind, classIndex).putShort(newNameType(name, descriptor));
            item = add(key, 1);
        }
        return item;
    }

    private int newNameType(String name, String descriptor) {
        HashedKey key = new HashedKey();
        key.assign(12, name, descriptor, null);
        HashedKey item = get(key);
        if (item == null) {
            int nameIndex = newUtf8(name);
            pool.putByteAndShort(12, nameIndex).putShort(newUtf8(descriptor));
            item = add(key, 1);
        }
        return item.slot;
    }

    private HashedKey get(HashedKey key) {
        for (HashedKey item = items[key.hash % items.length]; item != null; item = item.next) {
            if (item.kind == key.kind && item.hash == key.hash && key.matches(item)) {
                return item;
            }
        }
        return null;
    }

    /** Enters the constant at the next index; longs and doubles take two indexes. */
    private HashedKey add(HashedKey key, int width) {
        HashedKey item = new HashedKey(index, key);
        index += width;
        if (itemCount + 1 > items.length * 3 / 4) {
            HashedKey[] old = items;
            items = new HashedKey[old.length * 2];
            for (HashedKey chain : old) {
                while (chain != null) {
                    HashedKey next = chain.next;
                    chain.next = items[chain.hash % items.length];
                    items[chain.hash % items.length] = chain;
                    chain = next;
                }
            }
        }
        item.next = items[item.hash % items.length];
        items[item.hash % items.length] = item;
        itemCount++;
        return item;
    }
}

/*
 * Holds a bean type's field metadata, its JSON name and nullable and enum flags, and hands out
 * integer offsets by name. Offsets come from one counter shared by single and block reservations
 * and are remembered per name, so asking again returns the first answer. Static accessors expose
 * the private fields of a given instance.
 */
package com;

import java.util.HashMap;
import java.util.Map;

class PropertyIndex {

    private final TypeCache[] fields;

    private Map<String, Integer> offsets = new HashMap<>();

    /**
     * Starts at 9, above the values 6, 7 and 8 that the three static slots begin with.
     */
    private int nextOffset = 9;

    private final String name;

    private final TypeBeanInfo beanInfo;

    private final boolean nullable;

    private final boolean isEnum;

    static int RESERVED_SLOT_FIRST = 6;
    static int RESERVED_SLOT_SECOND = 7;
    static int RESERVED_SLOT_THIRD = 8;

    public PropertyIndex(TypeCache[] fields, TypeBeanInfo beanInfo, String jsonName, boolean nullable, boolean isEnum) {
        this.fields = fields;
        this.name = jsonName;
        this.beanInfo = beanInfo;
        this.nullable = nullable;
        // A type counts as an enum when the caller says so or when the bean class itself is an
        // enum.
        this.isEnum = isEnum || beanInfo.beanClass.isEnum();
    }

    /**
     * On a fresh index "a" gets 9, "b" gets 10, and "a" again returns 9 without advancing the
     * counter.
     */
    public int offsetOf(String name) {
        Integer offset = offsets.get(name);
        if (offset == null) {
            offset = nextOffset++;
            offsets.put(name, offset);
        }
        return offset;
    }

    /**
     * Reserve multiple consecutive offsets under one name.
     * Returns the first of the reserved offsets.
     *
     * @param name Name the offsets are stored under
     * @param count Number of consecutive offsets to reserve
     * @return Base offset for the name
     */
    public int reserveOffset(String name, int count) {
        // A known name returns its base without reserving again, whatever the count. Because the
        // map is shared with offsetOf, a name first given one offset there returns that single
        // offset here. On a fresh index reserveOffset("x", 3) returns 9, and the next new name
        // gets 12.
        Integer offset = offsets.get(name);
        if (offset == null) {
            offset = nextOffset;
            offsets.put(name, offset);
            nextOffset += count;  // Reserve consecutive offsets
        }
        return offset;
    }

    /**
     * Linear scan over fields comparing names with equals; with no fields the result is -1.
     */
    public int indexOfName(String name) {
        int i = -1;
        int flags = ValueFilterRegistry.getFeatureFlags();
        for (int index = 0; index < this.fields.length; ++index) {
            boolean matches = this.fields[index].name.equals(name);
            if (flags == 0) {
                return matches ? 1 : 0;
            }
            if (matches) {
                i = index;
                break;
            }
        }
        return i;
    }

    /**
     * These static accessors take the instance as an argument and return its private fields
     * unchanged.
     */
    static boolean isNullable(PropertyIndex arg0) {
        return arg0.nullable;
    }

    static int getNextOffset(PropertyIndex arg0) {
        return arg0.nextOffset;
    }

    static boolean isEnumType(PropertyIndex arg0) {
        return arg0.isEnum;
    }

    static String getName(PropertyIndex arg0) {
        return arg0.name;
    }

    static TypeBeanInfo getBeanInfo(PropertyIndex arg0) {
        return arg0.beanInfo;
    }
}

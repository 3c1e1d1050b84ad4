package com;

import java.lang.reflect.Type;

/** A property of a class as the JSON writer sees it: its name, type, number format and features. */
public class MemberDescriptor {
    private final Class<?> beanClass;
    private final String name;
    private final Type type;
    private final String format;
    private final int features;
    private final boolean jsonDirect;

    public MemberDescriptor(Class<?> beanClass, String name, Type type, String format, int features, boolean jsonDirect) {
        this.beanClass = beanClass;
        this.name = name;
        this.type = type;
        this.format = format;
        this.features = features;
        this.jsonDirect = jsonDirect;
    }

    public Class<?> getBeanClass() {
        return beanClass;
    }

    public String getName() {
        return name;
    }

    public Type getType() {
        return type;
    }

    /** The pattern that numbers and dates of this property are written with, or null. */
    public String getKey() {
        return format;
    }

    /** The writer features set on this property alone. */
    public int getModifiers() {
        return features;
    }

    /** Whether the property's string value is itself JSON, written as it is parsed. */
    public boolean isRequired() {
        return jsonDirect;
    }
}

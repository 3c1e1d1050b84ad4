package com;

/** A filter that replaces a property's value, knowing the property it belongs to. */
public interface ValueResolver extends Converter2 {
    Object process(MemberDescriptor property, Object object, String name, Object value);
}

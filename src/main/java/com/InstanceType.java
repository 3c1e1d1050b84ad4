/*
 * Callback3 extension that looks up a type by its parameter name and sets named properties.
 */
package com;

import java.lang.reflect.Type;

public interface InstanceType extends Callback3
{
    Type getType(final String typeParameterName);
    
    void setProperty(final String name, final Object value);
}

/*
 * Produces a UI defaults value on request by reflection: it loads a class by name and either calls
 * a named method or calls a public constructor with the stored arguments. Parameter types for the
 * lookup are derived from the arguments themselves by argumentTypes. Any failure while loading,
 * looking up or invoking yields null instead of an exception.
 */
package com;

import java.awt.Color;
import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.security.AccessController;

import javax.swing.UIDefaults;
import javax.swing.plaf.ColorUIResource;

public class ReflectiveLazyValue implements UIDefaults.LazyValue
{
    private final String className;
    private final String methodName;
    /**
     * Null means no arguments. The lookups then get a null type array, which reflection treats as
     * an empty parameter list.
     */
    private Object[] arguments;

    public ReflectiveLazyValue(String className)
    {
        this(className, (String) null);
    }

    public ReflectiveLazyValue(String className, String methodName)
    {
        this(className, methodName, null);
    }

    public ReflectiveLazyValue(String className, Object[] arguments)
    {
        this(className, null, arguments);
    }

    public ReflectiveLazyValue(String className, String methodName, Object[] arguments)
    {
        this.className = className;
        this.methodName = methodName;
        if (arguments != null)
        {
            // Copies the array, so later changes to the caller's array do not alter the stored
            // arguments; the elements themselves are shared.
            this.arguments = arguments.clone();
        }
    }

    public Object createValue(UIDefaults table)
    {
        Object value = null;
        try
        {
            // Loaded through the bootstrap class loader
            Class c = Class.forName(className, true, null);
            if (methodName != null)
            {
                Class[] classes = argumentTypes(arguments);

                // The stored name is resolved through ClassNameDecoder, with the class and
                // parameter types, before getMethod searches public methods only.
                Method m = c.getMethod(ClassNameDecoder.resolveMethodName(methodName, c, classes), classes);
                makeAccessible(m);

                // The Class object is passed as the receiver, which suits static methods.
                value = m.invoke(c, arguments);
            } else
            {
                // Without a method name, the public constructor whose parameters match the
                // argument types is used.
                Constructor constructor = c.getConstructor(argumentTypes(arguments));
                makeAccessible(constructor);
                value = constructor.newInstance(arguments);
            }

        } catch (Exception e)
        {
            // The value stays null when it cannot be created
        }
        return value;
    }

    private void makeAccessible(final AccessibleObject accessibleObject)
    {
        // Runs PrivilegedAction2, built from this object and the reflective member, under
        // AccessController.doPrivileged.
        AccessController.doPrivileged(new PrivilegedAction2(this, accessibleObject));
    }

    private Class[] argumentTypes(Object[] values)
    {
        String[] guards = Ticker.getFlags();
        Class[] c = null;
        // Null arguments give a null type array.
        if (values != null)
        {
            c = new Class[values.length];
            int i = 0;
            do
            {
                if (i >= values.length)
                    return c;
                resolved:
                {
                    if (values[i] instanceof Integer)
                    {
                        // Mapped to the primitive int type, so a method declared with an int
                        // parameter matches an Integer argument.
                        c[i] = Integer.TYPE;
                        if (guards == null)
                            break resolved;
                    }
                    if (values[i] instanceof Boolean)
                    {
                        // Likewise, Boolean is looked up as the primitive boolean type.
                        c[i] = Boolean.TYPE;
                        if (guards == null)
                            break resolved;
                    }
                    if (values[i] instanceof ColorUIResource)
                    {
                        // A ColorUIResource argument is looked up as its Color supertype.
                        c[i] = Color.class;
                        if (guards != null)
                        {
                            c[i] = values[i].getClass();
                        }
                    } else
                    {
                        c[i] = values[i].getClass();
                    }
                }
                i++;
            } while (guards == null);
        }
        return c;
    }
}

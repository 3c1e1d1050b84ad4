package com;

/** The bean class whose properties a {@link PropertyIndex} numbers. */
public class TypeBeanInfo {
    public final Class<?> beanClass;

    public TypeBeanInfo(Class<?> beanClass) {
        this.beanClass = beanClass;
    }
}

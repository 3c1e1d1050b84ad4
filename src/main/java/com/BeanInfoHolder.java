package com;

/** A bean class for the JSON code generators: the class, the type it is declared as, and its properties. */
public class BeanInfoHolder {
    public final Class<?> beanClass;
    public final Class<?> declaredType;
    public final TypeCache[] properties;

    public BeanInfoHolder(Class<?> beanClass, Class<?> declaredType, TypeCache[] properties) {
        this.beanClass = beanClass;
        this.declaredType = declaredType;
        this.properties = properties;
    }
}

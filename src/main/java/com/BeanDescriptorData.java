package com;

import java.beans.BeanDescriptor;

/** The description of a bean class that {@link BeanInfoBase} holds. */
public class BeanDescriptorData extends BeanDescriptor {

    public BeanDescriptorData(Class<?> beanClass) {
        super(beanClass);
    }
}

package com;

import java.beans.FeatureDescriptor;

/** One described feature of a bean (a property or a method), as {@link BeanInfoBase} lists them. */
public class BeanFeature extends FeatureDescriptor {
}

package com;

/** 
 * Descriptive data for a bean class.
 */
public class BeanInfoBase {
  protected final Class<?> beanClass;
  protected final String description;
  protected final String displayName;
  protected final BeanFeature[] methods;
  protected final BeanDescriptorData descriptor;
  protected int flags;
  protected final BeanFeature[] properties;

  /**
   * Create bean info
   * @param beanClass Class
   * @param descriptor Bean descriptor
   * @param displayName Bean display name
   * @param description Bean description
   * @param flags Bean flags
   * @param properties Bean properties
   * @param methods Bean methods
   */
  public BeanInfoBase(
          final Class<?> beanClass,
          BeanDescriptorData descriptor,
          final String displayName,
          final String description,
          final int flags,
          final BeanFeature[] properties,
          final BeanFeature[] methods) {
    this.beanClass = beanClass;
    this.descriptor = descriptor;
    this.displayName = displayName;
    this.description = description;
    this.flags = flags;
    this.methods = methods;
    this.properties = properties;
  }
}

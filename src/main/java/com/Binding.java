/*
 * Runtime-retained annotation for methods, fields and parameters, read through reflection. Every
 * attribute has a default, so a bare @Binding is valid.
 */
package com;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(
    RetentionPolicy.RUNTIME
)
@Target({ElementType.METHOD, ElementType.FIELD, ElementType.PARAMETER})
public @interface Binding {
    int priority() default 0;

    String description() default "";

    String title() default "";

    boolean enabled() default true;

    boolean visible() default true;

    // Array attributes default to empty rather than null, so readers can iterate without a null
    // check.
    SerializerFeature[] protections() default {};

    Filter[] filters() default {};

    String group() default "";

    boolean hidden() default false;

    // Annotation members cannot default to null, so Void.class serves as the "not set" value here
    // and in converter().
    Class<?> type() default Void.class;

    Class<?> converter() default Void.class;

    String[] aliases() default {};

    boolean required() default false;

    String hint() default "";
}

package com;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 *
 * Names the 'build' and 'with' prefixes for an annotated type.
 *
 */

@Retention( RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface BuilderPrefixes {
	String buildPrefix() default "build";

	String withPrefix() default "with";

}

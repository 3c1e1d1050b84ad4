/*
 * A type annotation that is kept at runtime so it can be read reflectively. It holds string lists,
 * feature and filter arrays, class references, a scope and an implementation class. Every element
 * has a default, so it can be applied with no arguments.
 */
package com;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface ClassRef {

	String[] aliases() default {};

	String[] dependencies() default {};

	String[] tags() default {};

	SerializerFeature[] rules() default {};

	Filter[] filters() default {};

	boolean required() default true;

	// Void.class is the default because annotation elements cannot default to null.
	Class<?> owner() default Void.class;

	Class<?> target() default Void.class;

	String label() default "";

	String name() default "";

	Class<?>[] interfaces() default {};

	Class<?> handlerClass() default Void.class;

	Class<?> renderer() default Void.class;

	boolean lazy() default false;

	ScopeType scope() default ScopeType.NeverUseThisValueExceptDefaultValue;

	Class<? extends Converter2>[] extensions() default {};

	// If no implementation is given, it defaults to ClassResolver itself.
	Class<? extends ClassResolver> implementation() default ClassResolver.class;

	boolean enabled() default true;
}

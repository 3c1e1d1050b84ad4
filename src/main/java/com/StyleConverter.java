package com;

import com.thoughtworks.xstream.converters.reflection.ReflectionConverter;
import com.thoughtworks.xstream.converters.reflection.ReflectionProvider;
import com.thoughtworks.xstream.mapper.Mapper;

/**
 * Reads and writes a skin's style ({@code StyleDefinition}) as the elements of its fields. It
 * stands in no file; written from the style's annotation.
 */
public class StyleConverter extends ReflectionConverter {

	public StyleConverter(Mapper mapper, ReflectionProvider reflectionProvider, Class<?> type) {
		super(mapper, reflectionProvider, type);
	}
}

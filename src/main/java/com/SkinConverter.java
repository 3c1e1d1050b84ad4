package com;

import com.thoughtworks.xstream.converters.UnmarshallingContext;
import com.thoughtworks.xstream.converters.reflection.ReflectionConverter;
import com.thoughtworks.xstream.converters.reflection.ReflectionProvider;
import com.thoughtworks.xstream.io.HierarchicalStreamReader;
import com.thoughtworks.xstream.mapper.Mapper;

import java.util.HashMap;
import java.util.Map;

/**
 * Reads and writes a skin's description ({@code SkinData}) as the elements of its fields, its
 * styles one after another; once read, the styles are filed by their kind and name, as
 * {@code SkinData.findStyle} looks them up. It stands in no file; written from the description.
 */
public class SkinConverter extends ReflectionConverter {

	public SkinConverter(Mapper mapper, ReflectionProvider reflectionProvider, Class<?> type) {
		super(mapper, reflectionProvider, type);
	}

	@Override
	public Object unmarshal(HierarchicalStreamReader reader, UnmarshallingContext context) {
		SkinData skin = (SkinData) super.unmarshal(reader, context);
		Map<ComponentKey, Map<String, StyleDefinition>> styles = new HashMap<>();
		if (skin.getStyles() != null) {
			for (StyleDefinition style : skin.getStyles()) {
				styles.computeIfAbsent(style.getRoot(), key -> new HashMap<>())
						.put(style.getName() != null ? style.getName() : "", style);
			}
		}
		skin.setComponentStyles(styles);
		return skin;
	}
}

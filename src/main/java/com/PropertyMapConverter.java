/*
 * XStream converter for PropertyMap that writes the map's kind and name as attributes, then one
 * child element per property. A key that is a valid XML name becomes the element name; any other
 * key goes in an attribute of a generic element. Each value is written through the marshalling
 * context, tagged with its class alias when that differs from the element name. Reading rebuilds
 * the properties into a HashMap, so entry order is not kept. A nonzero DiagnosticLog level cuts
 * both directions short.
 */
package com;

import com.thoughtworks.xstream.converters.MarshallingContext;
import com.thoughtworks.xstream.converters.UnmarshallingContext;
import com.thoughtworks.xstream.converters.reflection.ReflectionConverter;
import com.thoughtworks.xstream.converters.reflection.ReflectionProvider;
import com.thoughtworks.xstream.io.HierarchicalStreamReader;
import com.thoughtworks.xstream.io.HierarchicalStreamWriter;
import com.thoughtworks.xstream.mapper.Mapper;

import java.util.HashMap;
import java.util.Map;

public class PropertyMapConverter extends ReflectionConverter {

	/**
	 * Attribute and element names used by marshal and unmarshal, filled in by the static
	 * initializer at class load and looked up by fixed index.
	 */
	private static final String[] _TRANSLATION_TABLE;

	public PropertyMapConverter(Mapper mapper, ReflectionProvider reflectionProvider) {
		super(mapper, reflectionProvider);
	}

	@Override
	public boolean canConvert(Class type) {
		// Exact match only, so subclasses of PropertyMap are not handled by this converter.
		return type.equals(PropertyMap.class);
	}

	@Override
	public void marshal(Object source, HierarchicalStreamWriter writer, MarshallingContext context) {
		PropertyMap propertyMap = (PropertyMap) source;
		writer.addAttribute(_TRANSLATION_TABLE[13], propertyMap.getKind());
		// When this level is nonzero, the loop below stops after writing the first property.
		int configDebug = DiagnosticLog.level();
		writer.addAttribute(_TRANSLATION_TABLE[7], propertyMap.getName());
		for (Map.Entry<String, Object> stringObjectEntry : propertyMap.getProperties().entrySet()) {
			Map.Entry<String, Object> entry = stringObjectEntry;
			String name = entry.getKey();
			Object inst = entry.getValue();
			String value;
			if (XmlNames.isValidName(name)) {
				value = name;
				writer.startNode(value);
			} else {
				value = _TRANSLATION_TABLE[4];
				writer.startNode(value);
				writer.addAttribute(_TRANSLATION_TABLE[1], name);
			}
			// A null value is written as an attribute marker with no content, and reading turns
			// that marker back into a null entry.
			if (inst == null) {
				writer.addAttribute(_TRANSLATION_TABLE[2], _TRANSLATION_TABLE[12]);
			} else {
				String nullTag = mapper.serializedClass(inst.getClass());
				// The class attribute is skipped when the element name already equals the value's
				// alias, which keeps the output shorter.
				if (!value.equals(nullTag)) {
					writer.addAttribute(_TRANSLATION_TABLE[3], nullTag);
				}
				context.convertAnother(inst);
			}
			writer.endNode();
			if (configDebug != 0) {
				break;
			}
		}
	}

	@Override
	public Object unmarshal(HierarchicalStreamReader reader, UnmarshallingContext context) {
		// When the level is nonzero, the first child is entered and the map is returned at once,
		// without its properties set.
		int configDebug = DiagnosticLog.level();
		PropertyMap propertyMap = new PropertyMap(reader.getAttribute(_TRANSLATION_TABLE[5]), reader.getAttribute(_TRANSLATION_TABLE[9]));
		Map<String, Object> map = new HashMap<>();
		while (reader.hasMoreChildren()) {
			reader.moveDown();
			String nodeName = reader.getNodeName();
			if (configDebug != 0) {
				return propertyMap;
			}
			// Children are read as one of two layouts: a named or attributed entry element, or a
			// bare element holding a key node followed by a value node.
			if (!nodeName.equals(_TRANSLATION_TABLE[14]) || reader.getAttributeCount() != 0) {
				String keyAttr = reader.getAttribute(_TRANSLATION_TABLE[0]);
				String entryKey = null;
				try {
					// The key comes from its attribute when present, otherwise from the element
					// name, and the value class from the class attribute or else the element name.
					entryKey = keyAttr != null ? keyAttr : nodeName;
					String classAttr = reader.getAttribute(_TRANSLATION_TABLE[3]);
					String entryType = (classAttr != null) ? classAttr : nodeName;
					if (entryType.equals(_TRANSLATION_TABLE[6])) {
						map.put(entryKey, null);
					} else {
						map.put(entryKey, context.convertAnother(map, mapper.realClass(entryType)));
					}
				} catch (Throwable t) {
					// A failing entry is skipped so the remaining properties still load; it is
					// reported only when DiagnosticLog is enabled.
					if (DiagnosticLog.isEnabled()) {
						ErrorReporter.reportError(this, _TRANSLATION_TABLE[8] + propertyMap.getName() + _TRANSLATION_TABLE[10] + entryKey + _TRANSLATION_TABLE[11], t);
					}
				}
			} else {
				// First child holds the key text, second child's element name gives the value's
				// class; each moveDown is paired with a moveUp so the reader stays on this entry.
				reader.moveDown();
				String key = reader.getValue();
				reader.moveUp();
				reader.moveDown();
				map.put(key, context.convertAnother(map, mapper.realClass(reader.getNodeName())));
				reader.moveUp();
			}
			// Returns the reader to the list level; without it, hasMoreChildren would look inside
			// the current entry.
			reader.moveUp();
			if (configDebug != 0) {
				break;
			}
		}
		propertyMap.setProperties(map);
		return propertyMap;
	}

	static {
		// All fifteen slots start as empty strings, so an index that the segments never fill gives
		// "" rather than null.
		String[] translationTable = new String[15];
		java.util.Arrays.fill(translationTable, "");
		int translationTableIndex = 0;
		String[] segments = {"", ""};
		char[] firstLengths = {3, 2};
		int[] keys = {83, 23};
		// each segment holds length-prefixed entries, decoded with the segment's key
		for (int segment = 0; segment < segments.length; segment++) {
			String data = segments[segment];
			int runningKey = keys[segment];
			char searchChar2 = firstLengths[segment];
			int searchIndex = -1;
			while (true) {
				searchIndex++;
				char[] coded = data.substring(searchIndex, Math.min(searchIndex + searchChar2, data.length())).toCharArray();
				for (int i = 0; i < coded.length; i++) {
					coded[i] ^= runningKey ^ (i % 7 == 0 ? 'a' : (i % 7 == 1 ? '\004' : (i % 7 == 2 ? 's' : (i % 7 == 3 ? '~' : (i % 7 == 4 ? '7' : (i % 7 == 5 ? '^' : '!'))))));
				}
				translationTable[translationTableIndex++] = new String(coded).intern();
				searchIndex += searchChar2;
				if (searchIndex >= data.length()) {
					break;
				}
				// The character right after an entry gives the length of the next entry.
				searchChar2 = data.charAt(searchIndex);
			}
		}
		_TRANSLATION_TABLE = translationTable;
	}
}

package com;

import java.util.HashMap;
import java.util.Map;

/**
 * A named map of properties of some kind, written to XML by {@code PropertyMapConverter}. It stands
 * in no file; it is written from that converter.
 */
public class PropertyMap {
	private final String kind;
	private final String name;
	private Map<String, Object> properties = new HashMap<>();

	public PropertyMap(String kind, String name) {
		this.kind = kind;
		this.name = name;
	}

	public String getKind() {
		return kind;
	}

	public String getName() {
		return name;
	}

	public Map<String, Object> getProperties() {
		return properties;
	}

	public void setProperties(Map<String, Object> properties) {
		this.properties = properties;
	}
}

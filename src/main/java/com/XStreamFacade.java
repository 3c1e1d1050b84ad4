package com;

import com.thoughtworks.xstream.XStream;

/**
 * Writes objects as XML with XStream, after their classes' annotations are read.
 */
public final class XStreamFacade {

	private static final XStream xstream = new XStream();

	private XStreamFacade() {
	}

	public static void registerAnnotations(Class<?> type) {
		xstream.processAnnotations(type);
		xstream.allowTypes(new Class[] {type});
	}

	public static String toXml(Object object) {
		return xstream.toXML(object);
	}
}

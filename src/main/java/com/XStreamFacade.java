package com;

import com.thoughtworks.xstream.XStream;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;

/**
 * Writes and reads objects as XML with XStream, after their classes' annotations are read.
 */
public final class XStreamFacade {

	private static final XStream xstream = new XStream();

	private XStreamFacade() {
	}

	public static void registerAnnotations(Class<?>... types) {
		xstream.processAnnotations(types);
		xstream.allowTypes(types);
	}

	public static String toXml(Object object) {
		return xstream.toXML(object);
	}

	public static Object readXml(InputStream in) {
		return xstream.fromXML(in);
	}

	public static Object readXml(URL url) {
		try (InputStream in = url.openStream()) {
			return readXml(in);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}

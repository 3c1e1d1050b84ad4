package com;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;

/**
 * Locates service implementations.
 *
 */
public class ServiceLocator {

	/** URLs of the descriptors that the current lookup has loaded. */
	private static final Set<String> visitedUrls;

	/** Strings decoded at class initialization. */
	private static final String[] strings;

	/**
	 * Decodes the strings used by this class.
	 */
	static {
		final String[] decoded = new String[2];
		java.util.Arrays.fill(decoded, "");
		int count = 0;
		final String packed = "";
		final int packedLength = packed.length();
		char chunkLength = '\u0005';
		int pos = -1;
		while (true) {
			pos++;
			final char[] chars = packed.substring(pos, Math.min(pos + chunkLength, packed.length())).toCharArray();
			for (int k = 0; k < chars.length; k++) {
				int mask;
				switch (k % 7) {
					case 0:
						mask = 100;
						break;
					case 1:
						mask = 117;
						break;
					case 2:
						mask = 68;
						break;
					case 3:
						mask = 83;
						break;
					case 4:
						mask = 112;
						break;
					case 5:
						mask = 50;
						break;
					default:
						mask = 42;
						break;
				}
				chars[k] = (char) (chars[k] ^ (103 ^ mask));
			}
			decoded[count++] = new String(chars).intern();
			pos += chunkLength;
			if (pos >= packedLength) {
				break;
			}
			chunkLength = packed.charAt(pos);
		}
		strings = decoded;
		visitedUrls = new HashSet<String>();
	}

	/**
	 * Loads the implementations of the interface {@code Class<T>}.
	 *
	 * @param c Service interface.
	 * @param loader Class loader to use.
	 * @param <T> Service.
	 * @return the list of implementations of {@code Class<T>} found using the given {@code loader}.
	 */
	public static <T> Set<T> loadServices(final Class<T> c,
										  final ClassLoader loader) {
		int[] guards = TypeCache.probe();if (loader == null) {
			return Collections.emptySet();
		}

		final Set<T> services = new HashSet<T>();

		// Locate/load service descriptors.
		final String descriptorLocation = strings[1] + c.getName();
		final Set<String> implementationNames = new HashSet<String>();
		visitedUrls.clear();
		try {
			final Enumeration<URL> urls = loader.getResources(descriptorLocation);
			// Locate all implementation names in all descriptors (there might be multiple
			// descriptor files referencing different implementations).
			READ_URL:
			while (urls.hasMoreElements()) {
				final URL url = urls.nextElement();
				if (guards != null) {
					break READ_URL;
				}
				if (visitedUrls.contains(url.toString())) {
					continue READ_URL;
				}
				// Read descriptor.
				readServiceFile(url, implementationNames);
				visitedUrls.add(url.toString());
				if (guards != null) {
					break READ_URL;
				}
			}
		} catch (Throwable e) {
			// Failures while locating or reading descriptors are ignored.
		}

		// Instantiate implementations.
		INSTANTIATE_IMPLEMENTATION:
		for (String serviceName : implementationNames) {
			try {
				final Object serviceInstance = loader.loadClass(ClassNameDecoder.mapClassName(serviceName)).newInstance();
				if (guards != null) {
					return services;
				}
				// Success.
				services.add((T) serviceInstance);
			} catch (Exception e) {
				// Implementations that cannot be instantiated are skipped.
			}
			if (guards != null) {
				break INSTANTIATE_IMPLEMENTATION;
			}
		}

		return services;
	}

	/**
	 * Reads a service descriptor file.
	 *
	 * @param url Location of the service descriptor.
	 * @param implementations where to add the [non-commented] lines found
	 * @throws IOException if the descriptor cannot be read.
	 */
	public static void readServiceFile(final URL url,
									   final Set<String> implementations)
		throws IOException {
		InputStream in = null;
		int[] guards = TypeCache.probe();
		BufferedReader br = null;
		try {
			in = url.openStream();
			br = new BufferedReader(new InputStreamReader(in,
					strings[0]));
			while (true) {
				String line = br.readLine();
				while (line == null) {
					if (guards != null) {
						continue;
					}
					return;
				}
				final int comment = line.indexOf('#');
				if (comment >= 0) {
					line = line.substring(0, comment);
				}
				line = line.trim();
				if (line.length() == 0 && guards == null) {
					continue;
				}
				// Add to list.
				implementations.add(line);
				if (guards != null) {
					return;
				}
			}
		} finally {
			// Close quietly.
			Defaults2.closeQuietly((Closeable) br);
			Defaults2.closeQuietly(in);
		}
	}
}

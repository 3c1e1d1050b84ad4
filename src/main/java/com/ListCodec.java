package com;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Text helpers.
 */
public final class ListCodec {

	private static final AtomicLong lastId = new AtomicLong();

	private ListCodec() {
	}

	/** The texts of the items, with the separator between each two. */
	public static String join(java.util.Collection<?> items, String separator) {
		StringBuilder text = new StringBuilder();
		for (Object item : items) {
			if (text.length() > 0) {
				text.append(separator);
			}
			text.append(item);
		}
		return text.toString();
	}

	/** The items that join put together: the text's parts between the separator's characters, trimmed, the empty ones left out. */
	public static List<String> split(String text, String separator) {
		List<String> items = new ArrayList<>();
		if (text != null) {
			StringTokenizer parts = new StringTokenizer(text, separator);
			while (parts.hasMoreTokens()) {
				String item = parts.nextToken().trim();
				if (!item.isEmpty()) {
					items.add(item);
				}
			}
		}
		return items;
	}

	/** A name that no other call returns in this run: the prefix and a serial number. */
	public static String decode(String prefix) {
		return prefix + Long.toString(lastId.incrementAndGet(), 36);
	}
}

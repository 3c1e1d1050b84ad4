package com;

import java.util.ArrayList;
import java.util.List;

/**
 * The chunks of a terminal session's output as they were logged, for its debug view
 * ({@link ConfigPanel}, {@link ThumbnailPreviewListener}): those kept, and the number of the first
 * one kept.
 */
public class EntryList {
	private final List<String> entries = new ArrayList<>();
	private int start;

	public int getStart() {
		return start;
	}

	public List<String> getEntries() {
		return entries;
	}
}

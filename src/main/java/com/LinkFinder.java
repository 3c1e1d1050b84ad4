package com;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Finds the web addresses in a line of terminal text; opening one shows it in the browser. */
class LinkFinder implements ValueLookup {

	private static final Pattern ADDRESS = Pattern.compile("\\b(?:https?|ftp)://[^\\s\\x00\"'<>]*[^\\s\\x00\"'<>.,;:!?)\\]]");

	@Override
	public Match lookup(String text) {
		List<BoundRef> links = new ArrayList<>();
		Matcher matcher = ADDRESS.matcher(text);
		while (matcher.find()) {
			String address = matcher.group();
			links.add(new BoundRef(matcher.start(), matcher.end(), () -> UrlUtil.runAsyncSingle(address)));
		}
		return links.isEmpty() ? null : new Match(links);
	}
}

/*
 * Walks a tree of Dictionary nodes depth-first, building dotted paths from each node's code,
 * either to list every record's full path or to copy records and language infos into one target
 * dictionary. Both walks share appendDot and joinName, so a null or empty code adds no path
 * segment. Two helpers gate formatting and logging on whether Messages is enabled and contains the
 * text.
 */
package com;

import java.util.ArrayList;
import java.util.List;

public class NodePaths 
{
	public static String localize(String text, java.lang.Object... params)
	{
		// Disabled messages or an unknown key return the raw text unchanged.
		if (!Messages.isEnabled() || !Messages.contains(text)) { return text; }
		return Messages.format(text, params);
	}
	public static void log(Logger3 logger, String text, java.lang.Object... params)
	{
		// Logs the raw text with its params, only for a known key; anything else is dropped
		// silently.
		if (!Messages.isEnabled() || !Messages.contains(text)) { return; }
		logger.log(text, params);
	}

	public static  List<String> collectPaths(Dictionary entity) 
	

	{
		ArrayList<String> ret = new ArrayList<>();

		collectPathsInto(entity.getCode(), entity, ret);
		return ret;
	}

	
	/**
	 * Example: root code a with record x and child b holding record y yields a.x, then a.b.y; a
	 * child with an empty code puts its records at its parent's level.
	 */
	private static void collectPathsInto(String path, Dictionary child, List<String> paths) {

		if (child.getRecords() != null) {
			for (XmlNode property : child.getRecords()) {
				paths.add(appendDot(path) + property.getName());
			}
		}

		if (child.getChildren() != null) {
			for (Dictionary subChild : child.getChildren()) {
				collectPathsInto(joinName(appendDot(path), subChild), subChild, paths);
			}
		}

	}

	
	// Copies the records and language infos of source and its children into target,
	// prefixing each record name with its dotted path.
	public static void copyInto(Dictionary source,
			 Dictionary target)
	 {

		copyChildren(source.getCode(), source, target);
	}

	private static void copyChildren(String path, Dictionary current,
			Dictionary target)
	 {

		String childPath = appendDot(path);

		if (current.getRecords() != null) {

			for (XmlNode property : current.getRecords()) {

				XmlNode newProperty = property.clone();
				newProperty.setName(childPath + newProperty.getName());

				target.mergeRecord(newProperty);
			}

		}

		if (current.getLanguageInfos() != null) {

			for (Feature description : current.getLanguageInfos()) {
				// Language infos are added unchanged, while record names get the path prefix.
				target.addLanguageInfo(description);
			}

		}

		if (current.getChildren() != null) {
			for (Dictionary child : current.getChildren()) {
				copyChildren(joinName(childPath, child), child, target);
			}
		}

	}

	private static String appendDot(String path) {
		// Null or empty gives an empty prefix, so a root without a code adds no leading dot; a
		// path already ending in a dot is kept, so a blank child code does not double the dot.
		return (path == null || path.equals("")) ? "" : (path.endsWith(".") ? path : path + ".");
	}

	private static String joinName(String path, Dictionary sub) {
		String name = sub.getCode();
		return path + ((name != null && !name.equals("")) ? name : "");
	}

}

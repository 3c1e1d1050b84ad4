package com.k;

/** The kinds of entry in a jar's class tree. */
public enum EntryKind {
	jarEntry, packageEntry, javaEntry, classEntry, fileEntry
}

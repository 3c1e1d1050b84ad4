package com;

import java.util.zip.ZipEntry;

/** Names of archive entries. */
public final class EntryNames {

    private EntryNames() {
    }

    /** The entry's name without its extension. */
    public static String baseName(ZipEntry entry) {
        return FileArrays.namePart(entry.getName(), true);
    }
}

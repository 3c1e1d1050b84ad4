package com;

import java.io.FileFilter;

/** What a new file list (FileList) starts with: the file chooser's default filter (hidden files left out), three columns of four rows of tiles. */
public final class FileListDefaults {
    public static final boolean SHOW_HIDDEN = false;
    public static final int COLUMNS = 3;
    public static final int ROWS = 4;
    public static final SortOrder2 SORT_ORDER = SortOrder2.tiles;
    public static final FileFilter FILE_FILTER = DefaultRules.defaultRule;

    private FileListDefaults() {
    }
}

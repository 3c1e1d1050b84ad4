package com;

/** How the file list shows its files; only the tile view is named by the files in the build. */
public enum SortOrder2 {
    tiles
}

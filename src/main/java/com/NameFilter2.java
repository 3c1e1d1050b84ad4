/*
 * File filter that accepts only regular files whose name, after FileArrays.normalize with the
 * ignoreCase flag, appears in the names list.
 */
package com;

import java.io.File;
import java.io.FileFilter;
import java.util.List;

class NameFilter2 implements FileFilter {
    final List names;
    final boolean ignoreCase;

    NameFilter2(List names, boolean ignoreCase) {
        this.names = names;
        this.ignoreCase = ignoreCase;
    }

    @Override
    public boolean accept(File file) {
        return file.isFile() && this.names.contains(FileArrays.normalize(file.getName(), this.ignoreCase));
    }
}

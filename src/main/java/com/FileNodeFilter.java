package com;

import java.io.File;

public class FileNodeFilter implements FileAcceptor<FileNode> {
    /**
     * Filter applied to the file of each node.
     */
    protected FileAcceptor<File> fileFilter;

    /**
     * Creates a filter that uses the default file filter.
     */
    public FileNodeFilter() {
        this(Rules.identityRule);
    }

    /**
     * Creates a filter that accepts nodes whose file is accepted by the
     * specified file filter.
     */
    public FileNodeFilter(FileAcceptor<File> filter) {
        this.fileFilter = filter;
    }

    public FileAcceptor<File> getFileFilter() {
        return fileFilter;
    }

    public void setFileFilter(FileAcceptor<File> filter) {
        fileFilter = filter;
    }

    @Override
    public boolean accept(FileNode node) {
        return fileFilter.accept(node.getFile());
    }
}

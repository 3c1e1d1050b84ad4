package com;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractListModel;

/** The files of a file list (FileList), each as its entry (FileEntry2). */
public class FileListModel extends AbstractListModel<FileEntry2> {
    private final List<FileEntry2> entries = new ArrayList<>();

    public FileListModel() {
    }

    /** The files of the folder. */
    public FileListModel(String path) {
        this(new File(path));
    }

    public FileListModel(File folder) {
        setFiles(FileArrays.sanitize(folder.listFiles()));
    }

    public FileListModel(File[] files) {
        setFiles(files);
    }

    public FileListModel(List<File> files) {
        setFiles(files.toArray(new File[0]));
    }

    @Override
    public int getSize() {
        return entries.size();
    }

    @Override
    public FileEntry2 getElementAt(int index) {
        return entries.get(index);
    }

    public List<FileEntry2> getEntries() {
        return entries;
    }

    /** The entry of the file; null when the list does not hold it. */
    public FileEntry2 findEntry(File file) {
        for (FileEntry2 entry : entries) {
            if (entry.getFile().equals(file)) {
                return entry;
            }
        }
        return null;
    }

    /** Puts these files in the place of those the list held. */
    public void setFiles(File[] files) {
        int size = entries.size();
        entries.clear();
        if (size > 0) {
            fireIntervalRemoved(this, 0, size - 1);
        }
        for (File file : files) {
            entries.add(new FileEntry2(file));
        }
        if (!entries.isEmpty()) {
            fireIntervalAdded(this, 0, entries.size() - 1);
        }
    }

    public void setEntry(FileEntry2 entry, int index) {
        entries.set(index, entry);
        fireContentsChanged(this, index, index);
    }
}

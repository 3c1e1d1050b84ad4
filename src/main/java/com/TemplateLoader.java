package com;

import java.util.List;

/** Hears the descriptors that a plugin scan found. */
public interface TemplateLoader<T extends Plugin> {

    void accept(List<FileEntry<T>> entries);
}

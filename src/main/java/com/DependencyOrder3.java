package com;

import java.util.List;
import java.util.Map;

/** The descriptors of one scan to be ordered: those ready now, and the dependents of each plugin id. */
public class DependencyOrder3<T extends Plugin> {

    final Registry3<T> registry;
    final List<FileEntry<T>> independents;
    final Map<String, List<FileEntry<T>>> dependents;

    public DependencyOrder3(Registry3<T> registry, List<FileEntry<T>> independents,
            Map<String, List<FileEntry<T>>> dependents) {
        this.registry = registry;
        this.independents = independents;
        this.dependents = dependents;
    }
}

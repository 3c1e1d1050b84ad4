package com;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Orders the descriptors of a scan so that each comes after the plugins it needs. */
public final class SecondarySelectionListener {

    private SecondarySelectionListener() {
    }

    /** The ready descriptors first, then each dependent once all it needs is before it; the rest are left out. */
    public static <T extends Plugin> List<FileEntry<T>> reorder(DependencyOrder3<T> plan) {
        List<FileEntry<T>> ordered = new ArrayList<FileEntry<T>>();
        Set<String> provided = new HashSet<String>();
        Deque<FileEntry<T>> ready = new ArrayDeque<FileEntry<T>>(plan.independents);
        while (!ready.isEmpty()) {
            FileEntry<T> entry = ready.poll();
            if (ordered.contains(entry))
                continue;
            ordered.add(entry);
            provided.add(entry.getKind().getPluginId());
            for (FileEntry<T> dependent : plan.dependents.getOrDefault(entry.getKind().getPluginId(),
                    Collections.<FileEntry<T>>emptyList())) {
                if (!ordered.contains(dependent) && isReady(plan, dependent, provided))
                    ready.add(dependent);
            }
        }
        return ordered;
    }

    private static <T extends Plugin> boolean isReady(DependencyOrder3<T> plan, FileEntry<T> entry, Set<String> provided) {
        for (PluginDependency dependency : entry.getKind().getFlowControls()) {
            if (!dependency.isMet() && !provided.contains(dependency.getKey())
                    && !plan.registry.hasPlugin(dependency.getKey()))
                return false;
        }
        return true;
    }
}

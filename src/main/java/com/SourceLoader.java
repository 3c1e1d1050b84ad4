package com;

import java.util.List;

/** Hears the plugins that a load added. */
public interface SourceLoader<T extends Plugin> {

    void accept(List<T> plugins);
}

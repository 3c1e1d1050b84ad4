package com;

import javax.swing.ImageIcon;

/**
 * A plugin that a {@link Registry3} loads from a jar: the jar's descriptor names the class, which
 * has a public constructor without arguments.
 */
public abstract class Plugin {

    protected Registry3<?> registry;
    protected FileEntry<?> fileEntry;

    public void setRegistry(Registry3<?> registry) {
        this.registry = registry;
    }

    public void setFileEntry(FileEntry<?> fileEntry) {
        this.fileEntry = fileEntry;
    }

    /** The descriptor read from the plugin's jar; a plugin that code adds gives its own. */
    public PluginDescriptor getDescriptor() {
        return fileEntry == null ? null : fileEntry.getKind();
    }

    public String getId() {
        return getDescriptor().getPluginId();
    }

    public ImageIcon getIcon() {
        return fileEntry == null ? null : fileEntry.getIcon();
    }

    /** Where the plugin stands among the others: by default wherever its load put it. */
    public InsertPosition getInsertPosition() {
        return InsertPosition.any();
    }
}

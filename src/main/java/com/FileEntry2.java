package com;

import java.io.File;

import javax.swing.ImageIcon;

/**
 * A file of the file list (FileList), with the icons that its thumbnail task (ThumbnailTask) loads:
 * the icon, and with the task's second pass the grey icon that a disabled list shows.
 */
public class FileEntry2 {
    private final File file;
    private final Object lock = new Object();
    private ImageIcon icon;
    private ImageIcon disabledIcon;
    private boolean loading;
    private boolean highQuality;

    public FileEntry2(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }

    /** What the task and the list hold while they read or change the icons and flags. */
    public Object getLock() {
        return lock;
    }

    public ImageIcon getIcon() {
        return icon;
    }

    public void setIcon(ImageIcon icon) {
        this.icon = icon;
    }

    public ImageIcon getDisabledIcon() {
        return disabledIcon;
    }

    public void setHighQualityIcon(ImageIcon icon) {
        disabledIcon = icon;
    }

    public boolean isIconLoaded() {
        return icon != null;
    }

    public boolean isLoadPending() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setHighQuality(boolean highQuality) {
        this.highQuality = highQuality;
    }

    /** Whether a task still loads the icon; one that was cleared takes none. */
    public boolean isIconWanted() {
        return loading;
    }

    public boolean isHighQualityWanted() {
        return loading && highQuality;
    }
}

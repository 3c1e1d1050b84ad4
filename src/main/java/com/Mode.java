package com;

/**
 * Named by {@code Session2} and {@code ThumbnailPreviewListener} (a mode to look up); it stands
 * in no file, and the files in the build use only its name.
 */
public class Mode {
}

package com;

/**
 * Named by {@code ProgressRepainter} (its animator); it stands in no file, and the files in the
 * build use only its name.
 */
public class ProgressBarAnimator {
}

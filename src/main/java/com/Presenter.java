package com;

/**
 * Named by {@code RootPaneDialog} and its listeners (their owner); it stands in no file, and the
 * files in the build use only its name.
 */
public class Presenter {
}

package com;

/**
 * Named by {@code LazyPanelFactory} (the value it makes for the UI defaults); it stands in no file, and the files in
 * the build use only its name.
 */
public class SessionConsumer {
}

package com;

/**
 * Named by {@code AbstractTerminalSession} (the listener that its session is given) and
 * {@code PressReleaseAdapter}; it stands in no file, and the files in the build use only its name.
 */
public class ActionTarget3 {
}

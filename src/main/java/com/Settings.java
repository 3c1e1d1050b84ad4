package com;

/**
 * The terminal's settings, as its typeahead screen reads them ({@link TextEditorAdapter});
 * {@code ContextResolver} extends it. No class of the tree implements it.
 */
public interface Settings {
    /** The typeahead's settings ({@link TextEditorAdapter}). */
    TextState getTextState();
}

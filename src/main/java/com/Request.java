package com;

/** The layout that a text view's glyph cache is laid out for ({@link GlyphCache#getLayout}); its callers read nothing of it. */
public class Request {
}

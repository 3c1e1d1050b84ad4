package com;

/** A component that sets its own font's style, size and family and answers itself, so that calls can follow one another ({@link FontSupport}). */
public interface ComponentBuilder<T> {
	T plain();

	T plain(boolean apply);

	boolean isPlain();

	T bold();

	T bold(boolean apply);

	boolean isBold();

	T italic();

	T italic(boolean apply);

	boolean isItalic();

	T fontStyle(boolean bold, boolean italic);

	T fontStyle(int style);

	T fontSize(int size);

	T changeFontSize(int change);

	int getFontSize();

	T fontSizeAndStyle(int size, boolean bold, boolean italic);

	T fontSizeAndStyle(int size, int style);

	T fontName(String name);

	String getFontName();
}

package com;

/**
 * The typeahead's settings, as the terminal's screen reads them ({@link TextEditorAdapter}, through
 * {@link Settings#getTextState}): whether it predicts, the echo latency from which it does (ns), and
 * the style that it draws its predictions in.
 */
public class TextState {
	private final boolean busy;
	private final long timestamp;
	private final Document3 document;

	public TextState(boolean busy, long timestamp, Document3 document) {
		this.busy = busy;
		this.timestamp = timestamp;
		this.document = document;
	}

	public boolean isBusy() {
		return busy;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public Document3 getDocument() {
		return document;
	}
}

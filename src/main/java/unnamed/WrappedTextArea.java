package unnamed;

import javax.swing.JTextArea;

/** The text area of a {@link TextPanel}: its lines wrap at the ends of words, within the panel's width. */
class WrappedTextArea extends JTextArea {
	private static final long serialVersionUID = 1L;

	WrappedTextArea(TextPanel owner) {
		setLineWrap(true);
		setWrapStyleWord(true);
	}
}

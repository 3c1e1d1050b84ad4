package unnamed;

/** An entry of a context list ({@link ContextListPanel}): the word it is known by. */
public class ContextEntry {
	private final Word word;

	public ContextEntry(String word) {
		this.word = new Word(word);
	}

	public Word getWord() {
		return word;
	}

	/** A word, as it is written. */
	public static class Word {
		private final String text;

		Word(String text) {
			this.text = text;
		}

		public String getText() {
			return text;
		}
	}
}

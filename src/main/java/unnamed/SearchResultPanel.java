package unnamed;

import javax.swing.JLabel;
import javax.swing.JPanel;

/** A panel that shows the suggestion of a search ({@link ProcessTask}). */
public class SearchResultPanel extends JPanel {
	private static final long serialVersionUID = 1L;

	private final JLabel suggestion = new JLabel();

	public SearchResultPanel() {
		add(suggestion);
	}

	public void showSuggestion(String text) {
		suggestion.setText(text);
	}
}

package unnamed;

/** What a completion popup does with its choices ({@link AutoCompleteDialog}). */
public interface Searchable {

	/** An item was chosen, at the row. */
	void onItemChosen(ListItem item, int index);

	void onItemChanged(ListItem item, int index);

	/** What the filter field names is taken though no item was chosen. */
	void addNewEntry();
}

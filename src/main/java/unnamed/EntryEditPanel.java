package unnamed;

/**
 * The owner of {@code SelectedStateListener}, which has it bring its fields' states up to date
 * when a choice is selected. It stands in no file: the files in the build call this one method of it.
 */
interface EntryEditPanel {
	void updateFieldStates();
}

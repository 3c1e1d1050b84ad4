package unnamed;

/**
 * Named by {@code NonEditableTableModel}, {@code SplitPaneResizer} and others (their panel); it
 * stands in no file, and the files in the build use only its name.
 */
public class RecordDetailPanel {
}

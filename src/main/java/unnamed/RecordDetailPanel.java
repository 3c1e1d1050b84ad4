package unnamed;

import javax.swing.JTable;

/**
 * Named by {@code NonEditableTableModel}, {@code SplitPaneResizer} and others (their panel), whose
 * table's selection a left click clears ({@code SelectionClearListener}); it stands in no file, and the files
 * in the build use only its name and that table.
 */
public class RecordDetailPanel {
    JTable table;
}

/*
 * Swing table model with one row per File and a list of column-name keys. Every cell returns the
 * row's File itself, and every column reports File.class, so renderers decide what each column
 * shows. Header text comes from passing the key through Messages.getText, while hasColumn and
 * indexOfColumn compare the raw keys. Each mutator fires the matching table event so attached
 * tables refresh.
 */
package com;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import javax.swing.table.AbstractTableModel;

public class FileTableModel extends AbstractTableModel implements MenuAction6 {
    /**
     * Stored as given, without copying; the varargs constructors pass a fixed-size Arrays.asList
     * view.
     */
    private List<String> columnNames;

    /**
     * Always a fresh ArrayList built from the caller's collection, so later changes to that
     * collection do not reach the table.
     */
    private List<File> rows;

    /**
     * Key of the single column whose cells may be edited, built in the static block below.
     */
    private static final String editableColumn;

    static {
        char[] chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key = switch (i % 7) {
                case 0 -> 109;
                case 1 -> 39;
                case 2 -> 74;
                case 3 -> 87;
                case 4 -> 112;
                case 5 -> 108;
                default -> 35;
            };
            chars[i] = (char) (chars[i] ^ (102 ^ key));
        }
        editableColumn = new String(chars).intern();
    }

    public FileTableModel() {
        this(new ArrayList<File>(), CollectionUtils.copyOf((Collection) DEFAULT_COLUMNS));
    }

    /**
     * Creates a new model with specified columns.
     */
    public FileTableModel(String... columnNames) {
        this(new ArrayList<File>(), Arrays.asList(columnNames));
    }

    public FileTableModel(List<String> columnNames) {
        this(new ArrayList<File>(), columnNames);
    }

    /**
     * Creates a new model with initial set of files and columns.
     */
    public FileTableModel(Collection<File> files, String... columnNames) {
        this(files, Arrays.asList(columnNames));
    }

    /**
     * Creates a new model with initial set of files and columns.
     */
    public FileTableModel(Collection<File> files, List<String> columnNames) {
        super();
        this.columnNames = columnNames;
        rows = new ArrayList<>(files);
    }

    public void replaceFiles(Collection<File> files) {
        rows.clear();
        rows.addAll(files);
        fireTableDataChanged();
    }

    /**
     * Adds files to existing table.
     */
    public void appendFiles(Collection<File> files) {
        // An empty collection is skipped because the insert event would report the invalid range
        // index to index - 1. With 5 rows, appending 3 files reports rows 5 to 7.
        if (files.size() > 0) {
            int index = rows.size();
            rows.addAll(files);
            fireTableRowsInserted(index, index + files.size() - 1);
        }
    }

    public int indexOfFile(File file) {
        // Matches by File.equals and returns the first match, or -1 when the file is absent.
        return rows.indexOf(file);
    }

    public File getFile(int index) {
        return rows.get(index);
    }

    public void setColumnNames(List<String> columnNames) {
        this.columnNames = columnNames;
        // A structure event is fired, rather than a data event, so views rebuild their columns for
        // the new list.
        fireTableStructureChanged();
    }

    public String columnNameAt(int index) {
        return columnNames.get(index);
    }

    public boolean hasColumn(String name) {
        return columnNames.contains(name);
    }

    public int indexOfColumn(String name) {
        return columnNames.indexOf(name);
    }

    @Override
    public String getColumnName(int index) {
        return Messages.getText(columnNames.get(index));
    }

    @Override
    public int getRowCount() {
        return rows.size();
    }

    @Override
    public int getColumnCount() {
        return columnNames.size();
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        // columnIndex is ignored.
        return rows.get(rowIndex);
    }

    @Override
    public Class<?> getColumnClass(int index) {
        return File.class;
    }

    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        // The column check runs first, so FileNames2.isEditable is consulted only for the editable
        // column.
        return this.columnNameAt(columnIndex).equals(editableColumn) && FileNames2.isEditable(getFile(rowIndex));
    }
}

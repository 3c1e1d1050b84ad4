/*
 * Shows files in a table whose rows come from a FileTableModel: a directory listed through the
 * current filter, the file-system roots when there is no directory, or a caller-supplied
 * collection. Selection and editing use view row indices, so each method converts between view and
 * model rows before asking the model for a file or a row. setDirectory is the hub: refresh and
 * setFileFilter both re-run it on the stored directory, and it restores the old selection only
 * when the directory is unchanged. Column identifiers are reset from the model's column names
 * whenever the name list changes, which later lets editing find a column by name.
 */
package com;

import com.icons.FileFilterBase;

import java.awt.Color;
import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import javax.swing.table.TableColumn;

public class FileTable extends JTableComponent implements MenuAction6 {

    /**
     * Filter applied when a directory is listed; replacing it through setFileFilter relists at
     * once.
     */
    private FileFilterBase fileFilter = DefaultRules.defaultRule;

    /**
     * Null while the table shows roots or a caller-supplied collection.
     */
    private File directory;

    /**
     * Seven names, filled once by the static block, compared against the model's column names to
     * pick widths and the edit column.
     */
    private static final String[] columnNames;
    // Decodes the length-prefixed, XOR-encoded column names from two data strings.
    static {
        String[] columns = new String[7];
        java.util.Arrays.fill(columns, "");
        int idx = 0;
        String data = "";
        int len = data.length();
        char chunk = '&';
        int key = 37;
        boolean secondPass = false;
        int i = -1;
        while (true) {
            // Each piece is chunk characters long; the character after it gives the next piece's
            // length, and the pre-increment of i skips over that length character.
            String piece = data.substring(++i, Math.min(i + chunk, data.length()));
            char[] tok = piece.toCharArray();
            for (int j = 0, m = tok.length; j < m; ++j) {
                int mod = j % 7;
                // Each character is XORed with the key combined with one of seven constants chosen
                // by its position mod 7.
                tok[j] = (char) (tok[j] ^ (key ^ (mod == 0 ? 119 : mod == 1 ? 59 : mod == 2 ? 93 : mod == 3 ? 36 : mod == 4 ? 78 : mod == 5 ? 14 : 82)));
            }
            columns[idx++] = new String(tok).intern();
            i += chunk;
            if (i < len) {
                chunk = data.charAt(i);
                continue;
            }
            if (secondPass) {
                break;
            }
            // Once the first string is used up, the second is read with its own starting length
            // and key, filling the remaining slots.
            data = "";
            len = data.length();
            chunk = '$';
            i = -1;
            key = 9;
            secondPass = true;
        }
        columnNames = columns;
    }

    public FileTable() {
        setIconSize(18);
        setRowHeight(22);
        setShowHorizontalLines(true);
        setShowVerticalLines(false);
        setGridColor(new Color(237, 237, 237));
        setModel(new FileTableModel());
        updateColumnWidths();
        setDefaultRenderer(File.class, new FileTableCellRenderer());
        setRowStriping(true);
        setDefaultEditor(File.class, new ConfigCellEditor());
    }

    /**
     * Sets each column's identifier to the model's column name and a preferred width of 30, 340,
     * 90 or 130 by matching that name. When ChooserSettings.getFlag() is 0, the first matching
     * check ends the labeled block and every column is visited; otherwise all checks run and the
     * loop stops after the first column.
     */
    private void updateColumnWidths() {
        int flag = ChooserSettings.getFlag();
        int i = 0;
        while (i < getColumnCount()) {
            FileTableModel model = getFileModel();
            TableColumn column = getColumnModel().getColumn(i);
            // These identifiers are what editFileAtRow later looks up with getColumnIndex.
            column.setIdentifier(model.columnNameAt(i));
            widths: {
                if (model.columnNameAt(i).equals(columnNames[0])) {
                    column.setPreferredWidth(30);
                    if (flag == 0) {
                        break widths;
                    }
                }
                if (model.columnNameAt(i).equals(columnNames[5])) {
                    column.setPreferredWidth(340);
                    if (flag == 0) {
                        break widths;
                    }
                }
                if (model.columnNameAt(i).equals(columnNames[6]) || model.columnNameAt(i).equals(columnNames[1])) {
                    column.setPreferredWidth(90);
                    if (flag == 0) {
                        break widths;
                    }
                }
                if (model.columnNameAt(i).equals(columnNames[2]) || model.columnNameAt(i).equals(columnNames[3])) {
                    column.setPreferredWidth(130);
                }
            }
            i++;
            if (flag != 0) {
                break;
            }
        }
    }

    public FileTableModel getFileModel() {
        return (FileTableModel)getModel();
    }

    public FileFilterBase getFileFilter() {
        return fileFilter;
    }

    public void setFileFilter(FileFilterBase fileFilter) {
        this.fileFilter = fileFilter;
        refresh();
    }

    public void refresh() {
        setDirectory(getDirectory());
    }

    public File getDirectory() {
        return directory;
    }

    public void setDirectory(File newDirectory) {
        stopEditing();
        // Taken before the model is replaced, since the rows change afterwards.
        List selected = getSelectedFiles();
        File[] files = newDirectory != null ? FileArrays.listFiles(newDirectory, (FileFilter)fileFilter) : null;
        // A null directory shows the file-system roots; otherwise the filtered listing is sorted.
        files = newDirectory != null ? FileArrays.sortFiles(files) : FileArrays.listRoots();
        getFileModel().replaceFiles(Arrays.asList(files));
        // Compares against the old directory field, so the assignment has to come after; only a
        // relist of the same directory, as from refresh or setFileFilter, keeps the selection.
        if (FileArrays.sameFile(directory, newDirectory)) selectFiles(selected);
        directory = newDirectory;
    }

    public void setFiles(Collection<File> files) {
        // With the directory cleared, a later refresh lists the roots rather than this collection.
        this.directory = null;
        getFileModel().replaceFiles(files);
    }

    public void addFiles(Collection<File> files) {
        getFileModel().appendFiles(files);
    }

    public void setFileNames(String... names) {
        List<String> namesList = Arrays.asList(names);
        setFileNameList(namesList);
    }

    public void setFileNameList(List<String> namesList) {
        getFileModel().setColumnNames(namesList);
        // Widths and identifiers are recomputed because the column set has changed.
        updateColumnWidths();
    }

    public File getSelectedFile() {
        // -1 means nothing is selected and yields null.
        int selectedRow = getSelectedRow();
        File selectedFile = (selectedRow != -1 ? getFileAt(convertRowIndexToModel(selectedRow)) :
                                                 null);
        return selectedFile;
    }

    public List<File> getSelectedFiles() {
        int[] selectedRows = getSelectedRows();
        // When the flag is nonzero the loop returns before adding anything, so the result is
        // empty.
        int flag = ChooserSettings.getFlag();
        List selectedFiles = new ArrayList(selectedRows.length);
        for (int selectedRow : selectedRows) {
            if (flag != 0) {
                return selectedFiles;
            }
            selectedFiles.add(getFileAt(convertRowIndexToModel(selectedRow)));
        }
        return selectedFiles;
    }

    private File getFileAt(int row) {
        return getFileModel().getFile(row);
    }

    public void selectFile(File file) {
        selectFileWithScroll(file, true);
    }

    public void selectFileWithScroll(File file, boolean scroll) {
        int row = getFileModel().indexOfFile(file);
        // A file not in the model is passed on as -1 without view conversion.
        if (row == -1) {
            selectRow(-1, scroll);
        } else {
            selectRow(convertRowIndexToView(row), scroll);
        }
    }

    /**
     * Selection is cleared first, so an empty array leaves nothing selected; files missing from
     * the model are skipped, and with a nonzero flag only the first file is tried.
     */
    public void setSelectedFiles(File[] files) {
        int flag = ChooserSettings.getFlag();
        clearSelection();
        for (File file : files) {
            int row = getFileModel().indexOfFile(file);
            if (row != -1) {
                addSelectedRow(convertRowIndexToView(row));
            }
            if (flag != 0) {
                break;
            }
        }
    }

    public boolean hasFileName(String name) {
        return getFileModel().hasColumn(name);
    }

    /**
     * Same steps as setSelectedFiles, taking a collection; setDirectory uses it to restore a
     * selection.
     */
    public void selectFiles(Collection<File> files) {
        int flag = ChooserSettings.getFlag();
        clearSelection();
        for (File file : files) {
            int row = getFileModel().indexOfFile(file);
            if (row != -1) {
                addSelectedRow(convertRowIndexToView(row));
            }
            if (flag != 0) {
                break;
            }
        }
    }

    public boolean editSelectedFile() {
        int selectedRow = getSelectedRow();
        boolean editedFile = selectedRow != -1 && editFileAtRow(convertRowIndexToModel(selectedRow));
        return editedFile;
    }

    public boolean editFile(File file) {
        int row = getFileModel().indexOfFile(file);
        // An absent file gives -1 from indexOfFile, which makes editFileAtRow return false.
        boolean editedFile = editFileAtRow(row);
        return editedFile;
    }

    /**
     * Takes a model row; it edits only when the model has a column named columnNames[4], and then
     * edits the cell in the column whose identifier is columnNames[5], with the row converted to
     * view order.
     */
    public boolean editFileAtRow(int row) {
        boolean editedFile;
        if (row != -1 && hasFileName(columnNames[4])) {
            int nameCol = getColumnModel().getColumnIndex(columnNames[5]);
            editedFile = editCellAt(convertRowIndexToView(row), nameCol);
        } else editedFile = false;
        return editedFile;
    }
}

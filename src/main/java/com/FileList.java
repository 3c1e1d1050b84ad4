/*
 * Shows a directory's files as a horizontally wrapping list of tiles drawn by a TileCellRenderer,
 * backed by a FileListModel of FileEntry2 items. setCurrentDirectory lists the directory through
 * the file filter and loads the result into the model, restoring the previous selection only when
 * the same directory is reloaded; setFileFilter and refreshDirectory both go through it. Selection
 * methods translate between File objects and model entries. Columns feed the preferred width, the
 * sort order makes the renderer re-apply cell sizes, the item filter clears thumbnails of matching
 * entries, and onResult repaints one cell once its thumbnail is loaded.
 */
package com;

import java.awt.Dimension;
import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.swing.JList;
import javax.swing.ListCellRenderer;

public class FileList extends BaseFileList
{
    /**
     * Specifies if hidden files are also shown
     */
    protected boolean showHidden = FileListDefaults.SHOW_HIDDEN;
    /**
     * Column count for the panel
     */
    protected int columns = FileListDefaults.COLUMNS;
    /**
     * Row count for the panel
     */
    protected int rows = FileListDefaults.ROWS;
    /**
     * Panel order mode
     */
    protected SortOrder2 sortOrder = FileListDefaults.SORT_ORDER;
    /**
     * File filter
     */
    protected FileFilter fileFilter = FileListDefaults.FILE_FILTER;
    /**
     * Optional item filter
     */
    protected ThumbnailFilter itemFilter;
    /**
     * Current directory displayed in the panel
     */
    protected File currentDirectory = null;
    /**
     * Lazily created handler
     */
    protected DebugInfo handler = null;

    /**
     * Each constructor passes its source to a new FileListModel and then runs setupList, so the
     * tile layout and renderer are in place before any use.
     */
    public FileList()
    {
        super(new FileListModel());
        setupList();
    }

    public FileList(String path)
    {
        super(new FileListModel(path));
        setupList();
    }

    public FileList(File path)
    {
        super(new FileListModel(path));
        setupList();
    }

    public FileList(File[] files)
    {
        super(new FileListModel(files));
        setupList();
    }

    public FileList(List<File> files)
    {
        super(new FileListModel(files));
        setupList();
    }

    /**
     * With HORIZONTAL_WRAP, a visible row count of 0 makes JList fill each row across the
     * available width and wrap as many rows as needed.
     */
    protected void setupList()
    {
        setLayoutOrientation(JList.HORIZONTAL_WRAP);
        setVisibleRowCount(0);
        setCellRenderer(new TileCellRenderer(this));
    }

    /**
     * setSortOrder calls applyCellSizes on this result, so it needs the TileCellRenderer to still
     * be installed.
     */
    public TileCellRenderer getFileRenderer()
    {
        ListCellRenderer renderer = getCellRenderer();
        return renderer instanceof TileCellRenderer ? (TileCellRenderer) renderer : null;
    }

    /**
     * The cast holds only while the model is the FileListModel every constructor installs; another
     * model type would throw ClassCastException.
     */
    public FileListModel getFileModel()
    {
        return (FileListModel) getModel();
    }

    @Override
    protected ListDelegate createEditor()
    {
        return new FileRenameListItemEditor();
    }

    /**
     * Set column count
     *
     * @param columns Column count
     */
    public void setColumns(int columns)
    {
        this.columns = columns;
    }

    public int getColumns()
    {
        return columns;
    }

    public int getRows()
    {
        return rows;
    }

    public void setRows(int rows)
    {
        this.rows = rows;
    }

    public boolean isShowHidden()
    {
        return showHidden;
    }

    public void setShowHidden(boolean showHidden)
    {
        this.showHidden = showHidden;
    }

    public SortOrder2 getSortOrder()
    {
        return sortOrder;
    }

    /**
     * The renderer re-applies its cell sizes at once so tiles match the new order.
     */
    public void setSortOrder(SortOrder2 mode)
    {
        sortOrder = mode;
        getFileRenderer().applyCellSizes();
    }

    public FileFilter getFileFilter()
    {
        return fileFilter;
    }

    /**
     * Changing the filter re-lists the current directory immediately, so the model reflects the
     * new filter without a separate refresh.
     */
    public void setFileFilter(FileFilter filter)
    {
        fileFilter = filter;
        refreshDirectory();
    }

    /**
     * Refresh the current directory
     */
    public void refreshDirectory()
    {
        // Passing the current directory back in rebuilds the listing with the current filter and,
        // being the same directory, keeps the selection.
        setCurrentDirectory(getCurrentDirectory());
    }

    public ThumbnailFilter getItemFilter()
    {
        return itemFilter;
    }

    /**
     * Set the optional item filter
     *
     * @param filter New item filter
     */
    public void setItemFilter(ThumbnailFilter filter)
    {
        // Thumbnail state is cleared for entries matched by the old filter and then by the new
        // one, so both sets are covered; a null on either side is skipped.
        ThumbnailFilter previous = itemFilter;
        this.itemFilter = filter;

        applyItemFilter(previous);
        applyItemFilter(filter);
        repaint();
    }

    /**
     * Passes every entry accepted by the filter to the thumbnail task
     *
     * @param filter Item filter that will be applied
     */
    protected void applyItemFilter(ThumbnailFilter filter)
    {
        int flag = getStateFlag();
        if (filter == null) {
            return;
        }
        // Entries are cast to FileEntry2, so the model must hold only that type.
        Iterator<?> iterator = getFileModel().getEntries().iterator();
        while (iterator.hasNext()) {
            FileEntry2 entry = (FileEntry2) iterator.next();
            if (filter.accept(entry.getFile())) {
                ThumbnailTask.clearItem(entry);
            }
            if (flag != 0) break;
        }
    }

    public File getCurrentDirectory()
    {
        return currentDirectory;
    }

    public void setCurrentDirectory(File directory)
    {
        // Any edit in progress is stopped before the model's entries are replaced.
        stopEditing();
        // The selection is read before setFiles replaces the entries, because afterwards the old
        // entries and their files are gone from the model.
        List<File> selection = getSelectedFiles();
        File[] list;
        if (directory != null) {
            // listFiles returns null when the path is not a readable directory; sanitize receives
            // that result directly.
            list = FileArrays.sanitize(directory.listFiles(fileFilter));
        } else {
            list = FileArrays.empty();
        }
        getFileModel().setFiles(list);
        // The old selection is restored only when reloading the same directory; switching
        // directories keeps whatever selection the new model leaves.
        if (FileArrays.sameFile(currentDirectory, directory)) {
            setSelectedFiles(selection);
        }
        // currentDirectory is assigned last so the sameFile check above compares against the
        // previous directory.
        currentDirectory = directory;
    }

    public List<File> getSelectedFiles()
    {
        int flag = getStateFlag();
        Object[] selection = getSelectedValues();
        List<File> files = new ArrayList<File>(selection.length);
        for (Object element : selection) {
            if (flag != 0) break;
            files.add(((FileEntry2) element).getFile());
        }
        return files;
    }

    public File getSelectedFile()
    {
        Object selected = getSelectedValue();
        return selected != null ? ((FileEntry2) selected).getFile() : null;
    }

    public void setSelectedFile(File file)
    {
        selectFile(file, true);
    }

    /**
     * reset is passed as JList's shouldScroll argument, so true scrolls the list to the selected
     * entry.
     */
    public void selectFile(File file, boolean reset)
    {
        int state = getState();
        // findEntry returns null for a file not in the model, which leads to clearSelection below.
        FileEntry2 entry = getFileModel().findEntry(file);
        if (entry != null) {
            setSelectedValue(entry, reset);
            if (state != 0) {
                return;
            }
        }
        clearSelection();
    }

    public void setSelectedFiles(Collection<File> files)
    {
        int state = getState();
        // The list is presized to the number of files; files with no matching entry are dropped
        // before selectEntries.
        List<FileEntry2> entries = new ArrayList<FileEntry2>(files.size());
        for (File file : files) {
            FileEntry2 entry = getFileModel().findEntry(file);
            if (state == 0) {
                return;
            }
            if (entry != null) {
                entries.add(entry);
            }
        }
        selectEntries(entries);
    }

    /** The thumbnail task loaded the entry's icons: its cell is drawn again. */
    public void onResult(FileEntry2 entry)
    {
        // indexOf is a linear search; -1 means the entry is no longer in the model, for example
        // after a directory change, so nothing is repainted.
        int index = getFileModel().getEntries().indexOf(entry);
        if (index >= 0) {
            repaint(getCellBounds(index, index));
        }
    }

    public DebugInfo getHandler()
    {
        // Created on first request and then reused; subclasses can override createHandler to
        // supply a different one.
        if (handler == null) {
            handler = createHandler();
        }
        return handler;
    }

    public DebugInfo createHandler()
    {
        // The list itself is passed for both constructor arguments of ListViewport.
        return new ListViewport(this, this);
    }

    @Override
    public Dimension getPreferredSize()
    {
        Dimension size = super.getPreferredSize();
        // Width is columns times the first cell's width, e.g. 4 columns of 120-pixel tiles give
        // 480; an empty model keeps the superclass width since there is no cell to measure.
        if (getModel().getSize() > 0) {
            size.width = columns * getCellBounds(0, 0).getSize().width;
        }
        return size;
    }

    public static void setState(int state) {
        FileList.state = state;
    }

    public static int getState() {
        return FileList.state;
    }

    /**
     * Returns 23 when state is 0 and 0 otherwise.
     */
    public static int getStateFlag() {
        return FileList.getState() == 0 ? 23 : 0;
    }

    /**
     * During class initialization state is still 0, so getStateFlag gives 23 and state starts as
     * 20; getStateFlag then returns 0 until setState(0) is called.
     */
    private static int state = FileList.getStateFlag() != 0 ? 20 : 0;

}

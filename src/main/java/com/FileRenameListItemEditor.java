/*
 * Renames files in place from a file list. Editing is allowed only for entries whose file is
 * editable. The editor is a borderless text field, prepared for the file and placed over the
 * renderer's text area. Committing renames the file on disk, swaps in a new entry for the renamed
 * file and reselects the previous selection.
 */
package com;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.io.File;

import javax.swing.JList;

public class FileRenameListItemEditor extends ListItemEditor<TextInputField,FileEntry2> {
    /**
     * Selection captured when the edited name is read. If the renamed entry itself was selected,
     * it is replaced by the new File so updateModel can reselect it.
     */
    protected Object selectedBeforeRename;

    public FileRenameListItemEditor() {
        super();
        this.selectedBeforeRename = null;
    }

    @Override
    protected void installListeners(final JList list) {
        // Only a key listener is installed here; unlike the base class, no mouse listener is added
        // to the list.
        this.keyListener = new ListKeySelector(this, list);
        list.addKeyListener(this.keyListener);
    }

    @Override
    protected void removeListeners(final JList list) {
        list.removeKeyListener(this.keyListener);
    }

    @Override
    public boolean isCellEditable(final JList list, final int index, final FileEntry2 entry) {
        final File file = (entry != null) ? entry.getFile() : null;
        // A null entry, or one with no file, is never editable. When a file exists, the base
        // checks (list enabled, file list editable) still apply after the file-name check.
        return file != null && FileNames2.isEditable(file) && super.isCellEditable(list, index, entry);
    }

    @Override
    protected TextInputField createEditorComponent(final JList list, final int index, final FileEntry2 entry) {
        final TextInputField field;
        (field = new TextInputField()).setBorderVisible(false);
        FileArrays.prepareEditor(field, entry.getFile());
        if (list instanceof FileList) {
            // The values are the standard Swing alignment constants: in tiles order the text is
            // left-aligned (2), otherwise centered (0).
            field.setHorizontalAlignment(((FileList) list).getSortOrder().equals(SortOrder2.tiles) ? 2 : 0);
        }
        return field;
    }

    @Override
    protected Rectangle getEditorBounds(final JList list, final int index, final FileEntry2 entry, final Rectangle rectangle) {
        if (list instanceof FileList) {
            final Rectangle textBounds = ((FileList) list).getFileRenderer().getLayoutBounds();
            final Dimension preferredSize = this.editor.getPreferredSize();
            // The editor uses the renderer's text-area width and is centered vertically on it. For
            // example, text bounds with y=10 and height 40 and an editor height of 20 give y = 10
            // + 20 - 10 = 20. The result is an offset within the cell, which the base class shifts
            // by the cell origin.
            return new Rectangle(textBounds.x, textBounds.y + textBounds.height / 2 - preferredSize.height / 2, textBounds.width, preferredSize.height);
        }
        return super.getEditorBounds(list, index, entry, rectangle);
    }

    @Override
    public FileEntry2 getEditorValue(final JList list, final int index, final FileEntry2 entry) {
        this.selectedBeforeRename = list.getSelectedValue();
        // The new file keeps the old parent directory; only the name typed into the editor
        // changes.
        final File file = new File(entry.getFile().getParent(), this.editor.getText());
        // If renameTo returns false, the original entry is returned unchanged. updateModel then
        // finds equal paths and reports no change.
        if (entry.getFile().renameTo(file)) {
            if (this.selectedBeforeRename == entry) {
                this.selectedBeforeRename = file;
            }
            return new FileEntry2(file);
        }
        return entry;
    }

    @Override
    public boolean updateModel(final JList list, final int index, final FileEntry2 entry, final FileEntry2 newEntry, final boolean commit) {
        final int stateFlag = FileList.getStateFlag();
        if (list.getModel() instanceof FileListModel) {
            final FileListModel model = (FileListModel) list.getModel();
            // Entries are compared by absolute path, so an unchanged name or a failed rename
            // leaves the model and selection alone.
            if (!entry.getFile().getAbsolutePath().equals(newEntry.getFile().getAbsolutePath())) {
                // The model entry at the edited index is replaced with the entry for the renamed
                // file.
                model.setEntry(newEntry, index);
                if (this.selectedBeforeRename != null) {
                    list.setSelectedValue(this.selectedBeforeRename, true);
                    if (stateFlag != 0) {
                        list.clearSelection();
                    }
                }
                else {
                    // With nothing selected before the rename, any selection is cleared.
                    list.clearSelection();
                }
                list.repaint();
                return true;
            }
            return false;
        }
        // Models that are not FileListModel fall back to the generic base update.
        return super.updateModel(list, index, entry, newEntry, commit);
    }
}

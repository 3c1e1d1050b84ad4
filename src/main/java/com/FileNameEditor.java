/*
 * Renames a file from inside a text cell editor. setValue puts the file's description in a leading
 * component, prepares the text field for the file, and stores the item. stopEditing compares the
 * typed name with the current name and, if they differ, renames the file within the same
 * directory.
 */
package com;

import javax.swing.text.JTextComponent;

public class FileNameEditor extends EditorEventListener<FileItem> {
    
    final TextCellEditor host;
    
    protected FileNameEditor(TextCellEditor x) {
        super(x);
        this.host = x;
    }
    
    /**
     * The leading component and field setup come before super.setValue, which stores the item that
     * stopEditing later reads back through value.
     */
    @Override
    public void setValue(FileItem File) {
        final java.io.File f = File.getFile();
        ((TextInputField) TextCellEditor.currentPanel(host)).setLeadingComponent(new ComponentRegistry(FileArrays.describe(f)));

        FileArrays.prepareEditor(((JTextComponent) TextCellEditor.readPanel(host)), f);
        super.setValue(File);
    }
    
    @Override
    public boolean stopEditing() {
        final FileItem file = value;
        final java.io.File f = file.getFile();

        final String oldName = f.getName();
        final String newName = ((TextInputField) TextCellEditor.editPanel(host)).getText();

        // An unchanged name cancels editing and still reports success. A changed name is tried in
        // the same parent directory, for example a.txt typed as b.txt becomes parent/b.txt.
        if (!newName.equals(oldName)) {
            final java.io.File newFile = new java.io.File(f.getParent(), newName);
            // renameTo reports failure by returning false rather than throwing. The item is
            // pointed at the new file only on success, and editing stops in both cases.
            if(f.renameTo(newFile)){
                value.setFile(newFile);
            }
            return super.stopEditing();
        } else {
            super.cancelEditing();
            return true;
        }
    
    }

}

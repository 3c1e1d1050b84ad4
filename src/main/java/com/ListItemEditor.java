/*
 * Base for in-place editors of JList cells. install attaches a resize listener plus mouse and key
 * listeners. startEditing reads the cell value, checks that the cell is editable, builds the
 * editor through the subclass hook, places it over the cell and focuses it. stopEditing reads the
 * edited value, writes it into the model and restores the selection, while cancelEditing just
 * removes the editor. editingIndex is -1 when idle and otherwise the edited row, and file lists
 * are told of each start, stop and cancel.
 */
package com;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.ComponentAdapter;
import java.awt.event.KeyAdapter;
import java.awt.event.MouseAdapter;

import javax.swing.AbstractListModel;
import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.ListModel;

import support.GuardException;

public abstract class ListItemEditor<E extends Component,T> implements ListDelegate<E,T> {
    /**
     * Row being edited, or -1 when no edit is active. isEditing tests only this value.
     */
    protected int editingIndex = -1;
    /**
     * Current editor component. Each createEditor call replaces it, and it is removed from the
     * list when editing ends.
     */
    protected E editor;
    /**
     * Model value of the edited row, captured at start. It is passed as the old value to
     * getEditorValue, updateModel and editingStopped.
     */
    protected T editValue;
    protected ComponentAdapter resizeListener;
    protected MouseAdapter mouseListener = null;
    /**
     * Number of clicks needed to start editing, 2 by default, exposed through its getter and
     * setter.
     */
    protected int clickCountToStart = 2;
    protected KeyAdapter keyListener = null;
    private static GuardException[] stateArray;

    @Override
    public void install(JList list) {
        // The resize listener is added here rather than in installListeners, so subclasses that
        // override installListeners still get it. uninstall removes it the same way.
        this.resizeListener = new ListResizeListener(this, list);
        list.addComponentListener(this.resizeListener);
        this.installListeners(list);
    }

    protected void installListeners(final JList list) {
        this.mouseListener = new ListClickHandler(this, list);
        final GuardException[] state = ListItemEditor.getStateArray();
        list.addMouseListener(this.mouseListener);
        this.keyListener = new SelectionKeyListener(this, list);
        list.addKeyListener(this.keyListener);
        if (state != null) {
            GuardException.setCounter(GuardException.getCounter() + 1);
        }
    }

    @Override
    public void uninstall(final JList list) {
        list.removeComponentListener(this.resizeListener);
        this.removeListeners(list);
    }

    protected void removeListeners(final JList list) {
        try {
            // The null checks let uninstall work when a subclass never created one of the two
            // listeners.
            if (this.mouseListener != null) {
                list.removeMouseListener(this.mouseListener);
            }
        }
        catch (final GuardException ex) {
            throw passThrough(ex);
        }
        try {
            if (this.keyListener != null) {
                list.removeKeyListener(this.keyListener);
            }
        }
        catch (final GuardException ex2) {
            throw passThrough(ex2);
        }
    }

    @Override
    public boolean isCellEditable(final JList list, final int index, final T value) {
        try {
            // A BaseFileList marked non-editable blocks editing; any other list is editable
            // exactly when it is enabled.
            if (list instanceof BaseFileList && !((BaseFileList) list).isEditable()) {
                return false;
            }
            return list.isEnabled();
        }
        catch (final GuardException ex) {
            throw passThrough(ex);
        }
    }

    @Override
    public E createEditor(final JList list, final int index, final T value) {
        // The editor is stored before attachEditorListeners runs, because that method adds its
        // listeners to this.editor.
        this.editor = this.createEditorComponent(list, index, value);
        this.attachEditorListeners(list, index, value);
        return this.editor;
    }

    protected abstract E createEditorComponent(final JList list, final int index, final T value);

    protected void attachEditorListeners(final JList list, final int index, final T value) {
        // One focus listener is both added to the editor and handed to the key release handler, so
        // both work with the same instance.
        final EditorFocusListener editorFocusListener = new EditorFocusListener(this, list);
        this.editor.addFocusListener(editorFocusListener);
        this.editor.addKeyListener(new ListKeyReleaseHandler(this, editorFocusListener, list));
    }

    @Override
    public void startEditing(final JList list, final int index) {
        try {
            // An index of -1 means no row, so the call returns without touching any state.
            if (index == -1) {
                return;
            }
        }
        catch (final GuardException ex) {
            throw passThrough(ex);
        }
        try {
            // Unchecked cast: the model's element is assumed to be of type T.
            this.editValue = (T) list.getModel().getElementAt(index);
            if (!this.isCellEditable(list, index, this.editValue)) {
                // editValue is cleared so a rejected cell leaves no stale value behind.
                this.editValue = null;
                return;
            }
        }
        catch (final GuardException ex2) {
            throw passThrough(ex2);
        }
        try {
            this.editor = this.createEditor(list, index, this.editValue);
            // The bounds are the cell rectangle shifted by the subclass's offset from
            // getEditorBounds.
            this.editor.setBounds(this.getCellEditorBounds(list, index, this.editValue));
            this.addEditorToList(list);
            if (this.editor.isFocusable()) {
                this.editor.requestFocusInWindow();
            }
        }
        catch (final GuardException ex3) {
            throw passThrough(ex3);
        }
        // editingIndex is set only here, through editingStarted, after the editor has been added
        // and focused.
        this.editingStarted(list, index);
    }

    @Override
    public void cancelEditing(final JList list) {
        this.removeEditorFromList(list);
        // editingIndex still names the edited row at this point, and editingCanceled then resets
        // it to -1.
        this.editingCanceled(list, this.editingIndex);
    }

    @Override
    public boolean stopEditing(final JList list) {
        final GuardException[] state = ListItemEditor.getStateArray();
        try {
            if (!this.isEditing()) {
                return false;
            }
        }
        catch (final GuardException ex) {
            throw passThrough(ex);
        }
        // The selection is saved before the update because replacing the model with a new one can
        // lose it.
        final int[] selectedIndices = list.getSelectedIndices();
        final T newValue = this.getEditorValue(list, this.editingIndex, this.editValue);
        // commit is always true on this path. When updateModel reports no change, the edit ends as
        // a cancel rather than a stop.
        final boolean changed = this.updateModel(list, this.editingIndex, this.editValue, newValue, true);
        try {
            this.removeEditorFromList(list);
            if (changed) {
                list.setSelectedIndices(selectedIndices);
                this.editingStopped(list, this.editingIndex, this.editValue, newValue);
                if (state == null) {
                    return true;
                }
            }
            this.editingCanceled(list, this.editingIndex);
            return true;
        }
        catch (final GuardException ex2) {
            throw passThrough(ex2);
        }
    }

    protected void addEditorToList(final JList list) {
        list.add(this.editor);
        list.revalidate();
        list.repaint();
    }

    protected void removeEditorFromList(final JList list) {
        list.remove(this.editor);
        list.revalidate();
        list.repaint();
    }

    /**
     * By default the editor fills the whole cell: offset (0,0) with the cell's size. Subclasses
     * return a smaller area inside the cell.
     */
    protected Rectangle getEditorBounds(final JList list, final int index, final T value, final Rectangle rectangle) {
        return new Rectangle(0, 0, rectangle.width, rectangle.height);
    }

    protected Rectangle getCellEditorBounds(final JList list, final int index, final T value) {
        final Rectangle cellBounds = list.getCellBounds(index, index);
        if (cellBounds != null) {
            final Rectangle editorBounds = this.getEditorBounds(list, index, value, cellBounds);
            // For example, a cell at (0,40) of size 200x20 with an offset of (30,0) and width 170
            // gives editor bounds (30,40,170,20).
            return new Rectangle(cellBounds.x + editorBounds.x, cellBounds.y + editorBounds.y, editorBounds.width, editorBounds.height);
        }
        // JList returns null cell bounds for an index outside the list, and that null is passed
        // straight back.
        return null;
    }

    @Override
    public boolean updateModel(final JList list, final int index, final T value, final T newValue, final boolean commit) {
        final GuardException[] state = ListItemEditor.getStateArray();
        try {
            // Equal old and new values leave the model untouched, and stopEditing then treats the
            // edit as canceled.
            if (BoundsUtil.isEqual(value, newValue)) {
                return false;
            }
        }
        catch (final GuardException ex) {
            throw passThrough(ex);
        }
        final ListModel model = list.getModel();
        if (model instanceof DefaultListModel) {
            ((DefaultListModel) model).setElementAt(newValue, index);
            return true;
        }
        if (model instanceof AbstractListModel) {
            // Other AbstractListModel subclasses have no generic setter, so every element is
            // copied into an array with the edited row replaced, and the list gets a new
            // ObjectListModel. The replaced row is editingIndex, not the index argument.
            final Object[] array = new Object[model.getSize()];
            int i = 0;
            while (i < model.getSize()) {
                try {
                    final int current = this.editingIndex;
                    if (state != null) {
                        return (current & 1) != 0;
                    }
                    // the edited row takes the new value, all others are copied
                    if (current == i) {
                        array[i] = newValue;
                    }
                    else {
                        array[i] = model.getElementAt(i);
                        if (state != null) {
                            array[i] = newValue;
                        }
                    }
                }
                catch (final GuardException ex2) {
                    throw passThrough(ex2);
                }
                ++i;
                if (state != null) {
                    break;
                }
            }
            list.setModel(new ObjectListModel(this, array));
            return true;
        }
        // Any other model type is left as it is and reported as unchanged.
        return false;
    }

    @Override
    public void editingStarted(final JList list, final int editingIndex) {
        try {
            // Set only after the editor is in place, so isEditing turns true only once setup has
            // finished.
            this.editingIndex = editingIndex;
            if (list instanceof BaseFileList) {
                ((BaseFileList) list).onEditingStarted(editingIndex);
            }
        }
        catch (final GuardException ex) {
            throw passThrough(ex);
        }
    }

    @Override
    public void editingStopped(final JList list, final int index, final T oldValue, final T newValue) {
        try {
            // Reset before the file list is notified, so code reacting to the stop already sees
            // the editor as idle.
            this.editingIndex = -1;
            if (list instanceof BaseFileList) {
                ((BaseFileList) list).onEditingStopped(index, oldValue, newValue);
            }
        }
        catch (final GuardException ex) {
            throw passThrough(ex);
        }
    }

    @Override
    public void editingCanceled(final JList list, final int index) {
        try {
            // Reset before the notification, as in editingStopped, so a cancel also leaves the
            // editor idle.
            this.editingIndex = -1;
            if (list instanceof BaseFileList) {
                ((BaseFileList) list).onEditingCanceled(index);
            }
        }
        catch (final GuardException ex) {
            throw passThrough(ex);
        }
    }

    @Override
    public boolean isEditing() {
        try {
            return this.editingIndex != -1;
        }
        catch (final GuardException ex) {
            throw passThrough(ex);
        }
    }

    public int getClickCountToStart() {
        return this.clickCountToStart;
    }

    public void setClickCountToStart(final int clickCountToStart) {
        this.clickCountToStart = clickCountToStart;
    }

    public static void setStateArray(final GuardException[] stateArray) {
        ListItemEditor.stateArray = stateArray;
    }

    public static GuardException[] getStateArray() {
        return ListItemEditor.stateArray;
    }

    private static GuardException passThrough(final GuardException ex) {
        return ex;
    }

    static {
        if (ListItemEditor.stateArray != null) {
            ListItemEditor.stateArray = new GuardException[5];
        }
    }
}

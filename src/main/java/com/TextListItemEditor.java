/*
 * Edits list items as text. An undecorated text panel shows the item's value with all text
 * selected and sits to the right of the row's icon. On commit, the typed text is written back into
 * the same item.
 */
package com;

import java.awt.Rectangle;

import javax.swing.JList;

public class TextListItemEditor extends ListItemEditor<BasePanel3,ListItem2> {
    @Override
    protected BasePanel3 createEditorComponent(final JList list, final int index, final ListItem2 listItem) {
        final BasePanel3 field;
        (field = BasePanel3.create(true, Defaults3.textStyle, Defaults3.textPadding)).setDecorated(false);
        // A null item value opens an empty editor.
        field.setText((listItem.getValue() != null) ? listItem.getValue().toString() : "");
        field.selectAll();
        return field;
    }

    @Override
    protected Rectangle getEditorBounds(final JList list, final int index, final ListItem2 listItem, final Rectangle rectangle) {
        final LightweightLabel label = ((CustomList) list).getCustomRenderer().getRenderer(listItem);
        final Rectangle iconBounds = label.getIconPainter().getPaintBounds();
        // The left edge is the icon's right edge plus the icon-text gap, minus the editor's left
        // inset, so the typed text lines up with the rendered text. The width is whatever remains
        // of the cell. For example, icon x=4, width 16, gap 4 and inset 2 give x=22 and width
        // cell-22. The list must be a CustomList.
        return new Rectangle(iconBounds.x + iconBounds.width + label.getIconTextGap() - this.editor.getInsets().left, 0, rectangle.width - (iconBounds.x + iconBounds.width + label.getIconTextGap() - this.editor.getInsets().left), rectangle.height);
    }

    @Override
    public ListItem2 getEditorValue(final JList list, final int index, final ListItem2 listItem) {
        // The item is changed in place and returned, so the old and new values passed to
        // updateModel are the same object.
        listItem.setValue((Object) this.editor.getText());
        return listItem;
    }
}

package com;

import java.awt.Rectangle;

import javax.swing.JList;

public class TextListItemEditor extends ListItemEditor<BasePanel,ListItem> {
    @Override
    protected BasePanel createEditorComponent(final JList list, final int index, final ListItem listItem) {
        final BasePanel field;
        (field = BasePanel.create(true, Defaults3.textStyle, Defaults3.textPadding)).setDecorated(false);
        field.setText((listItem.getValue() != null) ? listItem.getValue().toString() : "");
        field.selectAll();
        return field;
    }

    @Override
    protected Rectangle getEditorBounds(final JList list, final int index, final ListItem listItem, final Rectangle rectangle) {
        final LightweightLabel label = ((CustomList) list).getCustomRenderer().getLabel(listItem);
        final Rectangle iconBounds = label.getIconPainter().getPaintBounds();
        return new Rectangle(iconBounds.x + iconBounds.width + label.getIconTextGap() - this.editor.getInsets().left, 0, rectangle.width - (iconBounds.x + iconBounds.width + label.getIconTextGap() - this.editor.getInsets().left), rectangle.height);
    }

    @Override
    public ListItem getEditorValue(final JList list, final int index, final ListItem listItem) {
        listItem.setValue((Object) this.editor.getText());
        return listItem;
    }
}

/*
 * Builds one row component for a model. It uses a non-opaque panel with a 2-pixel horizontal gap
 * that holds a label made from the model's description, icon and foreground colour. When the host
 * shows buttons and the model is enabled, the panel also gets a borderless, unfocusable action
 * button with its own listener. The two layout constraints come from a string table decoded once
 * in the static block. Subclasses can replace the label or the button by overriding the two
 * protected factory methods.
 */
package com;

import java.awt.BorderLayout;

import javax.swing.JComponent;

public class RowComponentFactory<T extends LabelModel> implements ComponentFactory2<T> {
    private static final String[] stringTable;

    static {
        String[] decoded = new String[2];
        java.util.Arrays.fill(decoded, "");
        int index = 0;
        String packed = "";
        int packedLength = "".length();
        // Each chunk is XORed with 17 and a position-modulo-7 key, and the chunks fill the two
        // table slots in order.
        char chunkLength = 6;
        int offset = -1;
        // Each chunk is preceded by its length; the first length is fixed
        while (true) {
            offset++;
            char[] data = packed.substring(offset, Math.min(offset + chunkLength, packed.length())).toCharArray();
            for (int pos = 0; pos < data.length; pos++) {
                data[pos] = (char) (data[pos] ^ 17
                        ^ switch (pos % 7) {
                            case 0 -> 114;
                            case 1 -> 9;
                            case 2 -> 20;
                            case 3 -> 53;
                            case 4 -> 113;
                            case 5 -> 44;
                            default -> 49;
                        });
            }
            decoded[index++] = new String(data).intern();
            offset += chunkLength;
            if (offset >= packedLength) {
                break;
            }
            chunkLength = packed.charAt(offset);
        }
        stringTable = decoded;
    }

    @Override
    public JComponent create(ActionHandler<T> actionHandler, T model) {
        BasePanel2 panel1 = new BasePanel2(new BorderLayout(2, 0));
        panel1.setOpaque(false);
        JComponent component1 = createLabel(actionHandler, model);
        String str1 = stringTable[0];
        // Slot 0 is the BorderLayout constraint for the label and slot 1 the constraint for the
        // button.
        panel1.add(component1, str1);
        // Both conditions must hold; a row for a disabled model gets only the label.
        if (actionHandler.getHost().isShowButtons() && model.isEnabled()) {
            JComponent component2 = createButton(actionHandler, model);
            String str2 = stringTable[1];
            panel1.add(component2, str2);
        }
        return panel1;
    }

    protected JComponent createLabel(ActionHandler<T> actionHandler, T model) {
        BaseLabel panel1 = new BaseLabel(model.getDescription(), model.getIcon());
        panel1.setForeground(model.getForeground());
        return panel1;
    }

    protected JComponent createButton(ActionHandler<T> actionHandler, T model) {
        ActionButton button = new ActionButton(FontHost.label, FontHost.icon);
        button.setBorderless(true);
        button.setFocusable(false);
        // The listener is given this factory, the handler and the model; it is the only action
        // listener the button gets here.
        DispatchingListener listener = new DispatchingListener(this, actionHandler, model);
        button.addActionListener(listener);
        return button;
    }

}

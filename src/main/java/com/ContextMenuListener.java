package com;

import com.split.SplitPane;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ContextMenuListener extends MouseAdapter {

    final ActionHandler panel;

    ContextMenuListener(ActionHandler panel) {
        this.panel = panel;
    }

    @Override
    public void mousePressed(MouseEvent event) {

        int state = ActionHandler.pendingFlag();

        if (MouseUtils.isPrimaryButton(event)) {
            if (!panel.getHost().canEdit()) return;

            int index = panel.tabs.indexAt(event.getPoint());
            if (index != -1) {
                LabelModel item = panel.getItem(index);
                if (item.isEnabled()) {
                    panel.activateItem(item);
                }
            }
            if (state != 0) return;
        }
        if (MouseUtils.isPopupTrigger(event)) {

            FontHost handler = panel.getHost();
            if (!handler.isMenuEnabled()) return;

            int index = panel.tabs.indexAt(event.getPoint());
            if (index == -1) return;

            LabelModel item = panel.getItem(index);
            boolean enableEdition = handler.canEdit() && item.isEnabled();
            boolean enableDeletion = (handler.canEdit() && panel.items.size() > 1);
            boolean enableTransfer = panel.items.size() > 1 && handler.canTransfer();
            boolean splitV = panel.tabs.getParent() instanceof SplitPane;
            boolean stack = (splitV && ((SplitPane) panel.tabs.getParent()).getOrientation() == SplitPane.HORIZONTAL_SPLIT);

            MenuBuilder constructor = new MenuBuilder(texts[11]);

            constructor.bindResources(ActionHandler.class, texts[18], texts[25]);
            constructor.setPrefix(texts[24]);
            constructor.addAcceleratedItem(texts[15], texts[23], KeyBindings.ACTIVATE, enableEdition
                    , new IndexActionListener(this, index));
            constructor.addItem(texts[14], texts[7], enableDeletion
                    , new ItemSecondaryAction(this, index));

            constructor.addSeparator();

            constructor.addItem(texts[4], texts[9], enableTransfer,
                    new DispatchActionListener(this, item));
            constructor.addItem(texts[21], texts[12], enableTransfer,
                    new ButtonActionListener2(this, item));
            constructor.addItem(texts[2], texts[6], enableTransfer,
                    new ActionTrigger(this, item));
            constructor.addItem(texts[22], texts[3], enableTransfer
                    , new ActionBridge(this, item));

            constructor.addSeparator();

            constructor.addItem(texts[16], texts[8], splitV,
                    new ActionDelegate4(this));

            String action = stack ? texts[19] : texts[13];
            constructor.addItem(action, texts[17], splitV, new PropertiesAction(this));

            action = stack ? texts[20] : texts[10];
            constructor.addItem(action, texts[1], splitV, new ActionDelegate3(this));

            constructor.addItem(texts[0], texts[5], splitV, new ShowHiddenAction(this));

            ContextMenu menu = constructor.build();

            Dimension size = menu.getPreferredSize();
            Rectangle bounds = panel.tabs.getBoundsAt(index);
            int x = bounds.x + bounds.width / 2 - size.width / 2;
            int y = bounds.y + bounds.height - menu.getVerticalOffset() + 5;
            menu.show(panel.tabs, x, y);
        }
    }

    private static final String[] texts;

    static {
        String[] decoded = new String[26];
        java.util.Arrays.fill(decoded, "");
        int count = 0;
        String data = "";
        int dataLength = "".length();
        char chunkLength = '\u0007';
        int position = -1;
        int seed = 120;
        boolean secondPart = false;
        while (true) {
            position++;
            char[] chars = data.substring(position, Math.min(position + chunkLength, data.length())).toCharArray();
            for (int index = 0; index < chars.length; index++) {
                int key;
                switch (index % 7) {
                    case 0:
                        key = 64;
                        break;
                    case 1:
                        key = 76;
                        break;
                    case 2:
                        key = 15;
                        break;
                    case 3:
                        key = 26;
                        break;
                    case 4:
                        key = 121;
                        break;
                    case 5:
                        key = 104;
                        break;
                    default:
                        key = 76;
                        break;
                }
                chars[index] = (char) (chars[index] ^ (seed ^ key));
            }
            decoded[count++] = new String(chars).intern();
            if ((position += chunkLength) < dataLength) {
                chunkLength = data.charAt(position);
                continue;
            }
            if (secondPart) {
                break;
            }
            // Continue with the second encoded block
            secondPart = true;
            data = "";
            dataLength = "".length();
            chunkLength = '\u0011';
            position = -1;
            seed = 9;
        }
        texts = decoded;
    }
}

/*
 * Renders list rows as LightweightLabel components, keeping one label per item key so that rows
 * are repainted with reused instances. getListCellRendererComponent casts each value to ListItem2
 * and fetches or creates that item's label through getRenderer. It then restyles the label from
 * the list's font, enabled state, colours, orientation and cell inset before handing it back to
 * Swing.
 */
package com;

import java.awt.Component;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.plaf.ListUI;

public class CachedListCellRenderer implements ListCellRenderer  {
        /**
         * Labels are keyed by ListItem2.getKey(), so rows that share a key share one label;
         * entries stay for the renderer's lifetime.
         */
        protected Map<String, LightweightLabel> cellCache = new HashMap<String, LightweightLabel>();

        private static final String defaultName;

        static {
            // Decodes the obfuscated component name.
            final char[] chars = "".toCharArray();
            // Each character is XORed with 23 ^ mask, where mask cycles through seven values by
            // index modulo 7; the interned result becomes the name given to every new label.
            for (int index = 0; index < chars.length; index++) {
                int mask;
                switch (index % 7) {
                    case 0:
                        mask = 104;
                        break;
                    case 1:
                        mask = 12;
                        break;
                    case 2:
                        mask = 70;
                        break;
                    case 3:
                        mask = 116;
                        break;
                    case 4:
                        mask = 68;
                        break;
                    case 5:
                        mask = 51;
                        break;
                    default:
                        mask = 60;
                        break;
                }
                chars[index] = (char) (chars[index] ^ (23 ^ mask));
            }
            defaultName = new String(chars).intern();
        }

        public CachedListCellRenderer() {
        }

        @Override
        public Component getListCellRendererComponent(final JList list, final Object value,
                final int index, final boolean isSelected, final boolean cellHasFocus) {
            // The cast means every list value must be a ListItem2, or a ClassCastException is
            // thrown.
            final ListItem2 item = (ListItem2) value;
            final LightweightLabel element = getRenderer(item);
            // Font, enabled state, colour and text are set on every call because a cached label
            // may last have been styled for a different row or selection state.
            element.setFont(list.getFont());
            element.setEnabled(list.isEnabled());
            element.setForeground((isSelected) ? list.getSelectionForeground() : list.getForeground());
            // A null item value shows as empty text rather than the string "null".
            element.setText((item.getValue() == null) ? "" : item.getValue().toString());

            final ListUI ui = list.getUI();
            // The inset comes from the list's UI when it is a StyledListUI, else from Defaults3;
            // the margins add 2 on three sides and 4 on the last, so an inset of 3 gives 5, 5, 5,
            // 7.
            final int sp = (ui instanceof StyledListUI) ?
                ((StyledListUI) ui).getCellInset() : Defaults3.cellInset;
                element.setMargins(sp + 2, sp + 2, sp + 2, sp + 4);
                element.setComponentOrientation(list.getComponentOrientation());
                return element;
        }

        public LightweightLabel getRenderer(final ListItem2 item) {
            final String key = item.getKey();

            // On a cache hit only the icon is refreshed, with DebugFlags.isDebug() as the second
            // argument; a newly created label gets false there.
            if (cellCache.containsKey(key)) {
                final LightweightLabel lw = cellCache.get(key);
                lw.setIcon(item.getIcon(), DebugFlags.isDebug());
                return lw;
            }

            final LightweightLabel l = new LightweightLabel();
            l.setName(defaultName);
            l.setIcon(item.getIcon(), false);
            cellCache.put(key, l);
            return l;
        }
    }

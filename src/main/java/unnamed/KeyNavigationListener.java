package unnamed;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.text.BadLocationException;
import javax.swing.text.Document;

class KeyNavigationListener implements KeyListener {

    final boolean wrapAround;
    final AutoCompleteDialog owner;
    private static final String[] STRINGS;

    // Decodes the obfuscated string table.
    static {
        String[] decoded = new String[4];
        java.util.Arrays.fill(decoded, "");
        int count = 0;
        String[] sources = { "", "" };
        int[] keys = { 73, 96 };
        int[] firstLengths = { 18, 5 };
        for (int pass = 0; pass < sources.length; pass++) {
            String source = sources[pass];
            int sourceLength = source.length();
            int segmentLength = firstLengths[pass];
            int position = -1;
            while (true) {
                position++;
                char[] chars = source.substring(position, Math.min(position + segmentLength, source.length())).toCharArray();
                for (int j = 0; j < chars.length; j++) {
                    int mask;
                    switch (j % 7) {
                        case 0:
                            mask = 32;
                            break;
                        case 1:
                            mask = 3;
                            break;
                        case 2:
                            mask = 15;
                            break;
                        case 3:
                            mask = 104;
                            break;
                        case 4:
                            mask = 6;
                            break;
                        case 5:
                            mask = 76;
                            break;
                        default:
                            mask = 13;
                            break;
                    }
                    chars[j] = (char) (chars[j] ^ (keys[pass] ^ mask));
                }
                decoded[count++] = new String(chars).intern();
                position += segmentLength;
                if (position >= sourceLength) {
                    break;
                }
                segmentLength = source.charAt(position);
            }
        }
        STRINGS = decoded;
    }

    KeyNavigationListener(AutoCompleteDialog owner, boolean wrapAround) {
        this.owner = owner;
        this.wrapAround = wrapAround;
    }

    @Override
    public void keyTyped(KeyEvent evt) {
    }

    @Override
    public void keyReleased(KeyEvent e) {

        int rowIndex = owner.table.getSelectedRow();

        ListItem itemToNavigate = null;

        if (rowIndex > -1 && owner.model.getRowCount() > 0) {
            int modelIndex = owner.table.convertRowIndexToModel(rowIndex);
            itemToNavigate = (ListItem) owner.model.getValueAt(modelIndex, 0);
        }

        if (e.getKeyCode() == KeyEvent.VK_SHIFT && null != itemToNavigate) {
        }

        if ((e.getModifiers() == 0 && e.getKeyCode() == KeyEvent.VK_ALT)
                || (e.getModifiers() == 0 && e.getKeyCode() == KeyEvent.VK_TAB)) {
            owner.dismissLater();
        }

    }

    @Override
    public void keyPressed(KeyEvent e) {

        String q = AutoCompleteDialog.getLastQuery();

        ListItem itemToNavigate = null;

        owner.keyboardUsed = true;

        boolean hasItem = false;

        owner.nearListEnd = false;
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {

            if (!wrapAround) {
                if (owner.isVisible()) {
                    int rowIndex = owner.table.getSelectedRow();
                    if (rowIndex > -1) {
                        int modelIndex = owner.table.convertRowIndexToModel(rowIndex);
                        itemToNavigate = (ListItem) owner.model.getValueAt(modelIndex, 0);
                    }

                    int R2 = owner.table.convertRowIndexToModel(rowIndex);
                    owner.nearListEnd = owner.table.getRowCount() - R2 < ConfigDefaults.retryCount;

                    if (!AppContext.getInstance().getPreferences().isUnlimitedSelection()
                            && owner.table.getRowCount() - R2 > ConfigDefaults.retryCount) {
                        owner.dismissLater();
                        Helpers.deactivateLinkMonitor();
                        return;
                    }

                    if (null != itemToNavigate && rowIndex > -1) {
                        hasItem = true;
                    }
                }

                owner.committing = true;
                owner.drivedField.setCaretPosition(owner.drivedField.getDocument().getLength());
                owner.dismissLater();

                if (hasItem) {
                    boolean completing = owner.inlineSelector.isActive()
                            && owner.inlineSelector.getSelectedIndex() > -1;
                    if (completing) {
                        String completion = owner.inlineSelector.getSelectedText();
                        if (completion != null) {
                            if (!AppContext.getInstance().getPreferences().isInsertAllowed()) {
                                owner.dismissLater();
                                Helpers.deactivateLinkMonitor();
                                return;
                            }
                            Document document = owner.drivedField.getDocument();
                            try {
                                document.insertString(owner.insertPosition, completion, null);
                                owner.drivedField.setCaretPosition(owner.insertPosition + completion.length());
                            } catch (BadLocationException ex) {
                                ex.printStackTrace();
                            }
                            owner.drivedField.requestFocus();
                        }
                    }
                    if (!completing || null != q) {
                        owner.openItem(itemToNavigate);
                    }
                }

                if (!hasItem || null != q) {
                    String userText = owner.drivedField.getText().trim();
                    int rowIndex = owner.table.getSelectedRow();
                    if (!userText.equals("") && rowIndex > -1 && owner.keepOpen) {
                        owner.drivedField.setText("");
                    }
                }
            } else {
                if (owner.isVisible()) {
                    int index = owner.gridList.getSelectedIndex();
                    if (index > -1 && owner.gridModel.getSize() > 0) {
                        int mnemonic = owner.gridList.convertIndexToModel(index);
                        itemToNavigate = owner.gridModel.getElementAt(mnemonic);
                    }
                    if (null != itemToNavigate && index > -1) {
                        hasItem = true;
                    }
                }
                owner.committing = true;
                String maintText = owner.searchField.getText();

                if (!Helpers.isBlank(maintText)) {
                    owner.drivedField.setCaretPosition(owner.drivedField.getDocument().getLength());
                }

                if (hasItem) {
                    owner.openItem(itemToNavigate);
                }
                if (!hasItem || null != q) {
                    owner.submitSearch();
                }
            }
        } else if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            owner.dismissLater();
        } else if (e.getKeyCode() == KeyEvent.VK_UP) {

            if (!owner.isVisible()) {
                owner.showPopup();
            }

            if (e.getModifiers() == 0) {
                owner.selectPrevious();
            }
        } else if (e.getKeyCode() == KeyEvent.VK_DOWN) {
            if (owner.isLoading()) {
                owner.selectNext();
            } else if (owner.isVisible() && e.getModifiers() == 0) {
                owner.selectNext();
                if (null != q) {
                    owner.selectNext();
                }
            }
        } else if (e.getKeyCode() == KeyEvent.VK_TAB) {
            // Tab is left to keyReleased
        } else if (e.getKeyCode() == KeyEvent.VK_RIGHT) {
            if (e.getModifiers() != 0) {
                return;
            }

            if (!wrapAround) {
                int rowIndex = owner.table.getSelectedRow();
                if (rowIndex > -1) {
                    owner.inlineSelector.next();
                    owner.model.fireTableRowsUpdated(rowIndex, rowIndex);
                }
            }

            if (wrapAround || null != q) {
                owner.gridList.locationToIndex(
                        new Point(owner.gridList.getVisibleRect().x, owner.gridList.getVisibleRect().y));

                int index = owner.gridList.getSelectedIndex();
                DebugLog.log(STRINGS[3] + index);

                if (index > -1) {
                    int mnemonic;

                    if (index < (owner.rows - 2) * owner.columns || null != q) {
                        mnemonic = index + owner.rowStride;
                    } else if (index >= (owner.rows - 1) * owner.columns) {
                        mnemonic = (index + 1) % owner.columns;
                    } else if (index + owner.columns < owner.gridModel.getSize()) {
                        mnemonic = index + owner.columns;
                    } else {
                        mnemonic = (index + 1) % owner.columns;
                    }

                    DebugLog.log(STRINGS[1] + index + " " + mnemonic);

                    if (mnemonic < owner.gridModel.getSize()) {
                        Rectangle rectangle = owner.gridList.getCellBounds(mnemonic, mnemonic);
                        DebugLog.log(STRINGS[0] + index + " " + mnemonic + " " + rectangle);
                        owner.gridList.setSelectedIndex(mnemonic);
                        owner.gridList.scrollRectToVisible(rectangle);
                        owner.scrollPane.scrollRectToVisible(rectangle);
                        if (null != q) {
                            owner.gridList.setSelectedIndex(0);
                        }
                    }
                } else {
                    owner.gridList.setSelectedIndex(0);
                }

                DebugLog.log(STRINGS[2] + owner.gridList.getVisibleRect() + " " + index);
            }
        } else if (e.getKeyCode() == KeyEvent.VK_LEFT) {
            if (e.getModifiers() != 0) {
                return;
            }

            if (!wrapAround) {
                int rowIndex = owner.table.getSelectedRow();
                if (rowIndex > -1) {
                    owner.inlineSelector.previous();
                    owner.model.fireTableRowsUpdated(rowIndex, rowIndex);
                }
            }

            if (wrapAround || null != q) {
                owner.gridList.locationToIndex(
                        new Point(owner.gridList.getVisibleRect().x, owner.gridList.getVisibleRect().y));

                int index = owner.gridList.getSelectedIndex();

                if (index > -1) {
                    int mnemonic;

                    if (index < owner.columns) {
                        mnemonic = (owner.rows - 1) * owner.rowStride + index - 1;
                        if (mnemonic >= owner.gridModel.getSize()) {
                            mnemonic = (owner.rows - 2) * owner.rowStride + index - 1;
                        }
                        if (index == 0 && owner.rows == 1) {
                            mnemonic = owner.gridModel.getSize() - 1;
                            if (null != q) {
                                mnemonic = index - owner.rowStride;
                            }
                        }
                    } else {
                        mnemonic = index - owner.rowStride;
                    }

                    if (mnemonic > -1) {
                        Rectangle rectangle = owner.gridList.getCellBounds(mnemonic, mnemonic);
                        owner.gridList.setSelectedIndex(mnemonic);
                        owner.gridList.scrollRectToVisible(rectangle);
                        owner.scrollPane.scrollRectToVisible(rectangle);
                    }
                }

                if (index <= -1 || null != q) {
                    owner.gridList.setSelectedIndex(0);
                }
            }
        }

        owner.forwardKey(e);
    }

}

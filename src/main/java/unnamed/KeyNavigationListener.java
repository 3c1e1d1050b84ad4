/*
 * Turns key presses in an autocomplete dialog into selection, completion, opening and dismissal
 * actions on the owning AutoCompleteDialog. The listener runs in one of two modes fixed at
 * construction: table mode, which reads the owner's table and highlighter, or wrap-around mode,
 * which moves through the owner's list as a grid of pages and columns. keyPressed handles Enter,
 * Escape and the arrow keys, then passes the event on through owner.forwardKey unless a branch
 * returns early. keyReleased dismisses the dialog on an unmodified Alt or Tab.
 */
package unnamed;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.text.BadLocationException;
import javax.swing.text.Document;

class KeyNavigationListener implements KeyListener {

    /**
     * When false, Enter and the horizontal arrows work on owner.table. When true, they work on
     * owner.list and its paging fields instead.
     */
    final boolean wrapAround;
    final AutoCompleteDialog owner;
    /**
     * Four entries built once by the static block and used only as prefixes for DebugLog messages
     * at indices 0 to 3.
     */
    private static final String[] STRINGS;

    // Decodes the obfuscated string table.
    static {
        // Each pass takes one source string and splits it into segments. The first segment's
        // length comes from firstLengths. Each later segment is preceded by one char that holds
        // its length, and the position++ at the top of the loop steps over that char.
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
                    // Each char is XORed with the pass key combined with a mask that cycles
                    // through seven values by position within the segment, so the same char value
                    // decodes differently at different offsets.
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

        // In keyReleased the selected row is converted from view to model order before the model
        // is read, so sorting or filtering the table does not pick the wrong item.
        int rowIndex = owner.table.getSelectedRow();

        ListItem itemToNavigate = null;

        if (rowIndex > -1 && owner.model.getRowCount() > 0) {
            int modelIndex = owner.table.convertRowIndexToModel(rowIndex);
            itemToNavigate = (ListItem) owner.model.getValueAt(modelIndex, 0);
        }

        if (e.getKeyCode() == KeyEvent.VK_SHIFT && null != itemToNavigate) {
        }

        // Tab is not handled in keyPressed. Alt or Tab released with no modifiers schedules the
        // dialog to close.
        if ((e.getModifiers() == 0 && e.getKeyCode() == KeyEvent.VK_ALT)
                || (e.getModifiers() == 0 && e.getKeyCode() == KeyEvent.VK_TAB)) {
            owner.dismissLater();
        }

    }

    @Override
    public void keyPressed(KeyEvent e) {

        String q = AutoCompleteDialog.getLastQuery();

        ListItem itemToNavigate = null;

        // These flags are set on every press, so nearListEnd only reflects the current Enter.
        owner.fromKeyboard = true;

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

                    // nearListEnd is true when fewer than ConfigDefaults.retryCount rows follow
                    // the selected model index. For example, with 10 rows, index 7 and retryCount
                    // 5, 10 - 7 = 3 < 5 gives true.
                    int R2 = owner.table.convertRowIndexToModel(rowIndex);
                    owner.nearListEnd = owner.table.getRowCount() - R2 < ConfigDefaults.retryCount;

                    // Without unlimited selection, a selection with more than retryCount rows
                    // after it closes the dialog and returns, which also skips forwardKey.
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
                // The caret is moved to the end and the dialog is scheduled to close before the
                // item is handled, so the steps below run while dismissal is pending.
                owner.textField.setCaretPosition(owner.textField.getDocument().getLength());
                owner.dismissLater();

                if (hasItem) {
                    // A completion is possible only when the highlighter splits words and has a
                    // current match. The matched word is inserted at savedCaret, and the caret is
                    // placed just after it.
                    boolean completing = owner.highlighter.isSplitWords()
                            && owner.highlighter.getMatchIndex() > -1;
                    if (completing) {
                        String completion = owner.highlighter.getCurrentWord();
                        if (completion != null) {
                            if (!AppContext.getInstance().getPreferences().isInsertAllowed()) {
                                owner.dismissLater();
                                Helpers.deactivateLinkMonitor();
                                return;
                            }
                            Document document = owner.textField.getDocument();
                            try {
                                document.insertString(owner.savedCaret, completion, null);
                                owner.textField.setCaretPosition(owner.savedCaret + completion.length());
                            } catch (BadLocationException ex) {
                                ex.printStackTrace();
                            }
                            owner.textField.requestFocus();
                        }
                    }
                    // After a completion, the item is opened only when a last query exists.
                    // Without a completion, it is always opened.
                    if (!completing || null != q) {
                        owner.openItem(itemToNavigate);
                    }
                }

                if (!hasItem || null != q) {
                    String userText = owner.textField.getText().trim();
                    int rowIndex = owner.table.getSelectedRow();
                    // The text field is cleared only when it holds non-blank text, a row is
                    // selected and the dialog is set to stay open.
                    if (!userText.equals("") && rowIndex > -1 && owner.keepOpen) {
                        owner.textField.setText("");
                    }
                }
            } else {
                if (owner.isVisible()) {
                    int index = owner.list.getSelectedIndex();
                    if (index > -1 && owner.listModel.getSize() > 0) {
                        int mnemonic = owner.list.convertIndexToModel(index);
                        itemToNavigate = owner.listModel.getElementAt(mnemonic);
                    }
                    if (null != itemToNavigate && index > -1) {
                        hasItem = true;
                    }
                }
                owner.committing = true;
                String maintText = owner.searchField.getText();

                // The caret is moved to the end of textField only when searchField has non-blank
                // text. The submitted search then runs when there is no item or a last query
                // exists.
                if (!Helpers.isBlank(maintText)) {
                    owner.textField.setCaretPosition(owner.textField.getDocument().getLength());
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
            // While loading, Down advances without checking visibility or modifiers. Otherwise it
            // needs a visible popup and no modifiers. A non-null last query advances two steps.
            if (owner.getLoading()) {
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
            // A modified Right returns at once, so the event is not forwarded either.
            if (e.getModifiers() != 0) {
                return;
            }

            if (!wrapAround) {
                int rowIndex = owner.table.getSelectedRow();
                if (rowIndex > -1) {
                    // In table mode, Right steps the highlighter to the next match in the selected
                    // row and refires that row so it repaints with the new highlight.
                    owner.highlighter.nextMatch();
                    owner.model.fireTableRowsUpdated(rowIndex, rowIndex);
                }
            }

            if (wrapAround || null != q) {
                owner.list.locationToIndex(
                        new Point(owner.list.getVisibleRect().x, owner.list.getVisibleRect().y));

                int index = owner.list.getSelectedIndex();
                DebugLog.log(STRINGS[3] + index);

                if (index > -1) {
                    int mnemonic;

                    // The target follows the grid layout. Early pages jump ahead by rowsPerPage.
                    // The last page wraps to the next column of the first page. For example, with
                    // 4 columns and 3 pages, index 2 < 4 gives 2 + rowsPerPage, and index 9 >= 8
                    // gives 10 % 4 = 2.
                    if (index < (owner.pageCount - 2) * owner.columns || null != q) {
                        mnemonic = index + owner.rowsPerPage;
                    } else if (index >= (owner.pageCount - 1) * owner.columns) {
                        mnemonic = (index + 1) % owner.columns;
                    } else if (index + owner.columns < owner.listModel.getSize()) {
                        mnemonic = index + owner.columns;
                    } else {
                        mnemonic = (index + 1) % owner.columns;
                    }

                    DebugLog.log(STRINGS[1] + index + " " + mnemonic);

                    // A target past the end leaves the selection unchanged. Both the list and its
                    // scroll pane are scrolled so the new cell is shown.
                    if (mnemonic < owner.listModel.getSize()) {
                        Rectangle rectangle = owner.list.getCellBounds(mnemonic, mnemonic);
                        DebugLog.log(STRINGS[0] + index + " " + mnemonic + " " + rectangle);
                        owner.list.setSelectedIndex(mnemonic);
                        owner.list.scrollRectToVisible(rectangle);
                        owner.scrollPane.scrollRectToVisible(rectangle);
                        if (null != q) {
                            owner.list.setSelectedIndex(0);
                        }
                    }
                } else {
                    // With nothing selected, Right starts at the first element.
                    owner.list.setSelectedIndex(0);
                }

                DebugLog.log(STRINGS[2] + owner.list.getVisibleRect() + " " + index);
            }
        } else if (e.getKeyCode() == KeyEvent.VK_LEFT) {
            if (e.getModifiers() != 0) {
                return;
            }

            if (!wrapAround) {
                int rowIndex = owner.table.getSelectedRow();
                if (rowIndex > -1) {
                    owner.highlighter.previousMatch();
                    owner.model.fireTableRowsUpdated(rowIndex, rowIndex);
                }
            }

            if (wrapAround || null != q) {
                owner.list.locationToIndex(
                        new Point(owner.list.getVisibleRect().x, owner.list.getVisibleRect().y));

                int index = owner.list.getSelectedIndex();

                if (index > -1) {
                    int mnemonic;

                    // Indexes in the first column group move back to the last page, or to the one
                    // before it if that index is past the end. For example, with 3 pages,
                    // rowsPerPage 4, index 2 and size 12, the target is 8 + 2 - 1 = 9. If the size
                    // is 9, it falls back to 4 + 1 = 5.
                    if (index < owner.columns) {
                        mnemonic = (owner.pageCount - 1) * owner.rowsPerPage + index - 1;
                        if (mnemonic >= owner.listModel.getSize()) {
                            mnemonic = (owner.pageCount - 2) * owner.rowsPerPage + index - 1;
                        }
                        // On a single page, Left from index 0 wraps to the last element. With a
                        // last query, the target becomes negative, so the selection falls to index
                        // 0 below.
                        if (index == 0 && owner.pageCount == 1) {
                            mnemonic = owner.listModel.getSize() - 1;
                            if (null != q) {
                                mnemonic = index - owner.rowsPerPage;
                            }
                        }
                    } else {
                        mnemonic = index - owner.rowsPerPage;
                    }

                    // Negative targets are not applied. The selection is then reset to 0 when
                    // nothing was selected or a last query exists.
                    if (mnemonic > -1) {
                        Rectangle rectangle = owner.list.getCellBounds(mnemonic, mnemonic);
                        owner.list.setSelectedIndex(mnemonic);
                        owner.list.scrollRectToVisible(rectangle);
                        owner.scrollPane.scrollRectToVisible(rectangle);
                    }
                }

                if (index <= -1 || null != q) {
                    owner.list.setSelectedIndex(0);
                }
            }
        }

        // Every key that reaches this point is passed on to the owner, including the keys no
        // branch handled.
        owner.forwardKey(e);
    }

}

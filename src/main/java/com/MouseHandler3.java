/*
 * Mouse handling for a text panel: a left press moves the caret, starts a drag, and on a double or
 * triple click selects a word or a block of rows; middle and right presses look up an action in
 * the application keymap, and the chosen action code is then dispatched to insert-mode, search,
 * cut or caret-move calls. Release ends the drag and records the anchor, and leaving the panel
 * cancels any pending callback.
 */
package com;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import unnamed.AppContext;
import unnamed.RecordType;

class MouseHandler3 extends MouseAdapter {
    final ActionTarget panel;

    MouseHandler3(ActionTarget panel) {
        this.panel = panel;
    }

    @Override
    public void mousePressed(MouseEvent e) {
        String selectedText = ActionTarget.getSelectionText();
        // Button 1 is the left button; its press clears earlier panel state before the new press
        // is recorded.
        if (e.getButton() == 1) {
            panel.resetState();
        }
        // Press time is stored on every press, whatever the button.
        panel.lastPressTime = System.currentTimeMillis();
        if (e.getButton() == 1) {
            panel.dragging = true;
            if (e.getClickCount() == 1) {
                // A single left click places the caret at the text position under the pointer and
                // repaints the selection.
                ActionTarget.setCaret(panel, ActionTarget.toPosition(panel, e.getPoint()));
                panel.updateSelection();
                panel.repaint();
                if (selectedText == null) {
                    panel.dragging = false;
                }
            }
        } else {
            panel.dragging = false;
        }
        // Stays -1, meaning no keymap action, unless the middle or right button picks one below.
        int action = -1;
        panel.requestFocusInWindow();
        // A highlight under the pointer has its state reset before any click handling.
        Highlight hl = ActionTarget.isOverHighlight(panel, e) ? ActionTarget.highlightAt(panel, e.getPoint()) : null;
        handling: {
            if (hl != null) {
                hl.getState().reset();
                if (selectedText != null) {
                    break handling;
                }
            }
            if (e.getButton() == 1 && panel.canHandle(e)) {
                switch (e.getClickCount()) {
                    case 2: {
                        // Double click: the selection runs from the word boundary before the click
                        // position to the one after it.
                        IntPoint2 loc = ActionTarget.toPosition(panel, e.getPoint());
                        IntPoint2 start = TextUtils.findPrevWordBoundary(loc, ActionTarget.getTokens(panel));
                        IntPoint2 end = TextUtils.findNextWordBoundary(loc, ActionTarget.getTokens(panel));
                        ActionTarget.setRange(panel, new TokenRange(start));
                        ActionTarget.getRange(panel).setEnd(end);
                        if (ActionTarget.getCaret(panel).needsRefresh()) {
                            ActionTarget.refresh(panel);
                        }
                        break;
                    }
                    case 3: {
                        // Triple click: begin and end2 are indices into the token list, starting
                        // from the clicked position's y.
                        IntPoint2 loc2 = ActionTarget.toPosition(panel, e.getPoint());
                        int begin = loc2.y;
                        int end2;
                        // Walks back over blank tokens to find the start of the block.
                        while (true) {
                            if (begin > -panel.getModel().getLength()) {
                                end2 = ActionTarget.getTokens(panel).getToken(begin - 1).isBlank() ? 1 : 0;
                                if (selectedText == null) {
                                    break;
                                }
                                if (end2 != 0) {
                                    --begin;
                                    continue;
                                }
                            }
                            end2 = loc2.y;
                            break;
                        }

                        boolean refreshNeeded;
                        // Walks forward over blank tokens, then selects the whole block.
                        while (true) {
                            if (end2 < ActionTarget.getTokens(panel).size()) {
                                refreshNeeded = ActionTarget.getTokens(panel).getToken(end2).isBlank();
                                if (selectedText == null) {
                                    break;
                                }
                                if (refreshNeeded) {
                                    ++end2;
                                    continue;
                                }
                            }
                            // The range starts at column 0 of row begin and ends at the document's
                            // last index on row end2, so whole rows are selected.
                            ActionTarget.setRange(panel, new TokenRange(new IntPoint2(0, begin)));
                            ActionTarget.getRange(panel).setEnd(new IntPoint2(panel.document.getLastIndex(), end2));
                            refreshNeeded = ActionTarget.getCaret(panel).needsRefresh();
                            break;
                        }
                        // Caret refresh runs only when the caret reports it is needed.
                        if (refreshNeeded) {
                            ActionTarget.refresh(panel);
                        }
                        break;
                    }
                    default:
                        break;
                }
                if (selectedText != null) {
                    break handling;
                }
            }
            // Middle button acts only when the caret's primary mode is enabled and the panel
            // accepts the event.
            if (e.getButton() == 2 && ActionTarget.getCaret(panel).isPrimaryEnabled() && panel.canHandle(e)) {
                action = AppContext.getInstance().getKeymap().getMiddleAction();
                if (selectedText != null) {
                    break handling;
                }
            }
            // Right button first resolves the highlight at the pointer, then takes the keymap's
            // right-button action.
            if (e.getButton() == 3) {
                ActionTarget.highlightAt(panel, e.getPoint());
                action = AppContext.getInstance().getKeymap().getRightAction();
            }
        }
        // Action codes compare against RecordType constants; a code matching none of them falls
        // through to a plain repaint.
        if (action == RecordType.codeS) {
            panel.setInsertMode(false);
            if (selectedText != null) {
                panel.repaint();
                return;
            }
        }
        if (action == RecordType.codeQ) {
            panel.clearSearch();
            if (selectedText != null) {
                panel.repaint();
                return;
            }
        }
        if (action == RecordType.codeA) {
            panel.cutSelection();
            if (selectedText != null) {
                panel.repaint();
                return;
            }
        }
        if (action == RecordType.codeJ) {
            panel.moveCaretTo(e.getX(), e.getY());
        }
        panel.repaint();
    }

    @Override
    public void mouseReleased(MouseEvent e) {
        // Release always repaints and ends dragging; the anchor and finishDrag apply only to the
        // left button with a selection range present.
        panel.requestFocusInWindow();
        panel.repaint();
        panel.dragging = false;
        if (ActionTarget.getRange(panel) != null && e.getButton() == 1) {
            panel.anchor = new IntPoint2(e.getPoint().x, e.getPoint().y);
            panel.finishDrag();
        }
    }

    @Override
    public void mouseClicked(MouseEvent e) {
    }

    @Override
    public void mouseExited(MouseEvent e) {
        // Cancels the pending callback and clears it so a later exit does not cancel it again.
        if (ActionTarget.getPending(panel) != null) {
            ActionTarget.getPending(panel).cancel();
            ActionTarget.setPending(panel, (Callback2) null);
        }
    }
}

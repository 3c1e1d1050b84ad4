/*
 * Handles mouse presses and releases on a text view. A left press starts a drag and anchors the
 * selection. Double and triple clicks select a word or a whole wrapped line, and a press over a
 * highlight opens it. Middle and right presses look up an action code in the global mouse
 * settings. That code is then turned into copy, paste, select-all or a popup menu, and the view is
 * repainted. A release ends the drag and records where the selection stopped.
 */
package com;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import unnamed.AppContext;
import unnamed.RecordType;

class EditorMouseListener extends MouseAdapter {
    final ActionTarget owner;

    EditorMouseListener(final ActionTarget owner) {
        this.owner = owner;
    }

    @Override
    public void mousePressed(MouseEvent e) {
        String _state_ = ActionTarget.tokens();
        if (e.getButton() == MouseEvent.BUTTON1) {
            owner.onPrimaryPress();
        }

        // Stored for every button so the owner can measure time since the last press.
        owner.lastPressTime = System.currentTimeMillis();
        if (e.getButton() == MouseEvent.BUTTON1) {
            owner.dragging = true;
            if (e.getClickCount() == 1) {
                // A single left click moves the anchor to the clicked text position and drops any
                // old selection, so a drag that follows starts from here.
                ActionTarget.setAnchor(owner, ActionTarget.toPosition(owner, e.getPoint()));
                owner.clearSelection();
                owner.repaint();
                if (_state_ == null) {
                    owner.dragging = false;
                }
            }
        } else {
            owner.dragging = false;
        }

        // -1 matches none of the action codes tested below, so a press that sets no action only
        // repaints.
        int atom = -1;
        // Focus is requested for every button so keyboard input goes to this view after any click.
        owner.requestFocusInWindow();

        // The highlight is looked up only when the pointer is over one.
        Highlight link = ActionTarget.isOverHighlight(owner, e) ? ActionTarget.highlightAt(owner, e.getPoint()) : null;
        label191:
        {
            if (link != null) {
                link.open();
                if (_state_ != null) {
                    break label191;
                }
            }
            if (e.getButton() == MouseEvent.BUTTON1 && owner.isInTextArea(e)) {
                int clickCount = e.getClickCount();
                label190:
                {
                    if (clickCount != 1) {
                        if (clickCount == 2) {
                            // The word is the span between the nearest word boundaries before and
                            // after the clicked position.
                            IntPoint2 start = ActionTarget.toPosition(owner, e.getPoint());
                            IntPoint2 from = TextUtils.findPrevWordBoundary(start, ActionTarget.getBuffer(owner));
                            IntPoint2 to = TextUtils.findNextWordBoundary(start, ActionTarget.getBuffer(owner));
                            ActionTarget.setSelection(owner, new TokenRange(from));
                            ActionTarget.getSelection(owner).setEnd(to);
                            ActionTarget.getSettings(owner).isCopyOnSelect();
                            if (_state_ != null) {
                                break label190;
                            }
                        }

                        if (clickCount == 3) {
                            IntPoint2 pos = ActionTarget.toPosition(owner, e.getPoint());

                            // A line whose predecessor is wrapped continues it, so the start steps
                            // up while the line above is wrapped. For example, with a click on row
                            // 5 and row 4 wrapped but row 3 not, the start ends at row 4.
                            int lineStartY = pos.y;
                            int atom2;

                            // walk back over wrapped lines
                            while (true) {
                                // The lower bound is the negative overscan, so the walk can enter
                                // rows above row 0 but stops there.
                                if (lineStartY > -ActionTarget.getBuffer(owner).getLineOverscan()) {
                                    atom2 = ActionTarget.getBuffer(owner).getLine(lineStartY - 1).isWrapped() ? 1 : 0;
                                    if (_state_ == null) {
                                        break;
                                    }

                                    if (atom2 != 0) {
                                        --lineStartY;
                                        if (_state_ != null) {
                                            continue;
                                        }
                                    }
                                }

                                atom2 = pos.y;
                                break;
                            }

                            int lineEndY = atom2;
                            boolean lineFlag;

                            // walk forward over wrapped lines
                            while (true) {
                                // The end steps down while the current row is wrapped, bounded by
                                // the line count. With row 5 wrapped and row 6 not, the end ends
                                // at row 6.
                                if (lineEndY < ActionTarget.getBuffer(owner).getLineCount()) {
                                    lineFlag = ActionTarget.getBuffer(owner).getLine(lineEndY).isWrapped();
                                    if (_state_ == null) {
                                        break;
                                    }

                                    if (lineFlag) {
                                        ++lineEndY;
                                        if (_state_ != null) {
                                            continue;
                                        }
                                    }
                                }

                                // The selection covers whole rows, from column 0 of the first row
                                // to the last column of the final row.
                                ActionTarget.setSelection(owner, new TokenRange(new IntPoint2(0, lineStartY)));
                                ActionTarget.getSelection(owner).setEnd(new IntPoint2(owner.getColumnCount(), lineEndY));
                                lineFlag = ActionTarget.getSettings(owner).isCopyOnSelect();
                                break;
                            }

                            // With copy-on-select enabled, the new line selection goes straight to
                            // the clipboard.
                            if (lineFlag) {
                                owner.copySelection(false);
                            }
                        }
                    }
                }

                if (_state_ != null) {
                    break label191;
                }
            }

            // A middle press takes its action from the mouse settings only when
            // paste-on-middle-click is on and the press is inside the text area.
            if (e.getButton() == MouseEvent.BUTTON2 && ActionTarget.getSettings(owner).isPasteOnMiddleClick() && owner.isInTextArea(e)) {
                atom = AppContext.getInstance().getMouseSettings().getMiddleButtonAction();
                if (_state_ != null) {
                    break label191;
                }
            }

            if (e.getButton() == MouseEvent.BUTTON3) {
                atom = AppContext.getInstance().getMouseSettings().getRightButtonAction();
            }
        }

        if (atom == RecordType.COPY) {
            owner.copySelection(false);
            if (_state_ != null) {
                owner.repaint();
                return;
            }
        }

        if (atom == RecordType.PASTE) {
            owner.pasteFromClipboard();
            if (_state_ != null) {
                owner.repaint();
                return;
            }
        }

        if (atom == RecordType.SELECT_ALL) {
            owner.selectAllText();
            if (_state_ != null) {
                owner.repaint();
                return;
            }
        }

        if (atom == RecordType.POPUP) {
            // The popup opens at the press point in this component's coordinates.
            owner.showPopupMenu(e.getX(), e.getY());
        }

        owner.repaint();
    }

    @Override
    public void mouseReleased(MouseEvent e) {
        owner.dragging = false;
        owner.requestFocusInWindow();
        owner.repaint();
        // The release point is kept and the selection finished only for a left release while a
        // selection exists.
        if (ActionTarget.getSelection(owner) != null && e.getButton() == MouseEvent.BUTTON1) {
            owner.lastReleasePoint = new IntPoint2(e.getPoint().x, e.getPoint().y);
            owner.finishSelection();
        }
    }

    @Override
    public void mouseClicked(MouseEvent e) {
    }
}

/*
 * Search bar panel that runs a find over the document as the user types and lets them step through
 * the matches. Typed text is escaped and passed to context.finder. The resulting match set is
 * stored on the current ActionTarget, and context.view is repainted. The previous and next buttons
 * move the target's position, and updateStatus shows that position and the total count in a
 * trailing label. Listener registration is routed to the inner text field, so listeners added to
 * the panel receive the field's key and document events.
 */
package com;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.KeyListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentListener;
import javax.swing.plaf.basic.BasicArrowButton;

import net.miginfocom.swing.MigLayout;

import org.jetbrains.annotations.Nullable;

public class SearchFieldPanel extends JPanel implements TextInput {

    /**
     * Inner field that holds the text and focus and receives every key and document listener added
     * to this panel.
     */
    TextInputField textField;

    final JLabel statusLabel;

    final ActionButton nextButton;
    final ActionButton prevButton;
    /**
     * context supplies the finder and the view to repaint, and current holds the match set and the
     * position that next and previous move through.
     */
    Document2 context;
    ActionTarget current;

    public SearchFieldPanel(Document2 context, ActionTarget target) {

        this.context = context;
        this.current = target;

        {
            setLayout(new MigLayout(strings[3], strings[4], ""));
            // Non-opaque with a fully transparent background, so whatever lies behind the panel
            // shows through.
            setOpaque(false);
            setBackground(new Color(0, 0, 0, 0));
        }

        {
            textField = unnamed.Helpers.createTextField(strings[1]);
            final unnamed.AntialiasedLabel hintLabel = unnamed.Helpers.createLabel("");
            hintLabel.setOpaque(false);
            hintLabel.setForeground(new Color(140, 140, 140));
            hintLabel.setFont(unnamed.SwingUiSetup.bodyFont);
            textField.setLeadingComponent(hintLabel);
            add(textField, strings[2]);
        }

        final Color accentColor = unnamed.Resources.accentColor;

        {
            prevButton = unnamed.Helpers.createButton("");
            prevButton.setFont(unnamed.SwingUiSetup.tabFont);
            prevButton.setForeground(accentColor);
            prevButton.setTint(accentColor);
            // The previous button goes through CommitListener, which calls showPrevious.
            prevButton.addActionListener(new CommitListener(this));
        }

        {
            nextButton = unnamed.Helpers.createButton("");
            nextButton.setFont(unnamed.SwingUiSetup.tabFont);
            nextButton.setForeground(accentColor);
            nextButton.setTint(accentColor);
            nextButton.addActionListener(new ActionDelegate2(this));
        }

        // This goes through the overridden addKeyListener, so the handler is attached to the text
        // field rather than to the panel.
        addKeyListener(new KeyPressHandler(this));

        {
            textField.setEditable(true);
            // statusLabel is final and assigned only here. updateStatus writes to it, so it must
            // not run before this point.
            statusLabel = new JLabel();
            statusLabel.setForeground(accentColor);
            statusLabel.setOpaque(false);
            statusLabel.setFont(unnamed.SwingUiSetup.defaultFont.deriveFont(12f).deriveFont(Font.BOLD));
            textField.setTrailingComponent(statusLabel);
            // Sets the label from whatever match set current already holds.
            updateStatus((MatchIndex) null);
        }

        add(prevButton);
        add(nextButton);

        {
            final ActionButton optionsButton = unnamed.Helpers.createButton("");
            optionsButton.setFont(unnamed.SwingUiSetup.tabFont);
            optionsButton.setForeground(accentColor);
            optionsButton.setTint(accentColor);
            optionsButton.addActionListener(new ActionDispatcher(this, context));

            add(optionsButton);
        }

        {
            addDocumentListener2(new SearchDocumentListener(this));
        }

        addKeyListener(new EscapeKeyListener(this, context));

        // getModel() returns this panel, so this listener is attached straight to the same text
        // field.
        getModel().getTextField().addKeyListener(new ShortcutKeyListener(this, context));
    }
    /**
     * Monitor for syncFromText, so a search and a clearing of matches cannot interleave between
     * threads.
     */
    Object lock = new Object();

    /**
     * Runs a search when the panel is visible and its text is not empty. Otherwise it clears the
     * matches on current, resets the label and repaints. Clearing happens only when matches exist,
     * so repeated calls with empty text do not repaint.
     */
    public void syncFromText() {
        synchronized (lock) {
            boolean continueFlag = false;
            if (getModel().isVisible()) {
                final String text = getText();
                if (!text.equals("")) {
                    commitText(escapeText(text));
                    continueFlag = true;
                }
            }
            if (!continueFlag && current.getMatches() != null) {
                current.setMatches((MatchIndex) null);
                setOptions((MatchIndex) null);
                context.view.repaint();
            }
        }
    }

    private void commitText(String text) {
        final MatchIndex match = context.finder.find(text, true);
        // The match set is stored on current before setOptions, because the label is read back
        // from current and must see the new set.
        current.setMatches(match);
        setOptions(match);
        context.view.repaint();
    }

    // Appends a marker character after every character that needs one
    String escapeText(String text) {
        String flag = ActionTarget.tokens();
        String result = "";
        for (int i = 0; i < text.length(); i++) {
            final char c = text.charAt(i);
            result += c;
            if (flag == null) {
                return result;
            }
            if (CharDecoder.isReserved(c, true)) {
                result += (char) 0xE000;
            }
        }
        return result;
    }

    /**
     * Each call builds a new arrow button, pointing up here and down in createRightButton.
     */
    JButton createLeftButton() {
        return new BasicArrowButton(BasicArrowButton.NORTH);
    }

    JButton createRightButton() {
        return new BasicArrowButton(BasicArrowButton.SOUTH);
    }

    /**
     * Moves current to its previous match, then refreshes the label from the resulting state.
     */
    void showPrevious() {
        updateStatus(current.previousMatch());
    }

    void showNext() {
        updateStatus(current.nextMatch());
    }

    /**
     * The label is derived from current.getMatches(), so callers may pass null. For example, a
     * current tick with index 3 among 7 entries shows 3, the separator from strings[0], then 7. An
     * empty match set blanks the label.
     */
    void updateStatus(@Nullable MatchIndex matchIndex) {
        String flag = ActionTarget.tokens();
        matchIndex = current.getMatches();
        if (matchIndex == null) {
            statusLabel.setText("");
            if (flag != null) {
                return;
            }
        }
        if (!matchIndex.getEntries().isEmpty()) {
            final Tick tick = matchIndex.current();
            statusLabel.setText(tick.getIndex() + strings[0] + matchIndex.getEntries().size());
        } else {
            statusLabel.setText("");
        }
    }

    @Override
    public void setOptions(MatchIndex options) {
        updateStatus((MatchIndex) null);
    }

    @Override
    public String getText() {
        return textField.getText();
    }

    @Override
    public SearchFieldPanel getModel() {
        return this;
    }

    @Override
    public void requestFocus() {
        // Focuses the panel first, then hands focus to the inner field so that typing goes there.
        super.requestFocus();
        textField.requestFocus();
    }

    @Override
    public void addDocumentListener2(DocumentListener listener) {
        textField.getDocument().addDocumentListener(listener);
    }

    @Override
    public void addKeyListener(KeyListener listener) {
        // Redirects every key listener to the text field, including the ones registered during
        // construction.
        textField.addKeyListener(listener);
    }

    public boolean isFocusOwnerState() {
        return textField.isFocusOwner();
    }

    public JTextField getTextField() {
        return textField;
    }

    @Override
    public void setText(String text) {
        textField.setText(text);

    }

    private static final String[] strings = { "", "", "", "", ""};

}

/*
 * A Swing option-pane delegate that restyles JOptionPane. It makes the pane and its message and
 * button areas see-through over a fixed background and border. It builds tinted ActionButtons for
 * the standard option types and maps message types to four class-path icons. A 16-entry string
 * table built in the static initializer supplies property keys, resource names, button names and
 * label texts. Several methods read CustomOptionPane's shared state and take different paths when
 * it is non-null.
 */
package com.dradador;

import com.ActionButton;
import com.CellPainter;
import com.MouseUtils;
import com.TextUtil;
import com.UiDefaults;
import support.GuardException;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionListener;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicOptionPaneUI;

public class CustomOptionPaneUI extends BasicOptionPaneUI {

    /**
     * All four icons are loaded once, when the class is initialised, from resources named by the
     * string table.
     */
    public static final ImageIcon questionIcon;
    public static final ImageIcon informationIcon;
    public static final ImageIcon errorIcon;
    public static final ImageIcon warningIcon;

    /**
     * Indexed by fixed positions throughout the class; the table has 16 slots, filled in order by
     * the loop below.
     */
    private static final String[] lookupStrings;

    static {
        String[] decoded = new String[16];
        java.util.Arrays.fill(decoded, "");
        int count = 0;
        String encoded = "";
        int encodedLength = "".length();
        // Sets the length of the first chunk; after each chunk, the character that follows gives
        // the next chunk's length.
        char chunkLength = '\u0015';
        int position = -1;
        outer:
        while (true) {
            int key = 41;
            position++;
            String chunk = encoded.substring(position, Math.min(position + chunkLength, encoded.length()));
            int stage = -1;
            while (true) {
                char[] chars = chunk.toCharArray();
                for (int index = 0; index < chars.length; index++) {
                    int mask;
                    // The mask cycles through seven values by character index, so index 7 uses the
                    // same mask as index 0.
                    switch (index % 7) {
                        case 0:
                            mask = 86;
                            break;
                        case 1:
                            mask = 76;
                            break;
                        case 2:
                            mask = 48;
                            break;
                        case 3:
                            mask = 96;
                            break;
                        case 4:
                            mask = 30;
                            break;
                        case 5:
                            mask = 117;
                            break;
                        default:
                            mask = 31;
                            break;
                    }
                    // Each character is XORed with key ^ mask, and the key differs between the two
                    // passes: 41 in the first, 91 in the second.
                    chars[index] = (char) (chars[index] ^ (key ^ mask));
                }
                String value = new String(chars).intern();
                switch (stage) {
                    case 0:
                        decoded[count++] = value;
                        if ((position += chunkLength) < encodedLength) {
                            chunkLength = encoded.charAt(position);
                            break;
                        }
                        // The table is published only after both passes, so the icon lookups below
                        // and every later use see all 16 entries.
                        lookupStrings = decoded;
                        questionIcon = new ImageIcon(CustomOptionPaneUI.class.getResource(lookupStrings[11]));
                        informationIcon = new ImageIcon(CustomOptionPaneUI.class.getResource(lookupStrings[7]));
                        errorIcon = new ImageIcon(CustomOptionPaneUI.class.getResource(lookupStrings[9]));
                        warningIcon = new ImageIcon(CustomOptionPaneUI.class.getResource(lookupStrings[2]));
                        break outer;
                    // First pass: store the value and continue with the next chunk; once the text
                    // is used up, set up the second pass with chunk length 20.
                    default:
                        decoded[count++] = value;
                        if ((position += chunkLength) < encodedLength) {
                            chunkLength = encoded.charAt(position);
                            continue outer;
                        }
                        encoded = "";
                        encodedLength = "".length();
                        chunkLength = '\u0014';
                        position = -1;
                        break;
                }
                key = 91;
                position++;
                chunk = encoded.substring(position, Math.min(position + chunkLength, encoded.length()));
                stage = 0;
            }
        }
    }

    /**
     * The factory UIManager calls; each option pane gets its own delegate instance.
     */
    public static ComponentUI createUI(final JComponent c) {
        return new CustomOptionPaneUI();
    }

    /**
     * Runs after the base delegate has installed its defaults and components, so the settings
     * below override those defaults.
     */
    @Override
    public void installUI(final JComponent c) {
        super.installUI(c);

        final int[] SWITCH = CustomOptionPane.getState();

        MouseUtils.configureOptionPane(this.optionPane);

        // installProperty leaves the value alone when client code has already set that property on
        // the pane.
        LookAndFeel.installProperty(this.optionPane, lookupStrings[5], Boolean.FALSE);
        this.optionPane.setBackground(PaneStyle.backgroundColor);
        // Leaves a 15-pixel margin on all four sides of the pane.
        this.optionPane.setBorder(CellPainter.createBorder(15, 15, 15, 15));

        // When shared state is set, stores one more than GuardException's counter as its state;
        // CustomOptionPane.updateUI checks that state afterwards.
        if (SWITCH != null) {
            int counter = GuardException.getCounter();
            counter++;
            GuardException.setState(counter);
        }
    }

    @Override
    protected Container createMessageArea() {
        // The message area is made non-opaque so the pane's background colour shows through behind
        // the message.
        final Container r = super.createMessageArea();
        MouseUtils.setContainerOpaque(r, false);
        return r;
    }

    /**
     * Replaces the base button layout. Components are added as they are; icons and other objects
     * become styled ActionButtons with their own listeners. The button at defaultIndex becomes the
     * initial focus and the future default button.
     */
    @Override
    protected void addButtonComponents(final Container buttonArea, final Object[] buttons, int defaultIndex) {
        final int[] SWITCH;
        try {
            SWITCH = CustomOptionPane.getState();
            if (buttonArea instanceof JComponent) {
                ((JComponent) buttonArea).setOpaque(false);
            }

            if ((buttons == null) || (buttons.length <= 0)) {
                return;
            }

            // The base class decides whether all buttons in the area should share one width.
            boolean sizeSameWidth = this.getSizeButtonsToSameWidth();
            JButton[] uniformWidthButtons = null;

            /*
             *  Cleared once a caller-supplied component is added; only generated buttons get synchronized widths.
             */
            boolean defaultSizes = true;
            final int buttonCount = buttons.length;
            int maxWidth = 0;


            if (sizeSameWidth) {
                uniformWidthButtons = new JButton[buttonCount];
            }

            for (int counter = 0; counter < buttonCount; counter++) {
                // With non-null shared state this returns on the first pass, before any button is
                // added and before the layout's width sync is changed.
                if (SWITCH != null) {
                    return;
                }

                final Object button = buttons[counter];
                Component newButton = null;
                // Caller-supplied components, including the ActionButtons from getButtons, are
                // added without restyling or listeners. This turns off width syncing for every
                // later entry and for the layout.
                if ((button instanceof Component)) {
                    defaultSizes = false;
                    newButton = (Component) button;
                    buttonArea.add(newButton);
                    this.hasCustomComponents = true;
                } else {
                    if (button instanceof Icon) {
                        newButton = new com.ActionButton((Icon) button);
                    } else {
                        // Any object that is neither Component nor Icon uses its toString as the
                        // label; a null entry would throw here.
                        final String text = button.toString();
                        newButton = new com.ActionButton(text);
                        if (TextUtil.isEmptyText(text)) {
                            ((com.ActionButton) newButton).setFormattedText(text, new Object[0]);
                        }

                    }
                    newButton.setName(lookupStrings[13]);
                    ((com.ActionButton) newButton).setMultiClickThreshhold((UIManager.getInt(lookupStrings[8])));

                    styleButton((com.ActionButton) newButton);

                    buttonArea.add(newButton);

                    // The listener gets the entry's index, so pressing the button reports which
                    // option was chosen.
                    final ActionListener buttonListener = this.createButtonActionListener(counter);
                    if (buttonListener != null) {
                        ((com.ActionButton) newButton).addActionListener(buttonListener);
                    }
                }

                // Example: for {"Yes", aLabel, "No"} with same-width sizing on, only "Yes" is
                // recorded, because aLabel clears defaultSizes before "No" is reached.
                if ((sizeSameWidth) && (defaultSizes)) {
                    if ((newButton instanceof JButton)) {
                        uniformWidthButtons[counter] = (JButton) newButton;
                        maxWidth = Math.max(maxWidth, newButton.getMinimumSize().width);
                    }

                }

                if (counter == defaultIndex) {
                    // A focused JButton only becomes the default button once it has a parent, so a
                    // listener waits for it to join a hierarchy.
                    this.initialFocusComponent = newButton;
                    if ((this.initialFocusComponent instanceof JButton)) {
                        ((JButton) this.initialFocusComponent).addHierarchyListener(new DefaultButtonListener(this));
                    }
                }
            }

            // The cast relies on the button area using ButtonAreaLayout, as
            // BasicOptionPaneUI.createButtonArea sets it up.
            final BasicOptionPaneUI.ButtonAreaLayout buttonLayout = (ButtonAreaLayout) buttonArea.getLayout();
            if ((sizeSameWidth) && (defaultSizes)) {
                buttonLayout.setSyncAllWidths(true);
            } else {
                buttonLayout.setSyncAllWidths(false);
            }
        } catch (GuardException e) {
            throw interrupt(e);
        }
    }

    /**
     * Caller-supplied options are returned unchanged. Otherwise tinted ActionButtons are built
     * from the pane's option type, styled, and given index-based action listeners here, because
     * addButtonComponents adds Components without doing either.
     */
    @Override
    protected Object[] getButtons() {
        final int[] SWITCH;
        Object buttons[];
        if (this.optionPane == null) {
            return null;
        }
        buttons = this.optionPane.getOptions();
        if (buttons != null) {
            return buttons;
        }

        // Despite the variable's name, this holds the option type, such as YES_NO_OPTION, not the
        // message type.
        final int messageType = this.optionPane.getOptionType();
        SWITCH = CustomOptionPane.getState();
        chooseButtons:
        {
            // Green marks the first, affirmative button and red the second; each label comes from
            // the string table.
            if (messageType == JOptionPane.YES_NO_OPTION) {
                buttons = new ActionButton[2];
                buttons[0] = new ActionButton("");
                ((ActionButton) buttons[0]).setTint(UiDefaults.greenTint);
                ((ActionButton) buttons[0]).setFormattedText(lookupStrings[0], new Object[0]);

                buttons[1] = new ActionButton("");
                ((ActionButton) buttons[1]).setTint(UiDefaults.redTint);
                ((ActionButton) buttons[1]).setFormattedText(lookupStrings[10], new Object[0]);

                // With null state, each matching branch ends the block. Otherwise control falls
                // through to the later checks and ends at the single-button set.
                if (SWITCH == null) {
                    break chooseButtons;
                }
            }
            if (messageType == JOptionPane.YES_NO_CANCEL_OPTION) {
                buttons = new ActionButton[3];

                buttons[0] = new ActionButton("");
                ((ActionButton) buttons[0]).setTint(UiDefaults.greenTint);
                ((ActionButton) buttons[0]).setFormattedText(lookupStrings[4], new Object[0]);

                buttons[1] = new ActionButton("");
                ((ActionButton) buttons[1]).setTint(UiDefaults.redTint);
                ((ActionButton) buttons[1]).setFormattedText(lookupStrings[3], new Object[0]);

                buttons[2] = new ActionButton("");
                ((ActionButton) buttons[2]).setTint(UiDefaults.yellowTint);
                ((ActionButton) buttons[2]).setFormattedText(lookupStrings[6], new Object[0]);

                if (SWITCH == null) {
                    break chooseButtons;
                }
            }
            if (messageType == JOptionPane.OK_CANCEL_OPTION) {
                buttons = new ActionButton[2];

                buttons[0] = new ActionButton("");
                ((ActionButton) buttons[0]).setTint(UiDefaults.greenTint);
                ((ActionButton) buttons[0]).setFormattedText(lookupStrings[14], new Object[0]);

                buttons[1] = new ActionButton("");
                ((ActionButton) buttons[1]).setTint(UiDefaults.redTint);
                ((ActionButton) buttons[1]).setFormattedText(lookupStrings[15], new Object[0]);
                if (SWITCH == null) {
                    break chooseButtons;
                }
            }
            // Reached for DEFAULT_OPTION or any other unmatched option type, giving one green
            // button.
            buttons = new ActionButton[1];

            buttons[0] = new ActionButton("");
            ((ActionButton) buttons[0]).setTint(UiDefaults.greenTint);
            ((ActionButton) buttons[0]).setFormattedText(lookupStrings[1], new Object[0]);
        }

        int buttonCounter = 0;
        final Object buttons2[] = buttons;
        for (final int length = buttons2.length; buttonCounter < length; buttonCounter++) {
            // With non-null shared state the buttons are returned unstyled and without listeners.
            if ((SWITCH != null)) {
                return buttons2;
            }
            final ActionButton button = (ActionButton) buttons2[buttonCounter];
            this.styleButton(button);

            button.addActionListener(this.createButtonActionListener(buttonCounter));
        }

        return buttons;
    }

    /**
     * Gives every generated button style 10, a minimum width of 70, and the shared enabled flag. A
     * font is applied only if UIManager has one under table entry 12; otherwise the button keeps
     * its current font.
     */
    private void styleButton(final com.ActionButton button) {
        button.setStyle(10);
        button.setMinimumSize(new Dimension(70, 0));

        button.setStyleEnabled(PaneStyle.enabled);
        Font font;
        try {
            if ((font = UIManager.getFont(lookupStrings[12])) != null) {
                button.setFont(font);
            }
        } catch (GuardException e) {
            throw interrupt(e);
        }
    }

    /*
     * Returns the Icon to use in the pane for the passed in
     * JOptionPane message type.
     */
    @Override
    protected Icon getIconForType(final int messageType) {
        // Delegates to the static lookup so code outside the delegate can get the same icons.
        return getMessageIcon(messageType);
    }

    public static ImageIcon getMessageIcon(final int messageType) {
        try {
            // Only message types 0 to 3 get an icon; PLAIN_MESSAGE (-1) or any other value returns
            // null, so no icon is shown.
            if ((messageType < 0) || (messageType > 3)) {
                return null;
            }

            // Mapping as coded: ERROR_MESSAGE uses errorIcon, INFORMATION_MESSAGE uses
            // questionIcon, WARNING_MESSAGE uses informationIcon, and QUESTION_MESSAGE uses
            // warningIcon.
            switch (messageType) {
                case JOptionPane.ERROR_MESSAGE: {
                    return errorIcon;
                }
                case JOptionPane.INFORMATION_MESSAGE: {
                    return questionIcon;
                }
                case JOptionPane.WARNING_MESSAGE: {
                    return informationIcon;
                }
                case JOptionPane.QUESTION_MESSAGE: {
                    return warningIcon;
                }
            }
        } catch (GuardException e) {
            throw interrupt(e);
        }

        return null;
    }

    private static GuardException interrupt(final GuardException e) {
        return e;
    }
}

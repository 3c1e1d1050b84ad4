/*
 * A JOptionPane whose constructors pass straight to the superclass and whose updateUI makes sure
 * the pane gets a CustomOptionPaneUI delegate. That delegate is built by reflection from
 * Startup.optionPaneUi; if that fails, the error is reported and a plain CustomOptionPaneUI is
 * used instead. A static int array, read through getState, is shared with CustomOptionPaneUI,
 * which branches on whether it is null. After the delegate is set, a nonzero GuardException state
 * replaces that array with a one-element one.
 */
package com.dradador;

import com.ErrorReporter;
import com.ReflectionUtil;
import com.Startup;
import support.GuardException;

import javax.swing.Icon;
import javax.swing.JOptionPane;

public class CustomOptionPane extends JOptionPane {

    static {
        if (getState() != null) {
            setState(new int[5]);
        }

    }

    public CustomOptionPane() {
    }

    public CustomOptionPane(final Object message) {
        super(message);
    }

    public CustomOptionPane(final Object message, final int messageType) {
        super(message, messageType);
    }

    public CustomOptionPane(final Object message, final int messageType, final int optionType) {
        super(message, messageType, optionType);
    }

    public CustomOptionPane(final Object message, final int messageType, final int optionType, final Icon icon) {
        super(message, messageType, optionType, icon);
    }

    public CustomOptionPane(
            final Object message,
            final int messageType,
            final int optionType,
            final Icon icon,
            final Object[] options) {
        super(message, messageType, optionType, icon, options);

    }

    public CustomOptionPane(
            final Object message,
            final int messageType,
            final int optionType,
            final Icon icon,
            final Object[] options,
            final Object initialValue) {
        super(message, messageType, optionType, icon, options, initialValue);

    }

    /**
     * The cast throws ClassCastException when the installed delegate is not a CustomOptionPaneUI.
     */
    public CustomOptionPaneUI getPaneUI() {
        return (CustomOptionPaneUI) this.getUI();
    }

    /**
     * JOptionPane's constructors call updateUI, so this runs for every instance before any
     * constructor body here, as well as on look-and-feel changes.
     */
    @Override
    public void updateUI() {
        try {
            final int[] SWITCH = getState();
            applyUi:
            {
                // A delegate that is already a CustomOptionPaneUI is kept; only a missing delegate
                // or one of another type is replaced.
                if ((this.getUI() == null) || (!(this.getUI() instanceof CustomOptionPaneUI))) {
                    try {
                        // The cast sends a reflectively built delegate of the wrong type into the
                        // catch block, which uses the fallback.
                        this.setUI((CustomOptionPaneUI) ReflectionUtil.newInstanceQuietly(
                                Startup.optionPaneUi,
                                new Object[0]));
                        break applyUi;
                    } catch (Throwable error) {
                        ErrorReporter.report(this, error);
                        this.setUI(new CustomOptionPaneUI());

                        // With a null state the fallback delegate stays as set; with a non-null
                        // state control falls through and sets it again.
                        if (SWITCH == null) {
                            break applyUi;
                        }

                    }

                }
                // setUI with the same delegate uninstalls it and installs it again, so installUI
                // reapplies background, border and opacity.
                this.setUI(this.getUI());
            }
            // This runs after the delegate is installed, so it sees the counter that
            // CustomOptionPaneUI.installUI may have stored.
            if (GuardException.getState() != 0) {
                setState(new int[1]);
            }

            return;
        } catch (Throwable thrown) {
            // Rethrows the original Throwable unwrapped; checked exceptions pass through without
            // being declared.
            throw rethrow(interrupt(thrown));
        }

    }

    public static void setState(final int[] newState) {
        CustomOptionPane.state = newState;
    }

    public static int[] getState() {
        final int[] current = CustomOptionPane.state;
        return current;
    }

    /**
     * A plain static field with no initializer; its value is shared by every pane and by the UI
     * delegate through getState.
     */
    private static int[] state;

    private static Throwable interrupt(final Throwable thrown) {
        return thrown;
    }

    /**
     * The unchecked cast to T lets a checked Throwable be thrown without a throws clause. The
     * RuntimeException return type only lets callers write "throw rethrow(...)"; the method never
     * returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }


}

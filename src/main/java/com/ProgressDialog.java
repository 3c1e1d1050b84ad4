/*
 * Progress window, not modal, showing a wrapping message label above a horizontal 0 to 100
 * progress bar, with an optional detail component, all inside a padded border-layout panel.
 * Setters for text, value, range and bar flags build small runnables that receive this dialog and
 * the new value, and hand them to MouseUtils.runLater. Getters read the widgets directly. The
 * static accessors at the end expose private members to other classes in the package. Each
 * structural change re-packs through updateLayout, which re-centres on the owner only until the
 * dialog is first shown.
 */
package com;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Window;

import javax.swing.SwingConstants;

import com.briletix.BaseDialog;

import guard.GuardException;

public class ProgressDialog extends BaseDialog {
    /**
     * Stored and exposed only through getOffset and offsetOf; changing it re-packs the window.
     */
    private int offset = 0;
    private final BasePanel2 panel;
    private final BaseLabel messageLabel;
    private final ProgressBarBase progressBar;
    /**
     * Becomes true on the first setVisible(true), after which updateLayout stops moving the
     * window.
     */
    private boolean positioned = false;
    /**
     * The current detail component, or null until setDetailComponent is called.
     */
    private Component detailComponent = null;
    private static final String[] strings;

    // decodes the string table, read from two encoded parts
    static {
        String[] strs = new String[5];
        java.util.Arrays.fill(strs, "");
        int idx = 0;
        String encoded = "";
        int enc_length = encoded.length();
        char key = 5;
        int i = -1;
        int i2 = 62;
        int mode = -1;
        while (true) {
            int k = i + 1;
            String chunk = encoded.substring(i + 1, Math.min(k + key, encoded.length()));
            char[] charArray = chunk.toCharArray();
            int array_length = charArray.length;
            int k2 = 0;
            while (array_length > k2) {
                int c = charArray[k2] ^ i2;
                switch (k2 % 7) {
                    case 0 -> c ^= 42;
                    case 1 -> c ^= 38;
                    case 2 -> c ^= 46;
                    case 3 -> c ^= 65;
                    case 4 -> c ^= 3;
                    case 5 -> c ^= 84;
                    default -> c ^= 43;
                };
                charArray[k2] = (char) c;
                k2 += 1;
            }
            String decoded = new String(charArray).intern();
            strs[idx++] = decoded;
            i = k + key;
            if (i < enc_length) {
                key = encoded.charAt(i);
                continue;
            }
            if (mode == 0) {
                strings = strs;
                break;
            }
            encoded = "";
            enc_length = encoded.length();
            key = 6;
            i = -1;
            i2 = 102;
            mode = 0;
        }
    }

    public ProgressDialog(final String message) {
        this(null, message);
    }

    public ProgressDialog(final Window owner, final String message) {
        super(owner, message);
        this.setLayout(new BorderLayout());
        this.panel = new BasePanel2(new BorderLayout(5, 5));
        this.panel.setPadding(10, 10, 10, 10);
        this.panel.setOpaque(false);
        // Children are placed with border constraints taken from the string table.
        this.add(this.panel, strings[3]);
        // Starts with a single space, not empty text, so the label has a height at the first pack.
        this.messageLabel = new MessageLabel(this, " ", 0);
        this.messageLabel.setWrapped(true);
        final int i = LayoutController.getState();
        this.panel.add(this.messageLabel, strings[2]);
        // Fixed range 0 to 100 unless setMinimum or setMaximum change it.
        this.progressBar = new ProgressBarWidget(this, SwingConstants.HORIZONTAL, 0, 100);
        this.progressBar.setStringPainted(true);
        this.panel.add(this.progressBar, strings[0]);
        this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        this.setResizable(false);
        this.setModal(false);
        // Packed before it is placed, so setLocationRelativeTo centres the final size; a null
        // owner centres it on the screen.
        this.updateLayout();
        this.setLocationRelativeTo(owner);
        if (i != 0) {
            GuardException.setCounter(GuardException.getCounter() + 1);
        }
    }

    /**
     * Builds a TextUpdateRunnable with this dialog and the text and passes it to
     * MouseUtils.runLater; the other deferred setters follow the same pattern with their own
     * runnable classes.
     */
    public void setMessage(final String message) {
        MouseUtils.runLater(new TextUpdateRunnable(this, message));
    }

    public void setStatus(final String status) {
        MouseUtils.runLater(new StatusUpdateRunnable(this, status));
    }

    public String getMessage() {
        return this.messageLabel.getText();
    }

    public void setProgressString(final String string) {
        MouseUtils.runLater(new ProgressTextUpdater(this, string));
    }

    public String getProgressString() {
        return this.progressBar.getString();
    }

    public void setStringPainted(final boolean b) {
        MouseUtils.runLater(new StringPaintedUpdater(this, b));
    }

    public boolean isStringPainted() {
        return this.progressBar.isStringPainted();
    }

    public void setIndeterminate(final boolean b) {
        MouseUtils.runLater(new IndeterminateUpdater(this, b));
    }

    public boolean isIndeterminate() {
        return this.progressBar.isIndeterminate();
    }

    public void setValue(final int n) {
        MouseUtils.runLater(new ValueUpdater(this, n));
    }

    public int getMinimum() {
        return this.progressBar.getMinimum();
    }

    public void setMinimum(final int n) {
        // Deferred like the other setters, here through a ConnectAction carrying the new minimum.
        MouseUtils.runLater(new ConnectAction(this, n));
    }

    public int getMaximum() {
        return this.progressBar.getMaximum();
    }

    public void setMaximum(final int n) {
        MouseUtils.runLater(new DeferredValueUpdate(this, n));
    }

    public int getOffset() {
        return this.offset;
    }

    /**
     * Applied at once, not deferred, and then followed by a re-pack.
     */
    public void setOffset(final int offset) {
        this.offset = offset;
        this.updateLayout();
    }

    public int getValue() {
        return this.progressBar.getValue();
    }

    public BaseLabel getMessageLabel() {
        return this.messageLabel;
    }

    public Component getDetailComponent() {
        return this.detailComponent;
    }

    /**
     * Any previous detail component is removed first, so only one occupies that region. The field
     * is assigned inside the add call, then the panel is revalidated and the window re-packed to
     * fit.
     */
    public void setDetailComponent(final Component detailComponent) {
        if (this.detailComponent != null) {
            this.panel.remove(this.detailComponent);
        }
        this.panel.add(this.detailComponent = detailComponent, strings[1]);
        this.panel.revalidate();
        this.updateLayout();
    }

    public ProgressBarBase getProgressBar() {
        return this.progressBar;
    }

    /**
     * Checking the bar's parent makes each direction a no-op when nothing would change: adding
     * when the bar is already in the panel, or removing when it is not. Each real change
     * revalidates and re-packs.
     */
    public void setProgressBarVisible(final boolean b) {
        int i = LayoutController.getState();
        if (b) {
            if (this.progressBar.getParent() == this.panel) {
                return;
            }
            this.panel.add(this.progressBar, strings[4]);
            this.panel.revalidate();
            this.updateLayout();
            if (i != 0) {
                return;
            }
        }
        if (this.progressBar.getParent() != this.panel) {
            return;
        }
        this.panel.remove(this.progressBar);
        this.panel.revalidate();
        this.updateLayout();
    }

    /**
     * pack resizes the window to its content. Re-centring happens only before the first show, so a
     * window the user has moved is not pulled back each time content changes.
     */
    private void updateLayout() {
        this.pack();
        if (!this.positioned) {
            this.setLocationRelativeTo(this.getOwner());
        }
    }

    @Override
    public void setVisible(final boolean visible) {
        if (visible) {
            // Set before super.setVisible, and never cleared on hide, so a dialog that is shown
            // again keeps its place.
            this.positioned = true;
        }
        super.setVisible(visible);
    }

    /**
     * Static package-level accessors to private state for other classes in this package.
     */
    static int offsetOf(ProgressDialog progressDialog) {
        return progressDialog.offset;
    }

    static BaseLabel messageLabelOf(ProgressDialog progressDialog) {
        return progressDialog.messageLabel;
    }

    static ProgressBarBase progressBarOf(ProgressDialog progressDialog) {
        return progressDialog.progressBar;
    }

    static void updateLayoutOf(ProgressDialog progressDialog) {
        progressDialog.updateLayout();
    }
}

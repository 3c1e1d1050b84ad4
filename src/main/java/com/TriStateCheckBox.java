/*
 * A check box with three states (checked, mixed and unchecked) held in a TriStateModel. The init
 * override installs this model before the base init runs. All state accessors forward to that
 * model by casting the model field, and unchecked is derived as neither selected nor mixed.
 * Constructors that take a CheckState apply it after the base constructor has run. updateUI
 * installs the registry's default UI by reflection when no tri-state UI is present. If that fails,
 * it reports the error and installs a plain TriStateCheckBoxUI.
 */
package com;

import javax.swing.Action;
import javax.swing.Icon;

public class TriStateCheckBox extends ToggleButtonBase {
    private static final String uiClassId;

    static {
        char[] data = "".toCharArray();
        int length = data.length;
        int seed = 8;

        // Each char is XORed with the seed 8 and a key picked by position modulo 7; for example
        // position 9 uses key 26, since 9 % 7 = 2.
        for(int pos = 0; pos < length; ++pos) {
            char current = data[pos];
            char key;
            switch(pos % 7) {
                case 0:
                    key = 31;
                    break;
                case 1:
                    key = 65;
                    break;
                case 2:
                    key = 26;
                    break;
                case 3:
                    key = 89;
                    break;
                case 4:
                    key = 50;
                    break;
                case 5:
                    key = 54;
                    break;
                default:
                    key = 95;
            }

            data[pos] = (char)(current ^ seed ^ key);
        }

        uiClassId = (new String(data)).intern();
    }

    public TriStateCheckBox() {
    }

    public TriStateCheckBox(boolean state) {
        super("", state);
    }

    /**
     * The implicit no-argument super constructor runs first, and the given state is then applied
     * through the model.
     */
    public TriStateCheckBox(CheckState state) {
        applyCheckState(state);
    }

    public TriStateCheckBox(Icon icon) {
        super(icon);
    }

    public TriStateCheckBox(Icon icon, boolean state) {
        super(icon, state);
    }

    public TriStateCheckBox(Icon icon, CheckState state) {
        super(icon);
        applyCheckState(state);
    }

    public TriStateCheckBox(String text) {
        super(text);
    }

    public TriStateCheckBox(String text, boolean state) {
        super(text, state);
    }

    public TriStateCheckBox(String text, CheckState state) {
        super(text);
        applyCheckState(state);
    }

    public TriStateCheckBox(String text, Icon icon) {
        super(text, icon);
    }

    public TriStateCheckBox(String text, Icon icon, boolean state) {
        super(text, icon, state);
    }

    public TriStateCheckBox(String text, Icon icon, CheckState state) {
        super(text, icon);
        applyCheckState(state);
    }

    public TriStateCheckBox(Action action) {
        super(action);
    }

    @Override
    protected void init(String text, Icon icon) {
        // The field is set and installed before super.init runs, so anything super.init does with
        // the model sees the tri-state one.
        this.model = new TriStateModel();
        this.setModel(this.model);
        super.init(text, icon);
    }

    public TriStateModel getTriStateModel() {
        // Casts the model field, so it throws ClassCastException if some other model object was
        // stored in that field.
        return (TriStateModel)this.model;
    }

    public boolean isChecked() {
        return this.getTriStateModel().isChecked();
    }

    public void setChecked(boolean state) {
        this.getTriStateModel().setChecked(state);
    }

    public CheckState getCheckState() {
        return this.getTriStateModel().getCheckState();
    }

    public CheckState changeCheckState(CheckState state) {
        return this.getTriStateModel().changeCheckState(state);
    }

    public void applyCheckState(CheckState state) {
        this.getTriStateModel().applyCheckState(state);
    }

    public boolean isSelectedState() {
        return this.getTriStateModel().isSelected();
    }

    public void setCheckedState() {
        this.applyCheckState(CheckState.checked);
    }

    public boolean isMixed() {
        return this.getTriStateModel().isMixed();
    }

    public void setMixedState() {
        this.applyCheckState(CheckState.mixed);
    }

    public boolean isUnchecked() {
        // Not stored: a box that is neither selected nor mixed counts as unchecked.
        return !this.isSelectedState() && !this.isMixed();
    }

    public void setUncheckedState() {
        this.applyCheckState(CheckState.unchecked);
    }

    @Override
    public TriStateCheckBoxUI getCheckUI() {
        return (TriStateCheckBoxUI)this.getUI();
    }

    @Override
    public void updateUI() {
        String stateName = CheckState.defaultName();
        try {
            // A new UI is created only when none is set or the current one is of another type;
            // otherwise the current UI is set again further down.
            if (this.getUI() == null || !(this.getUI() instanceof TriStateCheckBoxUI)) {
                try {
                    // Returning here skips the re-set below once the default UI has been
                    // installed.
                    this.setUI((TriStateCheckBoxUI) ReflectionUtil.newInstanceQuietly(ActionRegistry.defaultUi, new Object[0]));
                    return;
                } catch (Throwable e) {
                    ErrorReporter.report(this, e);
                    // Any failure in reflective creation is reported against this box, and a plain
                    // tri-state UI is installed in its place.
                    this.setUI(new TriStateCheckBoxUI());
                    if (stateName != null) {
                        return;
                    }
                }
            }

            this.setUI(this.getUI());
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public String getUIClassID() {
        return uiClassId;
    }
}

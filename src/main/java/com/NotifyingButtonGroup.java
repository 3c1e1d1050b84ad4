/*
 * Extends Swing's ButtonGroup so that selection changes are reported to registered GroupListener
 * objects and, when allowed, a selected button can be deselected. setSelected routes each request
 * and then calls fireChanged.
 */
package com;

import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.ButtonModel;

public class NotifyingButtonGroup extends ButtonGroup {
    private final List<GroupListener> listeners = new ArrayList<>(1);
    private boolean allowDeselect = true;
    public NotifyingButtonGroup() {
    }
    public NotifyingButtonGroup(AbstractButton... buttons) {
        addButtons(buttons);
    }
    public NotifyingButtonGroup(List<AbstractButton> list) {
        addButtons(list);
    }
    public NotifyingButtonGroup(boolean allowDeselect) {
        setAllowDeselect(allowDeselect);
    }
    public boolean isAllowDeselect() {
        return allowDeselect;
    }
    public void setAllowDeselect(boolean allowDeselect) {
        this.allowDeselect = allowDeselect;
    }
    @Override
    public void setSelected(ButtonModel m, boolean b) {
        // When deselecting is allowed, a false request clears the whole group's selection;
        // otherwise the request goes to ButtonGroup, which acts only when b is true.
        if (b || !allowDeselect)
            super.setSelected(m, b);
        else
            clearSelection();
        // Listeners are notified after every call, even when the selection did not change.
        fireChanged();
    }
    public List<AbstractButton> getButtons() {
        return CollectionUtils.copyOf(buttons);
    }
    public void addListener(GroupListener l) {
        // A listener added twice is notified twice, and removeListener drops only one occurrence.
        listeners.add(l);
    }
    public void removeListener(GroupListener l) {
        listeners.remove(l);
    }
    public void fireChanged() {
        for (GroupListener l : CollectionUtils.copyOf(listeners))
            l.groupChanged();
    }
    public void addButtons(AbstractButton... buttons) {
        for (AbstractButton b : buttons)
            add(b);
    }
    public void addButtons(List<AbstractButton> list) {
        for (AbstractButton b : list)
            add(b);
    }
    public static NotifyingButtonGroup of(AbstractButton... buttons) {
        return new NotifyingButtonGroup(buttons);
    }
    public static NotifyingButtonGroup of(List<AbstractButton> list) {
        return new NotifyingButtonGroup(list);
    }
}

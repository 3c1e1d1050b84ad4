/*
 * Keeps a slider, a spinner and two text areas in step with an EntryList. Each action or item
 * event runs the same refresh, which resizes both controls to the list's range. It then looks up
 * texts for the slider position and the selected Mode. Finally it sets TempFileExecutor's bypass
 * from the activity state read at the start.
 */
package com;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JComboBox;
import javax.swing.JSlider;
import javax.swing.JSpinner;
import javax.swing.JTextArea;
import javax.swing.SpinnerNumberModel;

import support.GuardException;

/**
 * ThumbnailPreviewListener
 * <div>
 * Listens for ActionEvent and ItemEvent and refreshes the preview whenever
 * the selection or the range changes.
 * </div>
 * <div>
 * A refresh updates the slider bounds and the spinner model from the
 * EntryList and sets the two text areas only when their text has changed.
 * </div>
 */

class ThumbnailPreviewListener implements ActionListener, ItemListener {
    final JComboBox selector;
    final EntryList items;
    final JSlider slider;
    final JSpinner spinner;
    final Session2 formatter;
    final JTextArea primaryArea;
    final JTextArea secondaryArea;
    /**
     * Both start empty, so a first refresh that yields empty text leaves the area untouched.
     */
    private String lastPrimaryText;
    private String lastSecondaryText;
    final ConfigPanel owner;
    
    ThumbnailPreviewListener(ConfigPanel owner, JComboBox selector, EntryList items,
            JSlider slider, JSpinner spinner, Session2 formatter, JTextArea primaryArea,
            JTextArea secondaryArea) {
        this.owner = owner;
        this.selector = selector;
        this.items = items;
        this.slider = slider;
        this.spinner = spinner;
        this.formatter = formatter;
        this.primaryArea = primaryArea;
        this.secondaryArea = secondaryArea;
        this.lastPrimaryText = "";
        this.lastSecondaryText = "";
    }
    
    public void refresh() {
        
        boolean refreshFlag = TempFileExecutor.isActive();
        Mode selected = (Mode) selector.getSelectedItem();
        boolean isShowing = refreshFlag;
        int index = items.getStart();
        int size = items.getEntries().size();
        
        final int N = index + size;
        slider.setMinimum(index);
        // The range includes both ends: start 10 with 5 entries gives 10..15, which is six
        // positions.
        slider.setMaximum(N);
        
        int currentIndex = ((Integer) spinner.getValue()).intValue();
        // Only the lower bound is applied: a spinner value of 7 with start 10 becomes 10.
        int clampedIndex = Math.max(currentIndex, index);
        SpinnerNumberModel model = new SpinnerNumberModel(clampedIndex, index, N, 1);
        
        spinner.setModel(model);
        // The offset comes from the slider, not the spinner: value 12 with minimum 10 gives entry
        // 2.
        int entryIndex = slider.getValue() - slider.getMinimum();
        String primaryText = formatter.lookup(selected, entryIndex);
        String secondaryText = ConfigPanel.formatPrefixFor(owner, formatter, entryIndex);
        
        try {
            // Both looked-up texts must be non-null, because equals is called on them.
            if(!primaryText.equals(lastPrimaryText)) {
                primaryArea.setText(primaryText);
                lastPrimaryText = primaryText;
            }
        } catch (GuardException ex) {
            throw unwrap(ex);
        }
        try {
            if(!secondaryText.equals(lastSecondaryText)) {
                secondaryArea.setText(secondaryText);
                lastSecondaryText = secondaryText;
            }            
        } catch (GuardException ex) {
            throw unwrap(ex);
        }
        
        try {
            // A non-zero flag ends the refresh before the bypass is changed.
            if(GuardException.getFlag() == 0) {
            } else
                return;
        } catch (GuardException ex) {
            throw unwrap(unwrap(ex));
        }
        
        // isShowing holds the isActive result read at the top, so active gives bypass false.
        TempFileExecutor.setBypass(!isShowing);
        return;
    }
    
    @Override
    public void actionPerformed(ActionEvent e) { refresh(); }
    @Override
    public void itemStateChanged(ItemEvent e) { refresh(); }

    private static GuardException unwrap(GuardException ex) {
        return ex;
    }
}

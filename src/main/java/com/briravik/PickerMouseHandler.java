/*
 * Mouse handling for a ColorPicker: a press or drag moves the picker's marker, bounds it, and sets
 * the picker's color from its ShadePaint at that point. The local pressed flag and the picker's
 * updating flag are raised for the whole press-to-release span. While pressed, the custom cursor
 * stays even if the pointer leaves. On release, the default cursor returns only when the pointer
 * is outside the canvas's visible rectangle.
 */
package com.briravik;

import java.awt.Cursor;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PickerMouseHandler extends MouseAdapter {
	final ColorPicker picker;
	private boolean pressed = false;

	PickerMouseHandler(ColorPicker picker) {
		this.picker = picker;
	}

	public void mousePressed(MouseEvent e) {
		pressed = true;
		ColorPicker.setUpdating(this.picker, true);
		updateFromPoint(e.getPoint());
	}

	public void mouseDragged(MouseEvent e) {
		updateFromPoint(e.getPoint());
	}

	public void mouseReleased(MouseEvent e) {
		pressed = false;
		ColorPicker.setUpdating(this.picker, false);
		if(!ColorPicker.getCanvas(this.picker).getVisibleRect().contains(e.getPoint()))
			this.picker.setCursor(Cursor.getDefaultCursor());
	}

	private void updateFromPoint(Point p) {
		ColorPicker.setMarker(this.picker, p);
		// Set limits
		if(ColorPicker.getMarker(this.picker).x < 2)
			ColorPicker.getMarker(this.picker).x = 2;
		else if(ColorPicker.getMarker(this.picker).x > 258)
			ColorPicker.getMarker(this.picker).x = 258;
		// Each axis is held to 2..258, so a drag to (300, −5) samples at (258, 2).
		if(ColorPicker.getMarker(this.picker).y < 2)
			ColorPicker.getMarker(this.picker).y = 2;
		else if(ColorPicker.getMarker(this.picker).y > 258)
			ColorPicker.getMarker(this.picker).y = 258;
		// Update
		this.picker.setColor(ColorPicker.getPaint(this.picker).colorAt(ColorPicker.getMarker(this.picker).x, ColorPicker.getMarker(this.picker).y));

	}

	@Override
	public void mouseEntered(MouseEvent e) {
		// A new cursor is requested from the picker on every entry.
		this.picker.setCursor(ColorPicker.createCursor(this.picker));
	}

	@Override
	public void mouseExited(MouseEvent e) {
		if(!pressed)
			this.picker.setCursor(Cursor.getDefaultCursor());
	}
}

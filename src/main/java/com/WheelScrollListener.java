/*
 * Turns mouse wheel rotation into horizontal scrolling of the file list's view.
 */
package com;

import java.awt.Rectangle;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

class WheelScrollListener implements MouseWheelListener {
	final FileList2 fileList;

	WheelScrollListener(FileList2 fl) {
		super();
		this.fileList = fl;
	}

	@Override
	public void mouseWheelMoved(MouseWheelEvent e) {
		Rectangle view = FileList2.viewOf(this.fileList).getVisibleRect();
		// Each notch shifts the visible rectangle 25 pixels along x; rotation -2 from x=100
		// requests x=50, keeping y and size.
		FileList2.viewOf(this.fileList).scrollRectToVisible(new Rectangle(view.x + (e.getWheelRotation() * 25),
											view.y,
											view.width,
											view.height));
	}
}

package com;

import java.awt.Rectangle;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

class WheelScrollListener implements MouseWheelListener {
	final FileList fileList;

	WheelScrollListener(FileList fl) {
		super();
		this.fileList = fl;
	}

	@Override
	public void mouseWheelMoved(MouseWheelEvent e) {
		Rectangle view = FileList.viewOf(this.fileList).getVisibleRect();
		FileList.viewOf(this.fileList).scrollRectToVisible(new Rectangle(view.x + (e.getWheelRotation() * 25),
											view.y,
											view.width,
											view.height));
	}
}

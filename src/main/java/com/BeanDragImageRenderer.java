/*
 * Drag-image renderer for label models. The label text and icon come from the dragged item itself,
 * and the text is measured with the host's current font.
 */
package com;

import java.awt.FontMetrics;
import java.awt.datatransfer.DataFlavor;

import javax.swing.Icon;

public class BeanDragImageRenderer<T extends LabelModel> extends
		DragImageRenderer<T> {

	protected final FontHost host;
	
	public BeanDragImageRenderer(FontHost host){
		this.host = host;
	}
	
	@Override
	public DataFlavor getDataFlavor() {
		return ObjectTransferable.flavor;
	}

	@Override
	protected FontMetrics getFontMetrics(T data) {
		// The data argument is ignored, so every item is measured with the same host font.
		return host.getFontMetrics(host.getFont());
	}

	@Override
	protected Icon getIcon(T data) {
		return data.getIcon();
	}

	@Override
	protected String getText(T data) {
		return data.getLabel();
	}
}

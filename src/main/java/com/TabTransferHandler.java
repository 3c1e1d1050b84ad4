package com;

import java.awt.datatransfer.Transferable;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.TransferHandler;

/**
 * Moves a document from pane to pane of a document pane ({@link FontHost}): its tab is dragged (the
 * selected one, drawn by {@link BeanDragImageRenderer}) and dropped on the tabs of another pane,
 * whose new document then takes the focus ({@link FocusTransferTask}).
 */
class TabTransferHandler extends TransferHandler {

	private final FontHost<LabelModel> host;

	@SuppressWarnings("unchecked")
	TabTransferHandler(FontHost<?> host) {
		this.host = (FontHost<LabelModel>) host;
	}

	@Override
	public int getSourceActions(JComponent component) {
		return host.canTransfer() ? MOVE : NONE;
	}

	@Override
	protected Transferable createTransferable(JComponent component) {
		ActionHandler<LabelModel> pane = host.getPaneOf(component);
		int index = pane.tabs.getSelectedIndex();
		return index < 0 ? null : new ObjectTransferable(pane.getItem(index));
	}

	@Override
	public boolean canImport(TransferSupport support) {
		return support.isDataFlavorSupported(ObjectTransferable.flavor) && host.getPaneOf(support.getComponent()) != null;
	}

	@Override
	public boolean importData(TransferSupport support) {
		if (!canImport(support)) {
			return false;
		}
		ActionHandler<LabelModel> target = host.getPaneOf(support.getComponent());
		try {
			LabelModel item = (LabelModel) support.getTransferable().getTransferData(ObjectTransferable.flavor);
			ActionHandler<LabelModel> source = host.getPaneOf(item.getComponent().getParent());
			if (source == null || source == target) {
				return false;
			}
			source.take(item);
			target.insert(item, target.items.size());
			host.collapse(source);
		} catch (Exception e) {
			return false;
		}
		SwingUtilities.invokeLater(new FocusTransferTask(this, target));
		return true;
	}
}

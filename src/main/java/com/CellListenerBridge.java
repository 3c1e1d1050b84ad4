package com;

/** Hands a document pane's document events to a typed listener ({@link FontHost#addListener}). */
class CellListenerBridge<T extends LabelModel> implements CellListener2 {
	final CellListener<T> listener;

	CellListenerBridge(CellListener<T> listener) {
		this.listener = listener;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void onMove(LabelModel item, ActionHandler handler, int index) {
		listener.onStart((T) item, handler, index);
	}

	@Override
	@SuppressWarnings("unchecked")
	public void onUpdate(LabelModel item, ActionHandler handler, int index) {
		listener.onEnter((T) item, handler, index);
	}

	@Override
	@SuppressWarnings("unchecked")
	public boolean accepts(LabelModel item, ActionHandler handler, int index) {
		return listener.onVisit((T) item, handler, index);
	}

	@Override
	@SuppressWarnings("unchecked")
	public void onRemove(LabelModel item, ActionHandler handler, int index) {
		listener.onExit((T) item, handler, index);
	}
}

package com;

/**
 * Hears the documents of a document pane ({@link FontHost#addListener}) come in, get selected, be asked
 * whether they may close (true: they may) and close, as {@link CellListener2} does, typed.
 *
 * @param <T>
 *        The type of document.
 */
public interface CellListener<T extends LabelModel>
{

	void onStart(T item, ActionHandler<T> context, int hop);

	void onEnter(T item, ActionHandler<T> context, int hop);

	boolean onVisit(T item, ActionHandler<T> context, int hop);

	void onExit(T item, ActionHandler<T> context, int hop);

}

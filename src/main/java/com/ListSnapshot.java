package com;

import java.awt.Component;

/** A part of a document pane's layout: a pane of tabs ({@link ActionHandler}) or a split of two parts ({@link SplitPanel}). */
public interface ListSnapshot<T extends LabelModel> {

	Component getComponent();

	/** The pane of tabs of this part; of a split, its first part's. */
	ActionHandler<T> getHandler();
}

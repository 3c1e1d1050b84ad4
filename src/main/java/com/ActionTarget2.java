package com;

import javax.swing.BoundedRangeModel;
import javax.swing.DefaultBoundedRangeModel;
import javax.swing.JComponent;
import javax.swing.JPopupMenu;

/**
 * A view with one action, run from its menu ({@link MenuAction}), and a model whose next change lets
 * the tasks that wait for it go to its task queue ({@link ModelChangeListener}). Its callers call it
 * {@code ActionTarget}; the build's class of that name is the terminal panel.
 */
public class ActionTarget2 extends JComponent {
	private final Runnable action;
	private final BoundedRangeModel model = new DefaultBoundedRangeModel();
	private final TaskQueue taskQueue = new TaskQueue();

	public ActionTarget2(String actionName, Runnable action) {
		this.action = action;
		JPopupMenu menu = new JPopupMenu();
		menu.add(new MenuAction(this, actionName));
		setComponentPopupMenu(menu);
	}

	void runAction() {
		action.run();
	}

	public BoundedRangeModel getModel() {
		return model;
	}

	/** The task goes to the queue once the model next changes. */
	public void afterChange(Task task) {
		model.addChangeListener(new ModelChangeListener(this, task));
	}

	static BoundedRangeModel getChangeSource(ActionTarget2 target) {
		return target.model;
	}

	static TaskQueue getTaskQueue(ActionTarget2 target) {
		return target.taskQueue;
	}
}

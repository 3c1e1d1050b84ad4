/*
 * When run, asks the tree host's loader to populate the node, passing a callback that wraps this
 * task.
 */
package com;

class NodeLoadTask implements Runnable {

	final Holder node;
	final JTreeHost model;

	NodeLoadTask(JTreeHost jTreeModelAdapter, Holder node2) {
		model = jTreeModelAdapter;
		node = node2;
	}

	@Override
	public void run() {
		model.loader.populate(node, new LoadCallback(this));
	}

}

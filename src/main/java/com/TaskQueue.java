package com;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Carries out tasks one after another, in the order they came, on a daemon thread of its own. */
public class TaskQueue {
	private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
		Thread thread = new Thread(runnable, "TaskQueue");
		thread.setDaemon(true);
		return thread;
	});

	public void submit(Task task) {
		executor.execute(task::execute);
	}
}

/*
 * At construction it starts a QueueTakeTask on the given executor and then passes predicates to it
 * through a one-slot blocking queue. The static accessors let that task reach the worker's logger,
 * future and queue. cancel stops the task through its Future.
 */
package com;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.function.Predicate;

import support.GuardException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PredicateWorker
{
	private static final Logger log = LoggerFactory.getLogger(PredicateWorker.class);

	private final Future<?> task;

	private final BlockingQueue<Predicate<Integer>> queue;

	static {
		PredicateWorker.setKey("");
	}

	static Logger getLogger()
	{
		return log;
	}

	static Future getTask(final PredicateWorker evaluator)
	{
		return evaluator.task;
	}

	static BlockingQueue getQueue(final PredicateWorker evaluator)
	{
		return evaluator.queue;
	}

	public PredicateWorker(final CharSource2 source, final ExecutorService executor)
	{
		final String contents = getKey();

		// Capacity is one: enqueuePredicate uses offer, which returns false and drops the
		// predicate while an earlier one is still waiting to be taken.
		queue = new ArrayBlockingQueue<Predicate<Integer>>(1);

		// The queue must exist before submit, because the task may start at once and read it
		// through getQueue.
		this.task = executor.submit(new QueueTakeTask(this, source));

		if (contents == null) {
			int count = GuardException.getCount();
			count++;
			GuardException.setCount(count);
		}
	}

	public void enqueuePredicate(final Predicate<Integer> predicate)
	{
		queue.offer(predicate);
	}

	public void cancel()
	{
		// cancel(true) interrupts a running task, which also wakes a take that is blocked on the
		// queue; a task that has not started yet never runs.
		task.cancel(true);
	}

	public static void setKey( final String key )
	{
		PredicateWorker.key = key;
	}

	public static String getKey()
	{
		return key;
	}

	/**
	 * Static and shared by every instance; the constructor reads it first.
	 */
	private static String key;
}

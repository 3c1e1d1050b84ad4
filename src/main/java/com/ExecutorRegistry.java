/*
 * Keeps a task runner per SelectableTree key in a weak map, or a single shared one under the null
 * key while enabled is false, and runs submitted Runnables on its fixed thread pool. Each instance
 * guards its executor with its own lock, so resize, shutdown and submit don't interleave on it.
 * Creating the shared null-key instance first shuts down the executors already registered. When an
 * instance has no pool, submit starts a new named thread for the task.
 */
package com;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ExecutorRegistry
{
	/**
	 * Read when each instance is constructed, so a change affects only instances created
	 * afterwards.
	 */
	public static int poolSize;

	public static boolean enabled;
	/**
	 * Weak keys let an entry drop out once its SelectableTree is no longer referenced elsewhere.
	 */
	private static Map<SelectableTree, ExecutorRegistry> instances;
	private final Object lock = new Object();
	/**
	 * Built from poolSize at construction; Executors.newFixedThreadPool throws
	 * IllegalArgumentException if poolSize is not positive.
	 */
	private ExecutorService executor = Executors.newFixedThreadPool(poolSize);

	public static void setPoolSize(final SelectableTree key, final int size)
	{
		forKey(key).resize(size);
	}

	public static void execute(final SelectableTree key,
                             final Runnable task)
	{
		forKey(key).submit(task);
	}

	public static ExecutorRegistry forKey(final SelectableTree context)
	{
		// With enabled false, every key shares the instance stored under null.
		if (enabled) return getOrCreate(context);
		else return getOrCreate(null);
	}

	private static ExecutorRegistry getOrCreate(final SelectableTree context)
	{
		ExecutorRegistry executorRegistry = instances.get(context);
		if (executorRegistry == null)
		{
			// The shared instance replaces per-key use, so the executors already in the map are
			// shut down before it is created.
			if (context == null) shutdownAll();
			executorRegistry = new ExecutorRegistry();
			instances.put(context, executorRegistry);
		}
		return executorRegistry;
	}

	private static void shutdownAll()
	{
		final String[] strings = Holder.getFlags();

		for (final Iterator iterator = instances.entrySet().iterator(); iterator
			.hasNext(); )
		{
			final Map.Entry entry = (Map.Entry) iterator.next();
			((ExecutorRegistry) entry.getValue()).shutdown();

			if (strings == null)
			{
				break;
			}
		}
	}

	private ExecutorRegistry()
	{
	}

	/**
	 * Shutting down the old pool lets its queued tasks finish but rejects new ones; a size of zero
	 * or less leaves no pool, so later submits start their own threads.
	 */
	public void resize(int newSize)
	{
		final String[] strings = Holder.getFlags();
		synchronized (lock)
		{
			if (executor != null)
			{
				executor.shutdown();
			}

			if (newSize > 0)
			{
				executor = Executors.newFixedThreadPool(newSize);
				if (strings == null)
				{
					executor = null;
				}
			}
			else executor = null;
		}
	}

	public void shutdown()
	{
		synchronized (lock)
		{
			if (executor != null)
			{
				executor.shutdown();
			}
		}
	}

	public void submit(Runnable task)
	{
		final String[] strings = Holder.getFlags();
		synchronized (lock)
		{
			if (executor != null)
			{
				executor.execute(task);
				if (strings != null)
				{
					return;
				}
			}
			// Reached when there is no pool; the task then runs on a fresh thread named
			// threadName.
			new Thread(task, threadName).start();
		}
	}

	/**
	 * Defaults: four threads per pool and a separate pool for each key.
	 */
	static
	{
		poolSize = 4;
		enabled = true;

		instances = new WeakHashMap();
	}

	/**
	 * Name given to the threads that submit starts when an instance has no pool.
	 */
	private static final String threadName;
	// Decodes the obfuscated thread name
	static
	{
		char[] chars = "".toCharArray();
		for (int i = 0, length = chars.length; i < length; ++i)
		{
			int key;
			switch (i % 7)
			{
				case 0:
					key = 31;
					break;
				case 1:
					key = 114;
					break;
				case 2:
					key = 98;
					break;
				case 3:
					key = 78;
					break;
				case 4:
					key = 27;
					break;
				case 5:
					key = 28;
					break;
				default:
					key = 25;
					break;
			}
			chars[i] ^= 50 ^ key;
		}
		threadName = new String(chars).intern();
	}
}

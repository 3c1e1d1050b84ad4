/*
 * Fluent builder that collects a task, an optional ItemLocator callback and an optional Callback2
 * handler, then wraps them in an AnnotatedTask. Each setter returns the same builder. build may be
 * called repeatedly, creating a new AnnotatedTask from the current values each time.
 */
package com;

import support.GuardException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TaskBuilder {
    private Runnable task;
    private ItemLocator callback;
    private Callback2 handler;

    public @NotNull TaskBuilder withTask(@NotNull Runnable t) {
        task = t;
        return this;
    }

    public @NotNull TaskBuilder withCallback(@Nullable ItemLocator callback) {
        this.callback = callback;
        return this;
    }

    public @NotNull TaskBuilder withHandler(@Nullable Callback2 handler) {
        this.handler = handler;
        return this;
    }

    public @NotNull TaskWrapper build() {
        var isUninitialized = AnnotatedTask.isUninitialized();
        var result = new AnnotatedTask(task, callback, handler);
        if (isUninitialized) {
            int count = GuardException.getCount();
            count++;
            GuardException.setCount(count);
        }
        return result;
    }
}

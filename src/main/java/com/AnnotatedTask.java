/*
 * Wraps a Runnable together with an optional ItemLocator context and Callback2, both fixed at
 * construction and possibly null. The public constructor leaves both null, so only same-package
 * code can attach them. contextOf and callbackOf let callers holding any TaskWrapper read these
 * extras, and they yield null for null or for wrappers of another type. A static flag is switched
 * on when the class loads and can be changed through its public setter.
 */
package com;

import org.jetbrains.annotations.Contract;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AnnotatedTask extends TaskWrapper
{
    private final ItemLocator context;
    private final Callback2 callback;

    public AnnotatedTask(@NotNull final Runnable runnable) {
        this(runnable, null, null);
    }

    AnnotatedTask(@NotNull final Runnable runnable, @Nullable final ItemLocator context, @Nullable final Callback2 callback) {
        super(runnable);
        this.context = context;
        this.callback = callback;
    }

    @Nullable
    public ItemLocator getContext() {
        return this.context;
    }

    @Nullable
    public Callback2 getCallback() {
        return this.callback;
    }

    @Nullable
    public static ItemLocator contextOf(@Nullable final TaskWrapper runnable) {
        return (runnable instanceof AnnotatedTask) ? ((AnnotatedTask)runnable).getContext() : null;
    }

    @Contract("null -> null")
    @Nullable
    public static Callback2 callbackOf(@Nullable final TaskWrapper runnable) {
        return (runnable instanceof AnnotatedTask) ? ((AnnotatedTask)runnable).getCallback() : null;
    }

    static {
        if(isUninitialized())
        {
            setInitialized(true);
        }
    }

    public static void setInitialized(final boolean initialized) {
        AnnotatedTask.initialized = initialized;
    }

    public static boolean isInitialized() {
        return AnnotatedTask.initialized;
    }

    public static boolean isUninitialized()
    {
        return !isInitialized();
    }

    private static boolean initialized;
}

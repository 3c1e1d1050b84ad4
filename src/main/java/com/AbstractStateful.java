package com;

import java.util.HashMap;
import java.util.Map;

/**
 * A transition of an {@link ImageSequencePanel}, stepped by the panel's timer: the first tick
 * starts it ({@link #onStart}), each later tick moves it on ({@link #handle}) until it says it
 * has finished. Its settings are attributes kept by name.
 */
public abstract class AbstractStateful implements ItemPainter {
    private final Map<String, Object> attributes = new HashMap<>();
    private long delay = 40L;
    private boolean started;

    public abstract void onStart(ImageSequencePanel panel);

    /** Moves the transition on by one tick; whether it has finished. */
    public abstract boolean handle(ImageSequencePanel panel);

    @SuppressWarnings("unchecked")
    protected <T> T getAttribute(String key, T otherwise) {
        Object value = attributes.get(key);
        return value == null ? otherwise : (T) value;
    }

    protected void putAttribute(String key, Object value) {
        attributes.put(key, value);
    }

    /** The direction the transition moves in; random until one is set. */
    public Direction getMode() {
        return getAttribute("direction", Direction.random);
    }

    public void setDelay(long delay) {
        this.delay = delay;
    }

    /** The delay between ticks, in milliseconds. */
    @Override
    public long getPaintId() {
        return delay;
    }

    @Override
    public boolean isPaintable() {
        return started;
    }

    @Override
    public boolean isVisibleItem(ImageSequencePanel panel) {
        if (!started) {
            started = true;
            onStart(panel);
            return false;
        }
        if (handle(panel)) {
            started = false;
            return true;
        }
        return false;
    }
}

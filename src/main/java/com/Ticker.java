package com;

import java.awt.event.ActionListener;

import javax.swing.Timer;

/** A named Swing timer that repeats its action at a fixed delay in milliseconds until it is stopped. */
public class Ticker extends Timer {
    private final String name;

    public Ticker(String name, long delay, ActionListener listener) {
        super((int) delay, listener);
        this.name = name;
    }

    public Ticker(String name, long delay) {
        this(name, delay, null);
    }

    public void addAction(ActionListener listener) {
        addActionListener(listener);
    }

    public String getName() {
        return name;
    }

    /** Starts a ticker that runs the action every delay milliseconds until it is finished. */
    public static Ticker schedule(String name, long delay, ActionListener listener) {
        Ticker ticker = new Ticker(name, delay, listener);
        ticker.start();
        return ticker;
    }

    /** Runs the action once, after delay milliseconds. */
    public static Ticker start(long delay, ActionListener listener) {
        Ticker ticker = new Ticker(null, delay, listener);
        ticker.setRepeats(false);
        ticker.start();
        return ticker;
    }

    public void finish() {
        stop();
    }

    private static String[] flags;

    /** An obfuscator guard: its callers go through every listener while it is unset. */
    public static String[] getFlags() {
        return flags;
    }

    /** The same guard, as a fade's timer reads it: a fade steps on while it is unset. */
    public static String[] getTags() {
        return flags;
    }
}

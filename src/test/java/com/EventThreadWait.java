package com;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.function.BooleanSupplier;

import javax.swing.SwingUtilities;

/** The tests' wait for what they check: a condition read on the event thread, between two of its tasks. */
public final class EventThreadWait {

    private EventThreadWait() {
    }

    /** Waits until the condition holds, at most the milliseconds given, and fails the test if it never does. */
    public static void until(long millis, BooleanSupplier condition) throws Exception {
        boolean[] met = new boolean[1];
        long end = System.currentTimeMillis() + millis;
        SwingUtilities.invokeAndWait(() -> met[0] = condition.getAsBoolean());
        while (!met[0] && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            SwingUtilities.invokeAndWait(() -> met[0] = condition.getAsBoolean());
        }
        assertTrue(met[0], "not met within " + millis + " ms");
    }
}

/*
 * Runs the start-up steps in a fixed order under the class lock, one caller at a time. It then
 * saves a zeroed four-slot state when the guard code is zero.
 */
package com;

import support.GuardException;

public class StartupInitializer {
    public static synchronized void initialize() {
        ErrorReporter.install();
        StringDecoder.init();
        int[] state = StateBuffer.loadState();
        DiagnosticLog.start();
        Registry2.initialize();
        try {
            if (GuardException.getCode() == 0) {
                StateBuffer.saveState(new int[4]);
            }

        } catch (GuardException e) {
            throw e;
        }
    }
}

/*
 * Extends the JSch logger with a default three-argument log. When the level is enabled, it appends
 * the throwable's stack trace after a line separator and forwards the text to the two-argument
 * log.
 */
package com;

import java.io.PrintWriter;
import java.io.StringWriter;

public interface Logger2 extends com.jcraft.jsch.Logger {

    void log(int i, String str);

    boolean isEnabled(int i);

    default void log(int i, String str, Throwable th) {
        if (isEnabled(i)) {
            if (th != null) {
                StringWriter stringWriter = new StringWriter();
                try (PrintWriter printWriter = new PrintWriter(stringWriter, true)) {
                    th.printStackTrace(printWriter);
                }
                str = str + System.lineSeparator() + stringWriter.toString();
            }
            log(i, str);
        }
    }
}

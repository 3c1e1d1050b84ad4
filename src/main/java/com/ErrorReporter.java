package com;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.slf4j.LoggerFactory;

/** Reports errors to the log of the class where they were caught. */
public final class ErrorReporter {

	private ErrorReporter() {
	}

	/** Reports each exception that no code catches, of any thread, before the thread ends. */
	public static void install() {
		Thread.setDefaultUncaughtExceptionHandler((thread, error) -> reportError(thread, thread.getName(), error));
	}

	public static void log(String message, Throwable error) {
		Logger.getLogger(ErrorReporter.class.getName()).log(Level.WARNING, message, error);
	}

	/** Logs a message, with its {0}-style arguments, to the log of the source's class. */
	public static void report(Object source, String message, Object... args) {
		loggerOf(source).log(Level.INFO, message, args);
	}

	public static void report(Object source, Throwable error) {
		loggerOf(source).log(Level.WARNING, error.toString(), error);
	}

	public static org.slf4j.Logger getLogger() {
		return LoggerFactory.getLogger(ErrorReporter.class);
	}

	public static void reportError(Object source, String message) {
		reportError(source, message, null);
	}

	public static void reportError(Object source, String message, Throwable error) {
		loggerOf(source).log(Level.SEVERE, message, error);
	}

	/** Turns the log of the source's class on or off. */
	public static void report(Object source, boolean enabled) {
		loggerOf(source).setLevel(enabled ? null : Level.OFF);
	}

	/** The log of the source's class (the source may be the class itself). */
	private static Logger loggerOf(Object source) {
		return Logger.getLogger((source instanceof Class ? (Class<?>) source : source.getClass()).getName());
	}
}

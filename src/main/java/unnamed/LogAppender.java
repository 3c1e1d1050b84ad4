package unnamed;

import java.awt.Window;

/**
 * Holds the window that {@code SplashHider} hides a moment after it is started; it stands in no
 * file, and the files in the build use only that field.
 */
class LogAppender {
	Window console;
}

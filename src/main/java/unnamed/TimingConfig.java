/*
 * Holds three mutable defaults: a timeout in milliseconds, an attempt count and a limit.
 */
package unnamed;

public class TimingConfig {
	int timeoutMs = 30 * 60 * 1000; // 30 minutes
    int attempts = 1;
    int limit = 5;
}

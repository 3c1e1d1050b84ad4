package unnamed;

/** How long a cached connection may stay idle before it is closed ({@link ConnectionListener}), in ms. */
class AppConfig2 {
	static long cacheExpiryMs = 60_000L;
}

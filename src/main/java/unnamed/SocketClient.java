package unnamed;

/**
 * The owner of {@code ChannelCompletionListener}, which tells it when its channel's operation is
 * done: {@code onStop} if it succeeded, then {@code onRefresh} either way. It stands in no file: the
 * files in the build call these methods of it. Its obfuscator guard is unset (null), under which the
 * listener takes its normal path.
 */
interface SocketClient {
	void onStop();

	void onRefresh();

	static int[] getFlags() {
		return null;
	}
}

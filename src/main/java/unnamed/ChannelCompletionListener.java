/*
 * Logs the outcome of a Netty channel future, then tells the owning client to stop on success or
 * to refresh on failure.
 */
package unnamed;

import io.netty.channel.ChannelFuture;
import io.netty.util.concurrent.Future;
import io.netty.util.concurrent.GenericFutureListener;

class ChannelCompletionListener implements GenericFutureListener<Future<? super Void>> {

	final SocketClient owner;
	private final ChannelFuture channelFuture;

	ChannelCompletionListener(SocketClient owner, ChannelFuture channelFuture) {
		this.owner = owner;
		this.channelFuture = channelFuture;
	}

	public void operationComplete(Future<? super Void> future) throws Exception {

		int[] flags = SocketClient.getFlags();

		Logger2.info(future.isSuccess() + " " + channelFuture.channel() + " " + future.cause());

		// On success onStop runs, and onRefresh still follows unless getFlags returns a non-null
		// array.
		if (future.isSuccess())
		{
			owner.onStop();

			if (flags!=null)
			{
				return;
			}
		}

		owner.onRefresh();
	}
}

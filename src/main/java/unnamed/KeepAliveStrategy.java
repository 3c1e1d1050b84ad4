package unnamed;

import org.apache.hc.client5.http.ConnectionKeepAliveStrategy;
import org.apache.hc.client5.http.impl.DefaultConnectionKeepAliveStrategy;
import org.apache.hc.core5.http.HttpResponse;
import org.apache.hc.core5.http.protocol.HttpContext;
import org.apache.hc.core5.util.TimeValue;

/** Keeps a connection as long as the server's Keep-Alive header says, and 30 seconds where it says nothing. */
class KeepAliveStrategy implements ConnectionKeepAliveStrategy {
	@Override
	public TimeValue getKeepAliveDuration(HttpResponse response, HttpContext context) {
		TimeValue given = DefaultConnectionKeepAliveStrategy.INSTANCE.getKeepAliveDuration(response, context);
		return response.containsHeader("Keep-Alive") ? given : TimeValue.ofSeconds(30);
	}
}

package unnamed;

import java.net.InetAddress;
import java.net.UnknownHostException;

import org.apache.hc.client5.http.DnsResolver;

/** Resolves host names as Java does, with nothing cached of its own. */
class PassThroughDnsResolver implements DnsResolver {
	@Override
	public InetAddress[] resolve(String host) throws UnknownHostException {
		return InetAddress.getAllByName(host);
	}

	@Override
	public String resolveCanonicalHostname(String host) throws UnknownHostException {
		return InetAddress.getByName(host).getCanonicalHostName();
	}
}

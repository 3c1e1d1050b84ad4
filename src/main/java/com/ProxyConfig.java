/*
 * Keeps process-wide HTTP proxy state in static fields and in a preference store. It reads the
 * system proxy through ProxySelector, stores the chosen ProxySettings under prefNode, and pushes
 * them into JVM system properties and the default Authenticator. initialize runs once, compares
 * the stored settings with the system's, and may ask the Confirmable provider which set to use.
 * openConnection and addProxyAuthHeader call ensureLoaded, so settings are applied before the
 * first connection. Key and property names come from the static decoding step, which therefore
 * runs before any method here.
 */
package com;

import java.io.IOException;
import java.net.Authenticator;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.URI;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Properties;

public class ProxyConfig {

	public static String prefNode;

	public static String configKey;

	public static String autoKey;

	public static String manualKey;

	public static String userKey;

	/**
	 * enabled gates the body of initialize: call setEnabled(true) before initialize, or initialize
	 * only marks itself loaded.
	 */
	protected static boolean enabled;

	protected static java.net.Authenticator authenticator;

	/**
	 * Set by every applySettingsAndStore call; ensureLoaded applies the stored settings only while
	 * it is still false.
	 */
	protected static boolean initialized;

	protected static Confirmable provider;

	/**
	 * Makes initialize a one-shot, and tells setAuthenticator whether settings have been read yet.
	 */
	protected static boolean loaded;

	private static final String[] strings;

	static {
		// Nineteen slots filled by two unpack runs, with the second run starting at the index
		// where the first stopped.
		String[] decoded = new String[19];
		java.util.Arrays.fill(decoded, "");
		int count = unpack("", 8, 55, decoded, 0);
		unpack("", 9, 63, decoded, count);
		strings = decoded;

		// The public key names are picked from the decoded table by fixed index; the other entries
		// are read by index further down.
		prefNode = strings[10 ];
		configKey = strings[16];
		autoKey = strings[18 ];
		manualKey = strings[4 ];
		userKey = strings[6 ];

		// The flags start cleared on class load: proxy support off, nothing loaded or applied, and
		// no provider.
		enabled = false;
		initialized = false;
		provider = null;
		loaded = false;
	}

	// Splits the packed text into chunks; every chunk after the first is preceded by its length.
	private static int unpack(final String packed, int firstLength, int seed, String[] out, int index) {
		// Returns the index after the last chunk written, which the static block passes as the
		// start of the second run.
		int length = packed.length();
		int chunk = firstLength;
		int pos = -1;
		while (true) {
			pos++;
			out[index++] = unscramble(packed.substring(pos, Math.min(pos + chunk, packed.length())).toCharArray(), seed);
			pos += chunk;
			if (pos >= length)
				return index;
			chunk = packed.charAt(pos);
		}
	}

	// Reverses the per-character XOR scrambling of a chunk.
	private static String unscramble(char[] chars, int seed) {
		for (int i = 0; i < chars.length; i++) {
			int mask;
			switch (i % 7) {
			case 0:
				mask = 83;
				break;
			case 1:
				mask = 73;
				break;
			case 2:
				mask = 43;
				break;
			case 3:
				mask = 90;
				break;
			case 4:
				mask = 38;
				break;
			case 5:
				mask = 47;
				break;
			default:
				mask = 78;
				break;
			}
			chars[i] = (char) (chars[i] ^ (seed ^ mask));
		}
		return new String(chars).intern();
	}

	/**
	 * Synchronized so that concurrent first calls run the comparison and any provider prompt only
	 * once; later calls stop at the loaded check.
	 */
	public static synchronized void initialize() {
		String user = LocaleTracker.getSavedUser();

		if (!loaded) {
			loaded = true;

			// Registers ProxySettings with XStreamFacade once, before any settings are read from
			// or written to the preference store below.
			XStreamFacade.registerAnnotations(ProxySettings.class);

			if (enabled) {
				ProxySettings settings = getSettings();
				ProxySettings sysSettings = readSystemSettings();

				boolean useSystem = false;

				// The branch runs when stored and system settings differ in enabled flag, host or
				// port; when they agree, the stored settings are applied unchanged.
				check:
				if ((settings.isEnabled() != sysSettings.isEnabled()) ||
						!BoundsUtil.matches(settings.getHost(), sysSettings.getHost()) ||
						!BoundsUtil.matches(settings.getPort(), sysSettings.getPort())) {

					if (provider == null || isAutoDetectEnabled()) {

						if (!isManualEnabled())
							break check;

						settings = sysSettings;

						if (user == null) 
							break check;
					}

					useSystem = provider.confirm();

					if (useSystem)
						settings = sysSettings;

					// When takeSelection returns true the answer is saved: auto-detect is turned
					// on and the manual flag records useSystem, both of which the branch above
					// reads on later runs.
					if (provider.takeSelection()) {
						setAutoDetectEnabled(true);
						setManualEnabled(useSystem);
					}
				}

				// Applies and stores whichever settings were chosen, so the preference store ends
				// up holding them.
				applySettings(settings);
			}
		}
	}

	public static boolean isEnabled() {
		return enabled;
	}

	public static void setEnabled(boolean enabled) {
		ProxyConfig.enabled = enabled;
	}

	public static java.net.Authenticator getAuthenticator() {
		return authenticator;
	}

	public static void setAuthenticator(java.net.Authenticator authenticator) {

		ProxyConfig.authenticator = authenticator;

		// The authenticator is installed at once only if settings are loaded and enabled;
		// otherwise applySettingsAndStore installs it when an enabled configuration is applied.
		if (loaded && getSettings().isEnabled())
			java.net.Authenticator.setDefault(authenticator);
	}

	public static void setAutoDetectEnabled(boolean enabled) {

		// Stored as a Boolean under autoKey in prefNode; isAutoDetectEnabled reads it back with
		// false as the default.
		PreferenceStore.put(prefNode, autoKey, Boolean.valueOf(enabled));
	}

	public static boolean isAutoDetectEnabled() {
		return PreferenceStore.get(prefNode, autoKey, Boolean.valueOf(false)).booleanValue();
	}

	public static void setManualEnabled(boolean enabled) {

		PreferenceStore.put(prefNode, manualKey, Boolean.valueOf(enabled));
	}

	public static boolean isManualEnabled() {
		return PreferenceStore.get(prefNode, manualKey, Boolean.valueOf(false)).booleanValue();
	}

	public static ProxySettings getSettings() {

		// The system proxy is read on every call to serve as the default when nothing is stored,
		// so this call always queries ProxySelector.
		return PreferenceStore.get(prefNode, configKey, readSystemSettings());
	}

	public static void ensureLoaded() {

		// Applies the stored settings only if nothing has been applied yet in this JVM, and
		// applying also writes them back to the store.
		if (!initialized)
			applySettings(getSettings());
	}

	public static void resetSettings() {
		applySettings(new ProxySettings());
	}

	public static ProxySettings createDefaultSettings() {

		// Reads the current system proxy, makes it the active and stored configuration, and
		// returns it.
		ProxySettings settings = readSystemSettings();

		applySettings(settings);

		return settings;
	}

	public static void setProxy(String host, String port) {
		applySettings(new ProxySettings(host, port));
	}

	public static void setProxyWithAuth(String host, String port, String user, String password) {
		applySettings(new ProxySettings(host, port, user, password));
	}

	public static void applySettings(ProxySettings settings) {

		// Always stores as well as applies; call applySettingsAndStore with false to apply without
		// touching the preference store.
		applySettingsAndStore(settings, true);
	}

	public static void applySettingsAndStore(ProxySettings settings, boolean storeValue) {
		String user = LocaleTracker.getSavedUser();

		// Set first, so that ensureLoaded will not later re-apply stored settings over these.
		initialized = true;

		if (storeValue)
			PreferenceStore.put(prefNode, configKey, settings);

		Properties props = System.getProperties();

		// The enabled flag is written as text such as "true"; host, port and domain are written
		// only when it is on.
		props.setProperty(strings[0 ], settings.isEnabled() + "");
		if (settings.isEnabled()) {
			props.setProperty(strings[11 ], settings.getHost() + "");
			props.setProperty(strings[3 ], settings.getPort() + "");
			props.setProperty(strings[7 ],
					settings.getDomain() + "");
			java.net.Authenticator.setDefault(authenticator);

			if (user == null)
				return;
		}

		props.setProperty(strings[12 ], "");
		props.setProperty(strings[17 ], "");
		props.setProperty(strings[2 ], "");
		java.net.Authenticator.setDefault(null);
	}

	public static URLConnection openConnection(URL url) throws IOException {

		// Ensures some configuration has been applied before it is read, so even the first
		// connection follows the stored settings.
		ensureLoaded();

		URLConnection conn = null;
		ProxySettings settings = getSettings();
		if (settings.isEnabled()) {
			// The connection goes through an HTTP proxy at the stored host and numeric port.
			int i = settings.getPortNumber();
			conn = url.openConnection(new Proxy(Proxy.Type.HTTP,
					new InetSocketAddress(settings.getHost(), i)));

			// When proxy authentication is configured, the credentials header is added here before
			// the caller connects.
			addProxyAuthHeader(conn);
		} else
			conn = url.openConnection();
		return conn;
	}

	public static void addProxyAuthHeader(URLConnection conn) {

		ensureLoaded();

		ProxySettings settings = getSettings();
		if (settings.isEnabled() && settings.isAuthEnabled()) {
			String proxyAuth = settings.getUser() + "" + settings.getPassword();
			// The credentials are Base64-encoded by StringCipher and prefixed with a fixed string
			// from the decoded table; this must happen before connecting, because URLConnection
			// refuses request properties once connected.
			conn.setRequestProperty(strings[5 ], strings[8 ] + StringCipher.base64Encode(proxyAuth));
		}
	}

	public static ProxySettings readSystemSettings() {
		ProxySettings settings = new ProxySettings();

		// Sets one system property before the ProxySelector query and another after it; both stay
		// set for the rest of the JVM's life.
		System.setProperty(strings[15 ], strings[9 ]);

		Proxy proxy = findHttpProxy();

		if (proxy != null) {

			InetSocketAddress addr = (InetSocketAddress) proxy.address();

			// Settings are enabled only when an address with a host name was found; the port is
			// stored as text, so 8080 becomes "8080".
			if (addr != null && addr.getHostName() != null) {
				settings.setEnabled(true);
				settings.setHost(addr.getHostName());
				settings.setPort(addr.getPort() + "");
			}
		}

		System.setProperty(strings[13 ], strings[1 ]);

		return settings;
	}

	protected static Proxy findHttpProxy() {
		String user = LocaleTracker.getSavedUser();

		try {

			// Asks the default ProxySelector which proxies it would use for a fixed URI; any
			// exception, such as a malformed URI or a missing default selector, makes the method
			// return null.
			URI uri = new URI(strings[14 ]);
			List<Proxy> proxies = ProxySelector.getDefault().select(uri);

			for (Proxy proxy : proxies) {

				if (user != null)
					return null;

				if (proxy != null && proxy.type().equals(Proxy.Type.HTTP))
					return proxy;

				if (user != null)
					return null;
			}
			return null;
		}
		catch (Exception e) {
		}
		return null;
	}

	public static Confirmable getProvider() {
		return provider;
	}

	/**
	 * Only initialize consults the provider, so it has to be set before that call for a mismatch
	 * to be confirmed.
	 */
	public static void setProvider(Confirmable provider) {

		ProxyConfig.provider = provider;
	}
}

package unnamed;

/**
 * The client's mail account, as its mail settings page ({@code MailSettingsPanel}) shows and keeps
 * it; it stands in no file and is written from that page. The page's labels are blank, so its
 * fields are named here by the members the page keeps them in: the sender ({@code name}, also the
 * login name), the password ({@code path}, kept encrypted by {@code DesCrypto}), the host
 * ({@code host}), port, address ({@code label}) and timeout ({@code level}), and its two check
 * boxes. It is kept with the client's settings ({@code Flags5}).
 */
public class Profile {
	private String name = "";
	private String path = "";
	private String host = "";
	private int port;
	private String label = "";
	private int level;
	private boolean enabled;
	private boolean visible;
	/** When the account server was last asked for the stored master password ({@link PollTask2}). */
	private long lastPollTime;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	/** The password, decrypted ({@code DesCrypto} gives a blank one for none); blank where it cannot be. */
	public String getDecodedName() {
		try {
			return DesCrypto.decrypt(path);
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	public String getHost() {
		return host;
	}

	public void setHost(String host) {
		this.host = host;
	}

	public int getPort() {
		return port;
	}

	public void setPort(int port) {
		this.port = port;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public long getLastPollTime() {
		return lastPollTime;
	}

	public void setLastPollTime(long lastPollTime) {
		this.lastPollTime = lastPollTime;
	}
}

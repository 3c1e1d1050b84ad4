package unnamed;

/**
 * The settings of a relay's far end ({@link Connection2#handler}): the host of the services that its
 * connections reach ({@code tunnel.service.host}, this machine where it is not set).
 */
public class ServerSettings {
	public String host = System.getProperty("tunnel.service.host", "localhost");
}

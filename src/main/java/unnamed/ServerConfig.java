package unnamed;

/**
 * A saved server of the client ({@link ResultsPanel}): its name, host, port and user, kept with the
 * client's settings. It also holds an obfuscator guard: it reads false, under which the throttled
 * copier goes on after its first chunk.
 */
public class ServerConfig {
    private static boolean uninitialized;

    private String name = "";
    private String host = "";
    private int port = 22;
    private String user = "";

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public static boolean isUninitialized() {
        return uninitialized;
    }
}

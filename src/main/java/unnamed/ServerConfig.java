package unnamed;

/**
 * A saved server of the client. Only its obfuscator guard stands yet: it reads false, under which
 * the throttled copier goes on after its first chunk.
 */
public class ServerConfig {
    private static boolean uninitialized;

    public static boolean isUninitialized() {
        return uninitialized;
    }
}

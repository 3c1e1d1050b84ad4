/*
 * Keeps ConnectionState objects in a map keyed by host text followed by port. register stores
 * under that key and logs it, and getConnection looks it up the same way.
 */
package unnamed;

import java.util.HashMap;

public class ConnectionRegistry {

  HashMap<String, ConnectionState> connections;
  private static final String logPrefix;

  public ConnectionRegistry() {
    connections = new HashMap();
  }

  public ConnectionState getConnection(String hostName, int port) {
    // Lookup uses hostName as given, but register keys on the numeric host address, so a hit needs
    // the same text form.
    String key = (new StringBuilder()).append(hostName).append("").append(port).toString();
    return connections.get(key);
  }

  public void register(ConnectionState conn) {
    String key = (new StringBuilder()).append(conn.getAddress().getHostAddress()).append("").append(conn.getPort()).toString();
    System.out.println((new StringBuilder()).append(logPrefix).append(key).toString());
    connections.put(key, conn);
  }

  static {
    char[] chars = "".toCharArray();
    int key = 117;
    for (int index = 0; index < chars.length; index++) {
      int mask;
      switch (index % 7) {
        case 0:
          mask = 126;
          break;
        case 1:
          mask = 1;
          break;
        case 2:
          mask = 59;
          break;
        case 3:
          mask = 85;
          break;
        case 4:
          mask = 38;
          break;
        case 5:
          mask = 111;
          break;
        default:
          mask = 96;
          break;
      }
      // Each char is XORed with key ^ mask, and the mask repeats every 7 indexes. For example,
      // index 8 uses the case 1 mask, so 117 ^ 1 = 116.
      chars[index] = (char) (chars[index] ^ (key ^ mask));
    }
    logPrefix = new String(chars).intern();
  }
}

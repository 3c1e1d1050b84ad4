/*
 * Drives the client side of a GSS-API security context. putHeader creates the context for a host,
 * readBlock feeds peer tokens into context initiation and returns the reply token, isOpen reports
 * whether it is established, writeBlock produces a message integrity code, and close disposes it.
 * putHeader must run first, since the other methods use the context it creates. Names, OIDs and
 * property keys come from a table built by the static initializer.
 */
package com;

import java.net.InetAddress;
import java.net.UnknownHostException;

import support.GuardException;

import org.ietf.jgss.GSSContext;
import org.ietf.jgss.GSSCredential;
import org.ietf.jgss.GSSException;
import org.ietf.jgss.GSSManager;
import org.ietf.jgss.GSSName;
import org.ietf.jgss.MessageProp;
import org.ietf.jgss.Oid;

public class KerberosAuthenticator implements Transport2 {

  @Override
  public void putHeader(String user, String host) throws AppException {
    String p[] = getSharedArgs();
    try {
      // Index 3 becomes the mechanism OID and index 7 the name type of the server name.
      Oid krb5Oid = new Oid(encodedStrings[3]);

      Oid serverNamingOid = new Oid(encodedStrings[7]);

      GSSManager manager = GSSManager.getInstance();

      GSSCredential clientCreds = null;

      // The host becomes its canonical name when it resolves; on lookup failure it stays as given.
      String fullname = host;

      try {
        InetAddress address = InetAddress.getByName(fullname);
        fullname = address.getCanonicalHostName();
      } catch (UnknownHostException x) {
      }

      GSSName serverName = manager.createName(encodedStrings[0] + fullname,
          serverNamingOid);

      // A null credential lets the provider use its default credentials.
      context = manager.createContext(serverName, krb5Oid, clientCreds,
          GSSContext.DEFAULT_LIFETIME);

      // These are requests that the mechanism may or may not grant.
      context.requestMutualAuth(true);
      context.requestConf(true);
      context.requestInteg(true);
      context.requestCredDeleg(true);
      context.requestAnonymity(false);

    } catch (GSSException x) {
      throw new AppException(x.toString(), x);
    }
    // With no shared arguments set, the GuardException counter rises by one.
    if (p == null) {
      int counter;
      counter = GuardException.getCounter();
      counter++;
      GuardException.setCounter(counter);
    }
  }

  @Override
  public boolean isOpen() {
    return context.isEstablished();
  }

  @Override
  public byte[] readBlock(byte x[], int start, int length) throws AppException {
    getSharedArgs();
    byte token[];
    try {
      try {
        // Only when the key at index 4 had no value at class load does readBlock set properties.
        // It sets one property before initiation, then sets key 4 to one value on success and to
        // another on failure.
        if (propertyOverride == null) {
          KerberosAuthenticator.setSystemProperty(encodedStrings[2],
              encodedStrings[6]);
        }

        // Returns the token to send to the peer, or null when this step needs none.
        token = context.initSecContext(x, start, length);
      } catch (GSSException x1) {
        throw new AppException(x1.toString(), x1);
      } catch (SecurityException x2) {
        throw new AppException(x2.toString(), x2);
      }
    } catch (Throwable failure) {
      // the property is reset with a different value after a failure
      if (propertyOverride == null) {
        KerberosAuthenticator.setSystemProperty(encodedStrings[4],
            encodedStrings[5]);
      }
      throw failure;
    }
    if (propertyOverride == null) {
      KerberosAuthenticator.setSystemProperty(encodedStrings[4],
          encodedStrings[1]);
    }
    // In mode 0 the shared arguments become a fresh one-element array, so later putHeader calls
    // find them non-null.
    if (GuardException.getMode() == 0) {
      KerberosAuthenticator.setSharedArgs(new String[1]);
    }
    return token;
  }

  @Override
  public byte[] writeBlock(byte data[], int start, int length) {
    try {
      // QOP 0 asks for default protection; a GSSException yields null instead of a token.
      MessageProp prop = new MessageProp(0, true);

      byte token[] = context.getMIC(data, start, length, prop);

      return token;
    } catch (GSSException x) {
      return null;
    }
  }

  @Override
  public void close() {
    try {
      context.dispose();
    } catch (GSSException x) {
    }
  }

  private static String getSystemProperty(String name) {
    try {
      return System.getProperty(name);
    } catch (Exception x) {
      return null;
    }
  }

  private static void setSystemProperty(String key, String value) {
    try {
      System.setProperty(key, value);
    } catch (Exception x) {
    }
  }

  public static void setSharedArgs(String arguments[]) {
    sharedArgs = arguments;
  }

  public static String[] getSharedArgs() {
    return sharedArgs;
  }

  private GSSContext context = null;
  private static String sharedArgs[];
  private static final String encodedStrings[];
  private static String propertyOverride;

  static {
    String as[] = new String[8];
    java.util.Arrays.fill(as, "");
    int i = 0;
    KerberosAuthenticator.setSharedArgs(new String[2]);
    String s = "";
    int seed = 87;
    // two encoded sources; each segment is followed by the length of the next one
    for (int pass = 0; pass < 2; pass++) {
      int j = s.length();
      char c = '\005';
      int k = -1;
      while (true) {
        k++;
        char ac1[] = s.substring(k, Math.min(k + c, s.length())).toCharArray();
        for (int l = 0; l < ac1.length; l++) {
          int mask;
          // Each character is XORed with the pass seed combined with a mask chosen by its position
          // modulo 7.
          switch (l % 7) {
          case 0:
            mask = 32;
            break;
          case 1:
            mask = 4;
            break;
          case 2:
            mask = 126;
            break;
          case 3:
            mask = 10;
            break;
          case 4:
            mask = 50;
            break;
          case 5:
            mask = 95;
            break;
          default:
            mask = 28;
            break;
          }
          ac1[l] = (char) (ac1[l] ^ (seed ^ mask));
        }
        as[i++] = (new String(ac1)).intern();
        // After a segment, the character at k gives the length of the next segment; decoding stops
        // when k reaches the end of the source.
        k += c;
        if (k >= j) {
          break;
        }
        c = s.charAt(k);
      }
      s = "";
      seed = 120;
    }
    encodedStrings = as;
    propertyOverride = KerberosAuthenticator
        .getSystemProperty(encodedStrings[4]);
  }
}

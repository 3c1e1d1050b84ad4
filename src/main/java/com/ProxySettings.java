package com;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;
import com.thoughtworks.xstream.annotations.XStreamConverter;

import java.io.Serializable;

@XStreamAlias("ProxySettings")
public class ProxySettings implements Serializable, Cloneable {
    private static final String[] strings;
    @XStreamAsAttribute
    private boolean enabled = false;
    @XStreamAsAttribute
    private String host = null;
    @XStreamAsAttribute
    private String port = null;
    @XStreamAsAttribute
    private String domain = null;
    @XStreamAsAttribute
    private boolean authEnabled;
    @XStreamAsAttribute
    private String user;
    @XStreamAsAttribute
    @XStreamConverter(StringValueConverter.class)
    private String password;

    // Decodes the obfuscated string table.
    static {
        String[] decoded = new String[3];
        java.util.Arrays.fill(decoded, "");
        int count = 0;
        String packed = "";
        int packedLength = packed.length();
        char chunkLength = '\u0002';
        int pos = -1;
        while (true) {
            pos++;
            char[] chars = packed.substring(pos, Math.min(pos + chunkLength, packed.length())).toCharArray();
            for (int j = 0; chars.length > j; ++j) {
                int mask;
                switch (j % 7) {
                case 0:
                    mask = 82;
                    break;
                case 1:
                    mask = 40;
                    break;
                case 2:
                    mask = 78;
                    break;
                case 3:
                    mask = 44;
                    break;
                case 4:
                    mask = 16;
                    break;
                case 5:
                    mask = 14;
                    break;
                default:
                    mask = 12;
                }

                chars[j] = (char)(chars[j] ^ (65 ^ mask));
            }

            decoded[count++] = (new String(chars)).intern();
            if ((pos += chunkLength) < packedLength) {
                chunkLength = packed.charAt(pos);
                continue;
            }

            break;
        }

        strings = decoded;
    }

    public ProxySettings() {
        this((String)null, (String)null);
    }

    public ProxySettings(String host, String port) {
        this(host, port, null, null);
    }

    public ProxySettings(String host, String port, String user, String password) {
        String savedUser = LocaleTracker.getSavedUser();
        this.authEnabled = false;
        this.user = null;
        this.password = null;
        if (host != null && port != null) {
            this.enabled = true;
            this.host = host;
            this.port = port;
            if (user != null && password != null) {
                this.authEnabled = true;
                this.user = user;
                this.password = password;
                if (savedUser == null) {
                    return;
                }
            }

            this.authEnabled = false;
            if (savedUser == null) {
                return;
            }
        }

        this.enabled = false;
        this.authEnabled = false;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getHost() {
        return this.host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getPort() {
        return this.port;
    }

    public int getPortNumber() {
        try {
            return Integer.parseInt(this.port);
        } catch (Throwable e) {
            return 80;
        }
    }

    public void setPort(String port) {
        this.port = port;
    }

    public String getDomain() {
        return this.domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public boolean isAuthEnabled() {
        return this.authEnabled;
    }

    public void setAuthEnabled(boolean authEnabled) {
        this.authEnabled = authEnabled;
    }

    public String getUser() {
        return this.user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getPassword() {
        return this.password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    @Override
    public String toString() {
        return this.isEnabled() ? strings[1] + (this.isAuthEnabled() ? this.getUser() + "" + "".repeat(this.getPassword().length()) + "" : "") + this.getHost() + "" + this.getPort() + strings[0] : strings[2];
    }

    @Override
    protected ProxySettings clone() {
        ProxySettings clone = new ProxySettings();
        clone.setEnabled(this.isEnabled());
        clone.setHost(this.getHost());
        clone.setPort(this.getPort());
        clone.setDomain(this.getDomain());
        clone.setAuthEnabled(this.isAuthEnabled());
        clone.setUser(this.getUser());
        clone.setPassword(this.getPassword());
        return clone;
    }
}

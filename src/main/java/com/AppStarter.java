package com;

import support.GuardException;

/**
 * What a location database holds for an address or a key: the address, its country and area, and
 * the source, label and key of a dated record.
 */
public class AppStarter {
    /** Obfuscator guard array; its callers read whole strings while it is unset. */
    private static GuardException[] guards;

    public String ip;
    public String country;
    public String area;
    public String source;
    public String label;
    public String key;

    public static GuardException[] getGuards() {
        return guards;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setArea(String area) {
        this.area = area;
    }

    @Override
    public String toString() {
        return ip + " " + country + " " + area;
    }
}

package com;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.io.Serializable;

/** The versions from min to max, both included; a missing end is open. */
@XStreamAlias("VersionRange")
public class VersionRange implements Serializable {

    private PluginVersion min;
    private PluginVersion max;

    /** True when every version of the other range lies in this one. */
    public boolean satisfiedBy(VersionRange other) {
        return (min == null || other.min != null && other.min.isNotOlderThan(min))
                && (max == null || other.max != null && other.max.isNotNewerThan(max));
    }

    /** True when the two ranges have a version in common; a missing range has every version. */
    public boolean overlaps(VersionRange other) {
        return other == null || !(max != null && other.min != null && other.min.isNewerThan(max))
                && !(other.max != null && min != null && min.isNewerThan(other.max));
    }
}

/*
 * Version number with major, minor and an optional build part, stored by XStream as attributes of
 * a PluginVersion element. The comparison methods order versions by major, then minor, then build,
 * and treat a version with a build as newer than the same major and minor without one. toString
 * prints "major.minor" with ".build" added when a build is present.
 */
package com;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import java.io.Serializable;

@XStreamAlias(value = "PluginVersion")
public class PluginVersion implements Serializable {

    /**
     * The int 0 is boxed, so DEFAULT has build 0 and prints as "1.0.0", not "1.0".
     */
    public static final PluginVersion DEFAULT = new PluginVersion(1, 0, 0);

    @XStreamAsAttribute
    private int major;
    @XStreamAsAttribute
    private int minor;
    @XStreamAsAttribute
    private Integer build;

    /**
     * Copies DEFAULT, so a version XStream creates with no attributes reads as 1.0.0.
     */
    public PluginVersion() {
        this.major = DEFAULT.major;
        this.minor = DEFAULT.minor;
        this.build = DEFAULT.build;

    }

    /**
     * Leaves build null, so toString gives "major.minor" and sameAs compares the missing build
     * too.
     */
    public PluginVersion(int major, int minor) {
        this.major = major;
        this.minor = minor;
        this.build = null;

    }

    public PluginVersion(int major, int minor, Integer build) {
        this.major = major;
        this.minor = minor;
        this.build = build;

    }

    public int getMajor() {
        return this.major;
    }

    public void setMajor(int major) {
        this.major = major;

    }

    public int getMinor() {
        return this.minor;
    }

    public void setMinor(int minor) {
        this.minor = minor;

    }

    public Integer getBuild() {
        return this.build;
    }

    public void setBuild(Integer build) {
        this.build = build;

    }

    /**
     * Strictly newer: a higher major wins, then a higher minor, then a build against no build,
     * then a larger build. Examples: 1.3 is newer than 1.2.9, 1.2.0 is newer than 1.2, and 1.2 is
     * not newer than 1.2.
     */
    public boolean isNewerThan(PluginVersion target) {
        return this.major > target.major || this.major == target.major && this.minor > target.minor || this.major == target.major
                && this.minor == target.minor && this.build != null && target.build == null || this.major == target.major
                && this.minor == target.minor && this.build != null && target.build != null && this.build > target.build;

    }

    public boolean isNotOlderThan(PluginVersion target) {
        return sameAs(target) || isNewerThan(target);

    }

    /**
     * Mirror of isNewerThan with the two versions swapped, so 1.2 is older than 1.2.0.
     */
    public boolean isOlderThan(PluginVersion target) {
        return target.major > this.major || target.major == this.major && target.minor > this.minor || target.major == this.major
                && target.minor == this.minor && target.build != null && this.build == null || target.major == this.major
                && target.minor == this.minor && target.build != null && this.build != null && target.build > this.build;

    }

    public boolean isNotNewerThan(PluginVersion target) {
        return sameAs(target) || isOlderThan(target);

    }

    /**
     * Major and minor must match, and the builds are compared with BoundsUtil.isEqual, so 1.2 and
     * 1.2.0 are not treated as the same by this code alone.
     */
    public boolean sameAs(PluginVersion target) {
        return target.major == this.major && target.minor == this.minor && BoundsUtil.isEqual(target.build, this.build);

    }

    @Override
    public String toString() {
        return "" + this.major + "." + this.minor + (this.build != null ? "." + this.build : "");

    }
}

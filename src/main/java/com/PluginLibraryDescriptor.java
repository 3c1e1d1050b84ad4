/*
 * A serializable bean describing a plugin library by id, name, vendor, version and description.
 * The XStreamAlias annotation tells XStream to use PluginLibrary as the element name once its
 * annotations are processed.
 */
package com;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.io.Serializable;

@XStreamAlias("PluginLibrary")
public class PluginLibraryDescriptor implements Serializable {

    private String id;
    private String name;
    private String vendor;
    private String version;
    private String description;

    /**
     * The no-argument constructor leaves every field null, so a serializer can create an instance
     * before setting its fields.
     */
    public PluginLibraryDescriptor() {
    }

    public PluginLibraryDescriptor(String id, String name, String vendor, String version, String description) {
        this.id = id;
        this.name = name;
        this.vendor = vendor;
        this.version = version;
        this.description = description;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVendor() {
        return vendor;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        // String concatenation prints null for a missing part, e.g. name Foo with no version gives
        // "Foo null".
        return name + " " + version;
    }
}

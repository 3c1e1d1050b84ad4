package com;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.io.Serializable;
import java.util.List;

/** What a plugin jar says of its plugin: its id and name, its class, what it needs and its libraries. */
@XStreamAlias("Plugin")
public class PluginDescriptor implements Serializable {

    private String pluginId;
    private String pluginName;
    private String className;
    private VersionRange requirement;
    private List<PluginDependency> dependencies;
    private List<PluginLibraryDescriptor> libraries;

    public String getPluginId() {
        return pluginId;
    }

    public String getPluginName() {
        return pluginName;
    }

    public String getClassName() {
        return className;
    }

    public VersionRange getRequirement() {
        return requirement;
    }

    /** The plugins that this one needs loaded first. */
    public List<PluginDependency> getFlowControls() {
        return dependencies;
    }

    public List<PluginLibraryDescriptor> getLibraries() {
        return libraries;
    }

    public int getLibraryCount() {
        return libraries == null ? 0 : libraries.size();
    }

    @Override
    public String toString() {
        return pluginName + " (" + pluginId + ")";
    }
}

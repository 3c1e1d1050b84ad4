package com;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import java.io.Serializable;

/** A plugin that another needs, by id; an optional one never holds the other back. */
@XStreamAlias("PluginDependency")
public class PluginDependency implements Serializable {

    @XStreamAsAttribute
    private String pluginId;
    @XStreamAsAttribute
    private boolean optional;

    public String getKey() {
        return pluginId;
    }

    public boolean isMet() {
        return optional;
    }

    public boolean isMet(Plugin plugin) {
        return pluginId.equals(plugin.getId());
    }
}

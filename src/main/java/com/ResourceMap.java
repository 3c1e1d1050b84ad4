/*
 * Holds resources keyed by a type string. The implicit annotation makes XStream write the map
 * entries directly under the ResourceMap element.
 */
package com;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

@XStreamAlias("ResourceMap")
public class ResourceMap implements Serializable {
    @XStreamImplicit
    private Map<String, Resource> resources = new HashMap<>();

    public void putResource(String type, Resource resource) {
        resources.put(type, resource);
    }

    public void removeResource(String type) {
        resources.remove(type);
    }

    public Resource getResource(String type) {
        return resources.get(type);
    }

    /**
     * Returns the live map, so a caller's edits change this object. setResources likewise keeps
     * the caller's map reference as it is.
     */
    public Map<String, Resource> getResources() {
        return resources;
    }

    public void setResources(Map<String, Resource> resources) {
        this.resources = resources;
    }
}

/*
 * Serializable bean holding a name, an enabled flag, a title and a property map. Each is exposed
 * through a plain getter and setter with no checks.
 */
package com;

import java.io.Serializable;
import java.util.Map;

public final class SettingsBean implements Serializable {
    private String name;
    private boolean enabled;
    private String title;
    /**
     * The map is stored and returned as given, so changes made through any reference to it are
     * shared.
     */
    private Map<String, Object> properties;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public boolean isEnabled() { return enabled; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public Map<String, Object> getProperties() { return properties; }
    public void setProperties(Map<String, Object> properties) { this.properties = properties; }
}

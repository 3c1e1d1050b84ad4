/*
 * A serializable bean describing a style: a root key, name, title, attribute and property maps,
 * and a list of settings items. XStream maps it to an element named style and uses StyleConverter
 * for the conversion. findPrimary picks one item from the list, and a static int array set through
 * setCache changes how far it scans.
 */
package com;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamConverter;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

@XStreamAlias("style")
@XStreamConverter(StyleConverter.class)
public final class StyleDefinition implements Serializable
{
    private ComponentKey root;
    private String name, title;
    private Map<String, Object> attributes, properties;
    private List<SettingsBean> items;

    public StyleDefinition()
    {

    }

    public ComponentKey getRoot()
    {
        return root;
    }

    public void setRoot(ComponentKey name)
    {
        this.root = name;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getTitle()
    {
        return title;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public Map<String, Object> getAttributes()
    {
        return attributes;
    }

    public void setAttributes(Map<String, Object> attributes)
    {
        this.attributes = attributes;
    }

    public Map<String, Object> getProperties()
    {
        return properties;
    }

    public void setProperties(Map<String, Object> properties)
    {
        this.properties = properties;
    }

    public List<SettingsBean> getItems()
    {
        return items;
    }

    public void setItems(List<SettingsBean> items)
    {
        this.items = items;
    }

    /**
     * A single item is returned whether or not it is enabled. Otherwise the first enabled item is
     * returned, and null if none is found or the list is empty. items must not be null.
     */
    public SettingsBean findPrimary()
    {
        int[] guards = getCache();
        SettingsBean e = null;
        if (items.size() == 1)
        {
            e = items.get(0);
        } else
            for (SettingsBean i : items)
            {
                if (i.isEnabled())
                {
                    e = i;
                    break;
                }
                // While the static cache is set, the scan stops after the first item, so a
                // disabled first item gives null.
                if (guards != null)
                {
                    e = null;
                    break;
                }
            }
        return e;
    }

    /**
     * Shared by all instances and read on every findPrimary call.
     */
    private static int[] cache = null;
    public static void setCache(int[] cache)
    {
        StyleDefinition.cache = cache;
    }

    public static int[] getCache()
    {
        return cache;
    }

    static
    {
        if (StyleDefinition.getCache() != null)
            StyleDefinition.setCache(new int[4]);
    }
}

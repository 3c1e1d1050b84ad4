/*
 * Serializable list of Resource items. Under XStream the class is aliased as ResourceList, and its
 * items are written as direct children without a wrapping list element.
 */
package com;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XStreamAlias(value = "ResourceList")
public class ResourceList implements Serializable {
    @XStreamImplicit
    private List<Resource> items = new ArrayList<>();

    public void addItem(final Resource delay) {
        items.add(delay);
    }

    public void removeItem(final Resource delay) {
        items.remove(delay);
    }

    public Resource getItem(final int index) {
        return items.get(index);
    }

    /**
     * Returns the live backing list, so a change made through it alters this object.
     */
    public List<Resource> getItems() {
        return items;
    }

    public void setItems(List<Resource> items) {
        this.items = items;
    }
}

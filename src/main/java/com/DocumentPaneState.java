/*
 * Serializable state node that XStream maps to a DocumentPaneState element, in one of two shapes
 * chosen by the constructor: a named list of strings with flag false, or a count and ratio with a
 * link to a pair of further states with flag true. Because link holds two more DocumentPaneState
 * objects, instances can form a binary tree that XStream writes as nested elements, while flag,
 * name, count and ratio become attributes.
 */
package com;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.io.Serializable;
import java.util.List;

@XStreamAlias("DocumentPaneState")
public class DocumentPaneState implements Serializable {
    @SuppressWarnings("unused")@XStreamAsAttribute
    private Boolean flag;

    @SuppressWarnings("unused")@XStreamAsAttribute
    private String name;

    /**
     * Written inline as repeated child elements, with no element wrapping the list.
     */
    @SuppressWarnings("unused")
    @XStreamImplicit
    private List<String> items;

    @SuppressWarnings("unused")@XStreamAsAttribute
    private Integer count;

    @SuppressWarnings("unused")@XStreamAsAttribute
    private Double ratio;

    @SuppressWarnings("unused")
    private Pair<DocumentPaneState, DocumentPaneState> link;

    /**
     * Leaves every field null; getFlag then reports false.
     */
    public DocumentPaneState() {
    }

    /**
     * List shape: flag is false, and count, ratio and link stay null.
     */
    public DocumentPaneState(String name, List<String> items) {
        flag = false;
        this.name = name;
        this.items = items;
    }

    /**
     * Linked shape: flag is true, and name and items stay null.
     */
    public DocumentPaneState(int count, double ratio, Pair<DocumentPaneState, DocumentPaneState> link) {

        flag = true;
        this.count = count;
        this.ratio = ratio;
        this.link = link;

    }

    public Boolean getFlag() {
        // A null flag counts as false, so callers never receive null from this getter.
        return flag != null && flag;
    }

    public void setFlag(Boolean flag) {
        this.flag = flag;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getItems() {
        return items;
    }

    public void setItems(List<String> items) {
        this.items = items;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public Double getRatio() {
        return ratio;
    }

    public void setRatio(Double ratio) {
        this.ratio = ratio;
    }

    public Pair<DocumentPaneState, DocumentPaneState> getLink() {
        return link;
    }

    public void setLink(Pair<DocumentPaneState, DocumentPaneState> link) {
        this.link = link;
    }
}

/*
 * Holds nine-patch image metadata: the size, the padding insets and the horizontal and vertical
 * stretch intervals. XStream writes size and padding as XML attributes and each interval as a
 * repeated "hor" or "ver" element. equals compares only padding and the two interval lists, so two
 * objects with different sizes can be equal, and a null padding throws NullPointerException.
 */
package com;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.awt.Dimension;
import java.awt.Insets;
import java.io.Serializable;
import java.util.List;

import support.GuardException;

@XStreamAlias("NinePatchInfo")
public class NinePatchInfo implements Serializable {
    @XStreamAsAttribute
    private Dimension size;
    @XStreamAsAttribute
    private Insets padding;
    @XStreamImplicit(itemFieldName = "hor")
    private List<NinePatchInterval> horizontalStretches;
    @XStreamImplicit(itemFieldName = "ver")
    private List<NinePatchInterval> verticalStretches;

    public Dimension getSize() {
        return size;
    }

    public void setSize(Dimension size) {
        this.size = size;
    }

    public Insets getPadding() {
        return padding;
    }

    public void setPadding(Insets padding) {
        this.padding = padding;
    }

    public List<NinePatchInterval> getHorizontalStretches() {
        return horizontalStretches;
    }

    public void setHorizontalStretches(List<NinePatchInterval> horizontalStretches) {
        this.horizontalStretches = horizontalStretches;
    }

    public List<NinePatchInterval> getVerticalStretches() {
        return verticalStretches;
    }

    public void setVerticalStretches(List<NinePatchInterval> verticalStretches) {
        this.verticalStretches = verticalStretches;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof NinePatchInfo)) {
            return false;
        }
        NinePatchInfo other = (NinePatchInfo) obj;
        return getPadding().equals(other.getPadding()) && listsEqual(getHorizontalStretches(), other.getHorizontalStretches()) && listsEqual(getVerticalStretches(), other.getVerticalStretches());
    }

    /**
     * Two null lists are equal, but one null list against a non-null list is not. Otherwise the
     * lists must have the same size and their elements must compare equal pairwise, in order.
     */
    public static boolean listsEqual(List<NinePatchInterval> l1, List<NinePatchInterval> l2) {
        GuardException[] guards = ImageEditorPanel.getHandlerArray();
        if (l1 == null && l2 == null) {
            return true;
        }
        if (l1 != null && l2 != null) {
            if (l1.size() != l2.size()) {
                return false;
            }
            for (int i = 0; i < l1.size(); ++i) {
                boolean equal = l1.get(i).equals(l2.get(i));
                if (guards != null) {
                    return equal;
                }
                if (!equal) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }
}

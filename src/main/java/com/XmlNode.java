/*
 * Named record with an optional text value and a list of XmlValueNode children, mapped by XStream
 * to a record element whose name and value are attributes and whose children appear inline. Child
 * lookups compare names with BoundsUtil.isEqual and tolerate a null child list, clone rebuilds the
 * node through CollectionUtils.deepCopy, and toXmlString builds its text from a string table
 * filled once in the static block.
 */
package com;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import support.GuardException;

@XStreamAlias("record")
public final class XmlNode implements Serializable, Cloneable {

    /**
     * Chains through the name-only constructor to the list constructor with a null name and a new
     * empty ArrayList.
     */
    public XmlNode() {
        this(null);
    }

    public XmlNode(String name) {
        this(name, new ArrayList<XmlValueNode>());
    }

    public XmlNode(String name, XmlValueNode... children) {
        setName(name);
        setChildren(CollectionUtils.newListFrom(children));
    }

    public XmlNode(String name, List<XmlValueNode> children) {
        setName(name);
        setChildren(CollectionUtils.copyOf(children));
    }

    public XmlNode(String name, String value, XmlValueNode... children) {
        setName(name);
        setValue(value);
        setChildren(CollectionUtils.newListFrom(children));
    }

    public XmlNode(String name, String value, List<XmlValueNode> children) {
        setName(name);
        setValue(value);
        setChildren(CollectionUtils.copyOf(children));
    }
    @XStreamAsAttribute
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @XStreamAsAttribute
    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
    /**
     * Each child is written directly inside the record element with no wrapping collection
     * element; the list may be null, which the child methods below allow for.
     */
    @XStreamImplicit
    private List<XmlValueNode> children;

    public List<XmlValueNode> getChildren() {
        return children;
    }

    /**
     * Keeps the given list itself, so later changes through either reference are shared.
     */
    public void setChildren(List<XmlValueNode> children) {
        this.children = children;
    }

    /**
     * Creates the list with capacity 1 when it is null, so adding works after setChildren(null);
     * returns the child so calls can be chained.
     */
    public XmlValueNode addChild(XmlValueNode child) {
        if (children == null) {
            children = new ArrayList<XmlValueNode>(1);
        }
        children.add(child);
        return child;
    }

    public void removeChild(XmlValueNode child) {
        if (children != null) {
            children.remove(child);
        }
    }

    /**
     * After a removal the next child shifts into slot i, so i-- makes the loop examine that slot
     * again; without it, the second of two adjacent matches would be skipped.
     */
    public void removeChildrenNamed(String name) {
        boolean jv = XmlValueNode.getStringCache() != null;
        if (children != null) {
            for (int i = 0; i < children.size(); i++) {
                String nodeName = children.get(i).getName();
                if (BoundsUtil.isEqual(nodeName, name)) {
                    children.remove(i);
                    i--;
                }
                if (jv) break;
            }
        }
    }

    public void clearChildren() {
        if (children != null) {
            children.clear();
        }
    }

    public int getChildCount() {
        return children != null ? children.size() : 0;
    }

    public String getChildValue(String name) {
        return getChildValueOrDefault(name, null);
    }

    /**
     * defaultValue goes to the matching child's getText; when no child matches, the result is
     * null, not defaultValue.
     */
    public String getChildValueOrDefault(String name, String defaultValue) {
        XmlValueNode childNode = findChild(name);
        return childNode != null ? childNode.getText(defaultValue) : null;
    }

    /**
     * A child with a null name matches any requested name; the first child that matches wins, and
     * null comes back when the list is null or nothing matches.
     */
    public XmlValueNode findChild(String name) {
        boolean jv = XmlValueNode.getStringCache() != null;
        if (children != null) {
            for (XmlValueNode childNode : children) {
                String childName = childNode.getName();
                if (childName == null || BoundsUtil.isEqual(childName, name)) {
                    return childNode;
                }
                if (jv) break;
            }
        }
        return null;
    }

    public boolean hasChild(String name) {
        return findChild(name) != null;
    }

    public List<String> getChildNames() {
        return collectChildNames(new ArrayList<String>(getChildCount()));
    }

    /**
     * Adds child names not already in collect, so a repeated name, or one collect already holds,
     * appears once; returns the same list it was given.
     */
    public List<String> collectChildNames(List<String> collect) {
        boolean jv = XmlValueNode.getStringCache() != null;
        if (children != null) {
            for (XmlValueNode childNode : children) {
                if (jv) break;
                if (!collect.contains(childNode.getName())) {
                    collect.add(childNode.getName());
                }
            }
        }
        return collect;
    }

    /**
     * Same name and value; the children pass through CollectionUtils.deepCopy before the list
     * constructor takes them.
     */
    @Override
    public XmlNode clone() {
        return new XmlNode(name, value, CollectionUtils.deepCopy(
                children));
    }

    @Override
    public String toString() {
        return toXmlString(false);
    }

    /**
     * enumeratedChildren adds table entries around the name and at the end; children are joined by
     * ListCodec between wrapping entries, and another entry stands in for a null list.
     */
    public String toXmlString(boolean enumeratedChildren) {
        XmlValueNode.getStringCache();
        String result = (enumeratedChildren ? stringTable[7] : "") +
                name +
                (enumeratedChildren ? stringTable[6] : "") +
                (value != null ? stringTable[0] + value + "" : "") +
                stringTable[5] +
                (children != null ? stringTable[1] + ListCodec.join(
                        children, stringTable[2]) + stringTable[3] : stringTable[8]) +
                (enumeratedChildren ? stringTable[4] : "");
        if (GuardException.level() == 0) {
            XmlValueNode.setStringCache(new String[3]);
        }
        return result;
    }
    private final static String[] stringTable;
    static {
        // Decodes the string table from two length-prefixed sources.
        String[] array = new String[9];
        java.util.Arrays.fill(array, "");
        int arrayIndex = 0;
        String src = "";
        int len = src.length();
        int partLength = 2;
        int offsetIndex = -1;
        int key = 40;
        boolean secondSource = false;
        // The first chunk is 2 chars from index 0; after each chunk the next char gives the
        // following chunk's length and is skipped. Chunk chars are XORed with key ^ a mask picked
        // by index mod 7, and each chunk becomes one interned entry.
        while (true) {
            offsetIndex++;
            char[] chars = src.substring(offsetIndex, Math.min(offsetIndex + partLength, src.length())).toCharArray();
            for (int i = 0; i < chars.length; i++) {
                int mask;
                switch (i % 7) {
                    case 0:
                        mask = 39;
                        break;
                    case 1:
                        mask = 88;
                        break;
                    case 2:
                        mask = 20;
                        break;
                    case 3:
                        mask = 77;
                        break;
                    case 4:
                        mask = 121;
                        break;
                    case 5:
                        mask = 9;
                        break;
                    default:
                        mask = 17;
                        break;
                }
                chars[i] = (char) (chars[i] ^ (key ^ mask));
            }
            array[arrayIndex++] = new String(chars).intern();
            offsetIndex += partLength;
            if (offsetIndex < len) {
                partLength = src.charAt(offsetIndex);
                continue;
            }
            // Once the first source runs out, the loop restarts on the second source with key 65
            // and a first length of 9 ('\t'), and stops when that one runs out too.
            if (secondSource) {
                break;
            }
            src = "";
            len = src.length();
            partLength = '\t';
            offsetIndex = -1;
            key = 65;
            secondSource = true;
        }
        stringTable = array;
    }
}

package com;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@XStreamAlias("Dictionary")
public final class Dictionary implements Serializable {
    @XStreamAsAttribute
    private String name;
    @XStreamAsAttribute
    private String prefix;
    @XStreamAsAttribute
    private String code;
    @XStreamAsAttribute
    private String source;
    @XStreamAsAttribute
    private String value;
    @XStreamAsAttribute
    private String version;
    @XStreamImplicit(itemFieldName="record")
    private List<XmlNode> records;
    @XStreamImplicit(itemFieldName = "Dictionary")
    private List<Dictionary> children;
    @XStreamAlias("LanguageInfo")
    private List<Feature> languageInfos;

    public Dictionary() {
        resetName();
    }

    public Dictionary(String code) {
        resetName();
        setCode(code);
    }

    public Dictionary(String code, String prefix) {
        resetName();
        setCode(code);
        setPrefix(prefix);
    }

    public Dictionary(String code, String prefix, String source) {
        resetName();
        setCode(code);
        setPrefix(prefix);
        setSource(source);
    }

    public Dictionary(String code, String prefix, String source, String value) {
        resetName();
        setCode(code);
        setPrefix(prefix);
        setSource(source);
        setValue(value);
    }

    public Dictionary(String code, String prefix, String source, String value, String version) {
        resetName();
        setCode(code);
        setPrefix(prefix);
        setSource(source);
        setValue(value);
        setVersion(version);
    }

    public String getName() {
        if (name == null) {
            resetName();
        }
        return name;
    }

    private static final String[] strings;

    static {
        // Decodes the packed string table: each chunk is preceded by its length.
        String[] decoded = new String[3];
        java.util.Arrays.fill(decoded, "");
        int count = 0;
        String packed = "";
        int packedLength = "".length();
        char chunkLength = '\u0003';
        int pos = -1;
        while (true) {
            pos++;
            char[] chars = packed.substring(pos, Math.min(pos + chunkLength, packed.length())).toCharArray();
            for (int k = 0; k < chars.length; k++) {
                int key;
                switch (k % 7) {
                    case 0:
                        key = 41;
                        break;
                    case 1:
                        key = 12;
                        break;
                    case 2:
                        key = 72;
                        break;
                    case 3:
                        key = 21;
                        break;
                    case 4:
                        key = 41;
                        break;
                    case 5:
                        key = 76;
                        break;
                    default:
                        key = 85;
                        break;
                }
                chars[k] = (char) (chars[k] ^ (107 ^ key));
            }
            decoded[count++] = new String(chars).intern();
            if ((pos += chunkLength) < packedLength) {
                chunkLength = packed.charAt(pos);
            } else {
                break;
            }
        }
        strings = decoded;
    }

    public void resetName() {
        name = ListCodec.decode(strings[0]);
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public List<XmlNode> getRecords() {
        return records;
    }

    public void setRecords(List<XmlNode> list) {
        records = list;
    }

    public List<Dictionary> getChildren() {
        return children;
    }

    public void setChildren(List<Dictionary> list) {
        children = list;
    }

    public List<Feature> getLanguageInfos() {
        return languageInfos;
    }

    public void setLanguageInfos(List<Feature> list) {
        languageInfos = list;
    }

    public Feature findLanguageInfo(String code) {
        String[] ss = XmlValueNode.getStringCache();
        if (languageInfos != null) {
            for (Feature info : languageInfos) {
                if (info.getCode().equals(code)) {
                    return info;
                }
                if (ss != null) {
                    break;
                }
            }
        }
        return null;
    }

    public void addLanguageInfo(Feature info) {
        String[] ss = XmlValueNode.getStringCache();
        if (languageInfos == null) {
            languageInfos = new ArrayList<Feature>(1);
        }
        for (Iterator<Feature> iterator = languageInfos.iterator(); iterator.hasNext(); ) {
            boolean equals = iterator.next().getCode().equals(info.getCode());
            if (ss != null) {
                return;
            }
            if (equals) {
                iterator.remove();
                if (ss == null) {
                    break;
                }
            }
            if (ss != null) {
                break;
            }
        }
        languageInfos.add(info);
    }

    private void ensureRecords() {
        if (records == null) {
            records = new ArrayList<XmlNode>(1);
        }
    }

    public XmlNode addRecord(String name, String val1, String val2) {
        return addRecord(name, new XmlValueNode(val1, val2));
    }

    public XmlNode addRecord(String name, String val1, Character val2, String val3) {
        return addRecord(name, new XmlValueNode(val1, val2, val3));
    }

    public XmlNode addRecord(String name, XmlValueNode... values) {
        return mergeRecord(new XmlNode(name, values));
    }

    public XmlNode addRecord(String name, List<XmlValueNode> values) {
        return mergeRecord(new XmlNode(name, values));
    }

    public XmlNode mergeRecord(XmlNode mergeTarget) {
        String[] ss = XmlValueNode.getStringCache();
        ensureRecords();
        for (XmlNode xmlNode : records) {
            boolean equals = xmlNode.getName().equals(mergeTarget.getName());
            if (ss != null) {
                return mergeTarget;
            }
            if (equals) {
                if (xmlNode.getChildren() == null) {
                    xmlNode.setChildren(new ArrayList<XmlValueNode>());
                }
                if (mergeTarget.getValue() == null) {
                    mergeTarget.setValue(xmlNode.getValue());
                }
                for (XmlValueNode node : xmlNode.getChildren()) {
                    if (ss != null) {
                        return mergeTarget;
                    }
                    if (!mergeTarget.hasChild(node.getName())) {
                        mergeTarget.addChild(node);
                    }
                    if (ss != null) {
                        break;
                    }
                }
                records.set(records.indexOf(xmlNode), mergeTarget);
                return mergeTarget;
            }
            if (ss != null) {
                break;
            }
        }
        records.add(mergeTarget);
        return mergeTarget;
    }

    public void removeRecord(XmlNode xmlNode) {
        if (records != null) {
            records.remove(xmlNode);
        }
    }

    public void removeRecordsNamed(String name) {
        String[] ss = XmlValueNode.getStringCache();
        if (records != null) {
            for (int i = 0; i < records.size(); i++) {
                XmlNode record = records.get(i);
                if (record.getName().equals(name)) {
                    records.remove(i);
                    if (ss == null) {
                        break;
                    }
                }
                if (ss != null) {
                    break;
                }
            }
        }
    }

    public void reduceRecords(String name) {
        String[] ss = XmlValueNode.getStringCache();
        if (records != null) {
            for (int i = records.size() - 1; i >= 0; i--) {
                records.get(i).removeChildrenNamed(name);
                if (records.get(i).getChildCount() == 0) {
                    records.remove(i);
                }
                if (ss != null) {
                    break;
                }
            }
        }
    }

    public void clearRecords() {
        if (records != null) {
            records.clear();
        }
    }

    public int getRecordCount() {
        return records != null ? records.size() : 0;
    }

    public void addChild(Dictionary d) {
        ensureChildren();
        children.add(d);
    }

    private void ensureChildren() {
        if (children == null) {
            children = new ArrayList<Dictionary>();
        }
    }

    public void removeChild(Dictionary d) {
        if (children != null) {
            children.remove(d);
        }
    }

    public int getChildCount() {
        return children != null ? children.size() : 0;
    }

    public List<String> collectNames() {
        return collectNames(new ArrayList<String>());
    }

    public List<String> collectNames(List<String> names) {
        String[] ss = XmlValueNode.getStringCache();
        if (records != null) {
            for (XmlNode record : records) {
                record.collectChildNames(names);
                if (ss != null) {
                    return names;
                }
            }
        }
        if (children != null) {
            for (Dictionary dictionary : children) {
                dictionary.collectNames(names);
                if (ss != null) {
                    break;
                }
            }
        }
        return names;
    }

    @Override
    public boolean equals(Object p) {
        return p != null && p instanceof Dictionary && ((Dictionary) p).getName().equals(getName());
    }

    @Override
    public String toString() {
        return (prefix != null ? prefix + " " : "") + (getRecordCount() > 0 ? strings[2] + getRecordCount() + "" : "")
                + (getChildCount() > 0 ? strings[1] + getChildCount() + "" : "");
    }
}

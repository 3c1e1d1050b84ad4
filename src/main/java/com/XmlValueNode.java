package com;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamConverter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@XStreamAlias("value")
@XStreamConverter(FieldConverter.class)
public final class XmlValueNode implements Serializable, Cloneable {
    private String name;
    private Character separator;
    private String value;
    private List<Token> entries;
    private List<ToolTip> children;

    public XmlValueNode() {
    }

    public XmlValueNode(String name, String entryValue) {
        this.name = name;
        this.entries = CollectionUtils.newListFrom(new Token[]{new Token(entryValue)});
    }

    public XmlValueNode(String name, Character separator, String entryValue) {
        this.name = name;
        this.separator = separator;
        this.entries = CollectionUtils.newListFrom(new Token[]{new Token(entryValue)});
    }

    public XmlValueNode(String name, String value, String entryValue) {
        this.name = name;
        this.value = value;
        this.entries = CollectionUtils.newListFrom(new Token[]{new Token(entryValue)});
    }

    public XmlValueNode(String name, Character separator, String value, String entryValue) {
        this.name = name;
        this.separator = separator;
        this.value = value;
        this.entries = CollectionUtils.newListFrom(new Token[]{new Token(entryValue)});
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Character getSeparator() {
        return this.separator;
    }

    public void setSeparator(Character separator) {
        this.separator = separator;
    }

    public String getValue() {
        return this.value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public List<Token> getEntries() {
        return this.entries;
    }

    public void setEntries(List<Token> entries) {
        this.entries = entries;
    }

    public String getDefaultText() {
        return getText((String) null);
    }

    public String getText(String lang) {
        return lookupText(lang, false);
    }

    public String lookupText(String lang, boolean fallback) {
        Token entry = findEntryMatching(lang, fallback);
        return entry != null ? entry.getText() : null;
    }

    public Token findDefaultEntry() {
        return findEntry((String) null);
    }

    public Token findEntry(String entryLang) {
        return findEntryMatching(entryLang, false);
    }

    public Token findEntryMatching(String entryLang, boolean strict) {
        String[] stringCache = XmlValueNode.getStringCache();
        if (this.entries != null) {
            Iterator iterator = this.entries.iterator();

            do {
                if (!iterator.hasNext()) {
                    return null;
                }

                Token entry = (Token) iterator.next();
                if (BoundsUtil.matches(entry.getLang(), entryLang) || strict && entry.getLang() == null) {
                    return entry;
                }
            } while (stringCache == null);
        }

        return null;
    }

    public Token getEntry(int index) {
        return this.entries.get(index);
    }

    public Token addEntry(String entryValue) {
        return this.appendEntry(new Token(entryValue));
    }

    public Token addEntry(String entryLang, String entryValue) {
        return this.appendEntry(new Token(entryValue, entryLang));
    }

    public Token appendEntry(Token entry) {
        if (this.entries == null) {
            this.entries = new ArrayList(1);
        }

        this.entries.add(entry);
        return entry;
    }

    public void removeEntry(Token entry) {
        this.entries.remove(entry);
    }

    public List<ToolTip> getChildren() {
        return this.children;
    }

    public void setChildren(List<ToolTip> children) {
        this.children = children;
    }

    public ToolTip addChild(String name) {
        return this.appendChild(new ToolTip(name));
    }

    public ToolTip addChild(Integer index, String name) {
        return this.appendChild(new ToolTip(index, name));
    }

    public ToolTip addChild(Alignment2 alignment2, String name) {
        return this.appendChild(new ToolTip(alignment2, name));
    }

    public ToolTip addChild(Alignment2 alignment2, Integer index, String name) {
        return this.appendChild(new ToolTip(alignment2, index, name));
    }

    public ToolTip addChild(Alignment alignment, String paintMode) {
        return this.appendChild(new ToolTip(alignment, paintMode));
    }

    public ToolTip appendChild(ToolTip child) {
        if (this.children == null) {
            this.children = new ArrayList(1);
        }

        this.children.add(child);
        return child;
    }

    public void removeChild(ToolTip entry) {
        this.children.remove(entry);
    }

    public ToolTip getChild(int index) {
        return this.children.get(index);
    }

    private String getDisplayName() {
        return this.name != null ? this.name : strings[1];
    }

    private String buildEntriesText() {
        return this.entries != null && this.entries.size() != 0 ? (this.entries.size() == 1 ? this.entries.get(0).toString() : "" + ListCodec.join(this.entries, "") + "") : "";
    }

    @Override
    public XmlValueNode clone() {
        XmlValueNode valueEntry = new XmlValueNode();
        valueEntry.setName(this.name);
        valueEntry.setSeparator(this.separator);
        valueEntry.setValue(this.value);
        valueEntry.setEntries(this.entries != null ? CollectionUtils.deepCopy(this.entries) : null);
        valueEntry.setChildren(this.children != null ? CollectionUtils.deepCopy(this.children) : null);
        return valueEntry;
    }

    @Override
    public String toString() {
        return this.getDisplayName() + strings[3] + this.buildEntriesText() + (this.separator != null ? strings[0] + this.separator + "" : "") + (this.value != null ? strings[4] + this.value + "" : "") + (this.children != null && this.children.size() > 0 ? strings[2] + this.children.size() + "" : "");
    }

    public static void setStringCache(String[] stringCache) {
        XmlValueNode.stringCache = stringCache;
    }

    public static String[] getStringCache() {
        return stringCache;
    }

    private static String[] stringCache = null;
    private static final String[] strings;

    // Decodes the class's string table.
    static {
        String[] decoded = new String[5];
        java.util.Arrays.fill(decoded, "");
        int count = 0;
        String source = "";
        int sourceLength = "".length();
        setStringCache(null);
        char chunkLength = '\u0002';
        int position = -1;
        decoding: while (true) {
            int magic = 126;
            position++;
            String chunk = source.substring(position, Math.min(position + chunkLength, source.length()));
            int pass = -1;
            while (true) {
                char[] chars = chunk.toCharArray();
                int charCount = chars.length;
                int charIndex = 0;
                while (true) {
                    if (charCount <= charIndex) {
                        String text = new String(chars).intern();
                        switch (pass) {
                            case 0:
                                decoded[count++] = text;
                                if ((position += chunkLength) < sourceLength) {
                                    chunkLength = source.charAt(position);
                                    break;
                                }
                                strings = decoded;
                                break decoding;
                            default:
                                decoded[count++] = text;
                                if ((position += chunkLength) < sourceLength) {
                                    chunkLength = source.charAt(position);
                                    continue decoding;
                                }
                                source = "";
                                sourceLength = "".length();
                                chunkLength = '\u0004';
                                position = -1;
                                break;
                        }
                        magic = 81;
                        position++;
                        chunk = source.substring(position, Math.min(position + chunkLength, source.length()));
                        pass = 0;
                        break;
                    }
                    int key;
                    switch (charIndex % 7) {
                        case 0:
                            key = 93;
                            break;
                        case 1:
                            key = 30;
                            break;
                        case 2:
                            key = 69;
                            break;
                        case 3:
                            key = 31;
                            break;
                        case 4:
                            key = 98;
                            break;
                        case 5:
                            key = 56;
                            break;
                        default:
                            key = 43;
                            break;
                    }
                    chars[charIndex] = (char) (chars[charIndex] ^ (magic ^ key));
                    charIndex++;
                }
            }
        }
    }
}

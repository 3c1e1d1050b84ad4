/*
 * Holds a skin's metadata, its style definitions and a two-level lookup of per-component styles,
 * mapped by XStream under the alias skin with SkinConverter as its converter. styles is the stored
 * list. componentStyles is transient, so Java serialization skips it. findStyle dereferences
 * componentStyles, so setComponentStyles must run before any lookup. The ignored-component names
 * are kept as one string and converted by ListCodec. The warning text and fallback key in
 * findStyle come from the strings array, which the static initializer decodes once.
 */
package com;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamConverter;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;

@XStreamAlias("skin")
@XStreamConverter(SkinConverter.class)
public final class SkinData implements Serializable {

    private String name;
    private String author;
    private String version;
    private String homepage;

    /**
     * The only stored form of the ignored components: getIgnoredComponents and
     * setIgnoredComponents convert through ListCodec on every call.
     */
    private String ignoredComponentsText;

    /**
     * Serialized under the alias class.
     */
    @XStreamAlias("class")
    private String className;

    /**
     * XStreamImplicit marks the list so its entries are written inline, without a wrapping
     * element.
     */
    @XStreamImplicit
    private List<StyleDefinition> styles;
    /**
     * Keyed first by ComponentKey, then by the string that key's keyFor produces for a given
     * component.
     */
    private transient Map<ComponentKey, Map<String, StyleDefinition>> componentStyles;
    private static final String[] strings=new String[3];


    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAuthor() {
        return this.author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getVersion() {
        return this.version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getHomepage() {
        return this.homepage;
    }

    public void setHomepage(String homepage) {
        this.homepage = homepage;
    }

    public String getIgnoredComponentsText() {
        return ignoredComponentsText;
    }

    public List<String> getIgnoredComponents() {
        return ListCodec.split(ignoredComponentsText, "");
    }

    public void setIgnoredComponentsText(String ignoredComponentsText) {
        this.ignoredComponentsText = ignoredComponentsText;
    }

    public void setIgnoredComponents(List<String> list) {
        this.ignoredComponentsText = ListCodec.join(list, "");
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    /**
     * Returns the field itself, so changes to the list affect this skin.
     */
    public List<StyleDefinition> getStyles() {
        return styles;
    }

    public void setStyles(List<StyleDefinition> styles) {
        this.styles = styles;
    }

    public Map<ComponentKey, Map<String, StyleDefinition>> getComponentStyles() {
        return componentStyles;
    }

    public void setComponentStyles(Map<ComponentKey, Map<String, StyleDefinition>> componentStyles) {
        this.componentStyles = componentStyles;
    }

    /**
     * Returns null when the key has no map. When the map has no entry for key.keyFor(component),
     * it reports the miss to ErrorReporter and returns the entry under strings[0], which may also
     * be null. For example, if keyFor gives "x" and the map holds only the strings[0] entry, the
     * method reports once and then returns that entry.
     */
    public StyleDefinition findStyle(JComponent component, ComponentKey key) {
        Map<String, StyleDefinition> definitions = componentStyles.get(key);
        if (definitions != null) {
            String componentKey = key.keyFor(component);
            StyleDefinition definition = definitions.get(componentKey);
            if (definition != null) {
                return definition;
            } else {
                ErrorReporter.report(this, SkinData.strings[2] + componentKey + SkinData.strings[1] + component);
                return definitions.get(SkinData.strings[0]);
            }
        } else {
            return null;
        }
    }

    static {
        // Prefilling with "" keeps a slot that is never decoded from being null.
        java.util.Arrays.fill(strings, "");
        // Decode the length-prefixed packed strings.
        String packed = "";
        int packedLength = packed.length();
        int count = 0;
        // The first chunk is 7 chars long. After each chunk, the next char gives the following
        // chunk's length and is skipped.
        int chunkLength = 7;
        int offset = 0;
        while (true) {
            char[] chars = packed.substring(offset, Math.min(offset + chunkLength, packed.length())).toCharArray();
            for (int index = 0; index < chars.length; index++) {
                int mask;
                switch (index % 7) {
                    case 0:
                        mask = 67;
                        break;
                    case 1:
                        mask = 33;
                        break;
                    case 2:
                        mask = 44;
                        break;
                    case 3:
                        mask = 3;
                        break;
                    case 4:
                        mask = 108;
                        break;
                    case 5:
                        mask = 48;
                        break;
                    default:
                        mask = 97;
                        break;
                }
                // The mask cycle starts over at each chunk, because index restarts at 0.
                chars[index] = (char) (chars[index] ^ (49 ^ mask));
            }
            SkinData.strings[count++] = new String(chars).intern();
            offset += chunkLength;
            if (offset >= packedLength) {
                break;
            }
            chunkLength = packed.charAt(offset);
            offset++;
        }
    }
}
